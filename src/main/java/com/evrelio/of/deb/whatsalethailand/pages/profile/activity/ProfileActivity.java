/*
 * Lets a signed-in user view and edit their profile. createLayout loads the profile
 * asynchronously. initData copies it into fields and locks some inputs depending on login mode,
 * and setupWidget fills the form and loads the avatar with Picasso. Tapping the avatar row shows
 * an image chooser; a camera or gallery result lands in mFileTemp, goes through CropActivity, and
 * the crop's path and bitmap are kept in imagePath and bitmap. The submit button validates the
 * form in a fixed order and, if every check passes, posts the fields (plus the cropped image when
 * one exists), then stores the server reply in UserLogin and mProfile.
 */
package com.evrelio.of.deb.whatsalethailand.pages.profile.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.ConnectionDetector;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.control.RoundedImageView;
import com.evrelio.of.deb.whatsalethailand.dialog.ChooseMenuImageBlurDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackProfile;
import com.evrelio.of.deb.whatsalethailand.model.ProfileModel;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.MoreFragment;
import com.evrelio.of.deb.whatsalethailand.util.LanguageSetting;
import com.pelleren.libs.utils.OutputMediaFile;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

public class ProfileActivity extends BaseAppCompatActivity {
    /**
     * Form values filled by initData from stored login data and the loaded profile, then written
     * into the inputs by setupWidget; gender holds the localized label, not the API value.
     */
    private String firstName;
    private String lastName;
    private String mobile;
    private String email;
    private String gender;
    private String birthday;
    private String address;
    /**
     * Text for textViewDisplay: the profile's display name in login mode 0, otherwise a
     * change-image label.
     */
    private String display;


    @BindView(R.id.content_image_profile)
    LinearLayout contentImageProfile;

    @BindView(R.id.layout_profile)
    LinearLayout layoutProfile;

    @BindView(R.id.textViewDisplay)
    TextView textViewDisplay;

    @BindView(R.id.edtFirstName)
    EditText edtFirstName;

    @BindView(R.id.edtLastName)
    EditText edtLastName;

    @BindView(R.id.edtMobile)
    EditText edtMobile;

    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.edtBirthDay)
    EditText edtBirthDay;

    @BindView(R.id.edtSex)
    EditText edtSex;

    @BindView(R.id.vBirthday)
    View vBirthDay;

    @BindView(R.id.vSex)
    View vSex;

    @BindView(R.id.imageProfile)
    RoundedImageView imageProfile;

    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;


    @BindView(R.id.actionBarLayout)
    AppBarLayout actionBarLayout;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.imgArrowSex)
    ImageView imgArrowSex;

    @BindView(R.id.imgArrowBirthday)
    ImageView imgArrowBirthday;

    @BindView(R.id.imgArrowImageProfile)
    ImageView imgArrowImageProfile;


    /**
     * Set from the cropped file's path; below API R it is resolved back to a real path before
     * resizing.
     */
    private Uri imageUri;
    /**
     * Path returned by CropActivity for the latest crop; a null value ends the crop branch before
     * anything else changes.
     */
    String path = "";
    /**
     * Decoded crop result; when it is non-null at submit time, the file at imagePath is attached
     * to the update request.
     */
    Bitmap bitmap;

    /**
     * File sent as the "data" part on submit: the crop path itself on API R and above, otherwise
     * the path returned by BitmapUtils.resizeImage.
     */
    private String imagePath = "";

    /*
     * Request codes for activity results.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;

    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;

    /**
     * Gallery and camera results both lead to startCrop, and the cropped result comes back under
     * this code.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    /*
     * Temporary filename for capture pictures.
     */

    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    /*
 * Temporary file for capture.
 */
    private File mFileTemp;
    /**
     * Parsed reply of the last successful update; its values are copied into UserLogin and
     * mProfile.
     */
    private ProfileModel updateProfileModel;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_profile;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        AnalyticsUtils.sendAnalyticsScreen("Edit Profile");
        setToolbarShowHome();
        this.setToolbarTitle(getString(R.string.more_general_editprofile), true);
        this.hideLayoutPoint(true);
        // The progress indicator stays up until the profile callback fires. It is hidden there
        // even when the profile is null, in which case the form is left empty.
        this.loadProgress(true);
        // Shows the toolbar button whose click is bound to onClickUpdate.
        this.btnNotificationSubmit.setVisibility(View.VISIBLE);
        this.loadDataProfile(new CallbackProfile() {
            @Override
            public void onProfile(ProfileModel mProfile) {
                loadProgress(false);
                // Stores the result in the shared mProfile, which initData, setupWidget and the
                // update success handler all read.
                ProfileActivity.this.mProfile = mProfile;
                if (ProfileActivity.this.mProfile == null)
                    return;

                initData();
            }
        });
        collapsingToolbarLayout.setTitle(getString(R.string.profile_title));
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
    }

    /**
     * Loads the avatar, bypassing both Picasso's network and memory caches so each call fetches
     * the image from the server rather than a cached copy.
     */
    private void setImageProfile() {
        // A zero delay still defers the load to a later turn of the calling thread's looper, after
        // the current setup step has returned.
        new Handler().postDelayed(() -> {
            try {
                String token = UserLogin.GetTokenBuzzeBees(mActivity);
                // Default avatar URL built from the stored token; login mode 0 replaces it below.
                String imageUrl = UrlModel.getImageProfile(token);
                // Login mode 0 uses the Facebook profile picture
                if (UserLogin.GetModeLogin(mActivity) == 0) {
                    String facebookId = UserLogin.GetFacebookUID(mActivity);
                    imageUrl = UrlModel.getImageFacebook(facebookId);
                }
                Picasso
                        .with(mActivity)
                        .load(imageUrl)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(imageProfile);
            } catch (Exception e) {
                // A failure is only printed, leaving the view without the remote image.
                e.printStackTrace();
            }

        }, 0);
    }

    private void initData() {
        if (mProfile == null)
            return;

        // Names come from stored login data rather than the profile object; a successful update
        // writes these same keys, so a reopened screen shows the saved names.
        firstName = UserLogin.GetFirstName(mActivity);
        lastName = UserLogin.GetLastName(mActivity);
        mobile = mProfile.getContact_Number();
        address = mProfile.getAddress();
        email = mProfile.getEmail();
        gender = ValidateUtils.value(mProfile.getGender());
        // The API value is turned into a localized label here. The submit step maps it back only
        // by matching the male or female label exactly.
        if (gender.toLowerCase().equals("male")) {
            gender = getString(R.string.profile_setting_label_male);
        } else if (gender.toLowerCase().equals("female")) {
            gender = getString(R.string.profile_setting_label_female);
        }
        birthday = mProfile.getBirthDate();
        // A non-empty mobile number locks the field; when the number is null or empty it stays
        // editable so one can be entered.
        if (!(mobile == null || mobile.equals("")))
            edtMobile.setEnabled(false);

        // In login mode 0 the avatar, names, gender and birthday are locked and their arrows
        // hidden; email, and mobile when empty, remain editable.
        if (UserLogin.GetModeLogin(mActivity) == 0) {
            display = mProfile.getDisplayName();
            contentImageProfile.setEnabled(false);
            edtFirstName.setEnabled(false);
            edtLastName.setEnabled(false);
            vSex.setEnabled(false);
            vBirthDay.setEnabled(false);
            imgArrowSex.setVisibility(View.INVISIBLE);
            imgArrowBirthday.setVisibility(View.INVISIBLE);
            imgArrowImageProfile.setVisibility(View.INVISIBLE);
        } else {
            display = getString(R.string.profile_setting_label_chnage_image);
        }
        // Runs only after every field above is set, because setupWidget copies them straight into
        // the views.
        setupWidget();
    }

    private void setupWidget() {
        this.edtFirstName.setText(firstName);
        this.edtLastName.setText(lastName);
        this.edtMobile.setText(mobile);
        this.edtEmail.setText(email);
        this.edtSex.setText(gender);
        this.textViewDisplay.setText(display);
        // Birthday is only converted when present; otherwise the field keeps whatever text it
        // already had.
        if (birthday != null && !birthday.isEmpty()) {
            // The birth date comes as a string of epoch seconds, so it is multiplied by 1000 for
            // Date: "946684800" becomes 946684800000 ms, shown as 01/01/2000 in UTC, the zone
            // used on submit.
            Long birthDateMillis = Long.valueOf(mProfile.getBirthDate()) * 1000;
            Date date = new Date(birthDateMillis);
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            // UTC is used both here and on submit, so the day does not shift with the device zone;
            // at UTC+7, 946684800 still shows 01/01/2000.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dated = format.format(date);
            this.edtBirthDay.setText(dated);
        }
        try {
            // Loads the avatar after the text fields are filled.
            setImageProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.vSex, R.id.vBirthday, R.id.content_image_profile})
    public void onClickEdit(View view) {
        // Routes the three tappable rows bound above to their editors.
        switch (view.getId()) {
            case R.id.vSex:
                onClickGender(view);
                break;
            case R.id.vBirthday:
                onClickBirthday(view);
                break;
            case R.id.content_image_profile:
                openChooseImage();
                break;
        }
    }

    @OnClick(R.id.btnNotificationSubmit)
    public void onClickUpdate(View view) {
        // With no connection only an alert is shown and nothing is sent.
        if (!new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
            if (getApplicationContext() != null) {
                DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "",
                        getApplicationContext().getString(R.string.no_network_connection), "");
            }
            return;
        }

        validateTextName(edtFirstName.getText().toString().trim());

        // Checks run in this order and only the first failing one shows its message. For example,
        // an empty first name together with a bad email reports only the first name.
        if (edtFirstName.getText().toString().trim().length() < 1) {
            DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "",
                    getString(R.string.msg_alert_empty_firstname), "");
        } else if (edtLastName.getText().toString().trim().length() < 1) {
            DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "",
                    getString(R.string.msg_alert_empty_lastname), "");
        } else if (edtEmail.getText().toString().trim().length() < 1) {
            DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "",
                    getString(R.string.msg_alert_empty_email), "");
        } else if (!edtFirstName.getText().toString().matches("^[a-zA-Zก-ฮะ-์\\s]*$")) {
            // Names may hold only ASCII letters, whitespace and the character ranges written in
            // the pattern. An empty value would match, but empty names were already rejected
            // above.
            DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "",
                    getString(R.string.msg_alert_invalid_firstname), "");
        }  else if (!edtLastName.getText().toString().matches("^[a-zA-Zก-ฮะ-์\\s]*$")) {
            DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "",
                    getString(R.string.msg_alert_invalid_lastname), "");
        } else if (!validateEmail(edtEmail.getText().toString())) {
            DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "",
                    getString(R.string.msg_alert_invalid_email), "");
        } else if (edtMobile.getText().toString().trim().length() < 1 || !isValid(edtMobile, "([0\\\\+]+[0-9]{9})", true)) {
            DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "",
                    getString(R.string.msg_alert_invalid_phone), "");
        } else {
            // Reached only when every check passed; each field is added as a named part under the
            // server's field names.
            String profileUrl = AppSetting.API_URL_BUZZEBEES + "api/profile/me/";
            HttpParams params = new HttpParams();
            params.addPart("FirstName", edtFirstName.getText().toString());
            params.addPart("LastName", edtLastName.getText().toString());
            params.addPart("contact_number", edtMobile.getText().toString());
            params.addPart("Email", edtEmail.getText().toString());
            // The notification flag is taken from the stored setting; this screen does not change
            // it.
            params.addPart("notification", UserLogin.GetIsNotificationOn(mActivity));

            // The field holds localized labels, so it is mapped back to API values by comparing
            // with the two labels. Any other text, including an empty field, leaves "gender" out.
            if (edtSex.getText().toString().equals(getString(R.string.profile_setting_label_male)))
                params.addPart("gender", "male");
            else if (edtSex.getText().toString().equals(getString(R.string.profile_setting_label_female)))
                params.addPart("gender", "female");

            // An empty birthday field leaves "birthdate" out of the request.
            if (!edtBirthDay.getText().toString().equals("")) {

                String someDate = edtBirthDay.getText().toString();
                Date initDate = null;
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    initDate = formatter.parse(someDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The text is parsed at UTC midnight and sent as epoch seconds: "01/01/2000"
                // becomes 946684800000 ms, then 946684800.
                params.addPart("birthdate", String.valueOf(initDate.getTime() / 1000));
            }
            Gson g = new Gson();
            Logg.json(g.toJson(params));

            // A loading dialog is shown here; both callbacks close it.
            getDialog(true);
            // The callback is registered before build, and the optional image part is added in
            // between.
            httpRequest = new HttpRequest.Builder()
                    .with(mActivity)
                    .load(profileUrl)
                    .cache()
                    .method(HttpRequest.HttpMethod.POST)
                    .params(params)
                    .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                    .callback(new ResponseListener() {
                        @Override
                        public void successfully(String url, int statusCode, Headers headers, String body) {
                            getDialog(false);
                            Logger.json(body);

                            // The reply is parsed as a ProfileModel. Its token, locale, address
                            // and notification flag are stored, and the language is set only after
                            // the new locale is saved.
                            updateProfileModel = new Gson().fromJson(body, ProfileModel.class);
                            UserLogin.SetTokenBuzzeBees(getApplicationContext(), updateProfileModel.getToken());
                            UserLogin.SetLocale(getApplicationContext(), updateProfileModel.getLocale());
                            UserLogin.SetAddress(getApplicationContext(), updateProfileModel.getAddress());
                            UserLogin.SetIsNotificationOn(getApplicationContext(), updateProfileModel.isNotificationEnable());
                            LanguageSetting.SetLanguage(getApplicationContext());

                            // The saved names are the same keys initData reads when the screen
                            // opens.
                            UserLogin.SetFirstName(getApplicationContext(), updateProfileModel.getFirstName());
                            UserLogin.SetLastName(getApplicationContext(), updateProfileModel.getLastName());

                            // mProfile is updated in place with the server's values. This is
                            // skipped if the profile never loaded.
                            if (mProfile != null) {
                                mProfile.setFirstName(updateProfileModel.getFirstName());
                                mProfile.setLastName(updateProfileModel.getLastName());
                                mProfile.setContact_Number(updateProfileModel.getContact_Number());
                                mProfile.setAddress(updateProfileModel.getAddress());
                                mProfile.setEmail(updateProfileModel.getEmail());
                                mProfile.setGender(updateProfileModel.getGender());
                                mProfile.setZipcode(updateProfileModel.getZipcode());
                                mProfile.setBirthDate(updateProfileModel.getBirthDate());
                                mProfile.setNotificationEnable(updateProfileModel.isNotificationEnable());
                                mProfile.setDisplayName(updateProfileModel.getDisplayName());
                            }

                            // A static flag on MoreFragment is set to true after each successful
                            // update.
                            MoreFragment.isUpdatedProfile = true;

                            DialogUtils.getAlertBlurMessageDialog(mActivity, getString(R.string.txt_close), "", "",
                                    getString(R.string.toast_alert_update_complete),
                                    "");


                        }

                        @Override
                        public void failure(String url, int statusCode, Headers headers, String body) {
                            super.failure(url, statusCode, headers, body);
                            getDialog(false);
                            // A status of 0 shows no dialog and skips parsing the body; any other
                            // status parses the body as ErrorDialogModel and shows it.
                            if (statusCode != 0) {
                                ErrorDialogModel mError = new Gson().fromJson(body, ErrorDialogModel.class);
                                ErrorUtils.showErrorMessage(mActivity, mError);
                                Logg.i(body);
                            }
                        }
                    });

            // The image is attached only when a crop produced a decodable bitmap. If attaching
            // throws, the error is logged and the text fields are still sent.
            if (imageProfile != null) {
                if (bitmap != null) {
                    try {
                        File file = new File(imagePath);
                        httpRequest.postImage("data", file);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Logg.e("Exception:= " + e);
                    }
                }
            }


            // Called after the optional image part is added, so the request includes it.
            httpRequest.build();

        }
    }

    /**
     * Returns true only when the trimmed name is non-empty and every character of the untrimmed
     * name appears in charbuffer. "Ann Lee" returns false, because the space is not in the list.
     */
    private boolean validateTextName(String thisName) {
        if (thisName.trim().length() == 0) {
            return false;
        } else {
            Boolean correctText = true;
            int i;
            String charbuffer = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ\u0e45\u0e20\u0e16\u0e38\u0e36\u0e04\u0e15\u0e08\u0e02\u0e0a\u0e46\u0e44\u0e33\u0e1e\u0e30\u0e31\u0e35\u0e23\u0e19\u0e22\u0e1a\u0e25\u0e03\u0e1f\u0e2b\u0e01\u0e14\u0e40\u0e49\u0e48\u0e32\u0e2a\u0e27\u0e07\u0e1c\u0e1b\u0e41\u0e2d\u0e34\u0e37\u0e17\u0e21\u0e43\u0e1d\u0e39\u0e0e\u0e11\u0e18\u0e4d\u0e4a\u0e13\u0e2f\u0e0d\u0e10\u0e05\u0e24\u0e06\u0e0f\u0e42\u0e0c\u0e47\u0e4b\u0e29\u0e28\u0e0b\u0e09\u0e2e\u0e3a\u0e4c\u0e12\u0e2c\u0e26";
            for (i = 0; i < thisName.length(); i++) {
                // The loop keeps going after the first miss, but the result is the same.
                if ((charbuffer.indexOf(thisName.charAt(i))) == -1) {
                    correctText = false;
                }
            }
            return correctText;
        }
    }

    /**
     * Clears any error already shown on editText. With isRequired true, the trimmed text must be
     * non-empty and match the whole pattern (Pattern.matches needs a full match). With isRequired
     * false, any text passes.
     */
    public boolean isValid(EditText editText, String pattern,
                           boolean isRequired) {
        String text = editText.getText().toString().trim();
        editText.setError(null);

        if (isRequired && !hasText(editText))

            return false;

        if (isRequired && !Pattern.matches(pattern, text))

            return false;

        return true;
    }

    /**
     * True when the trimmed text is non-empty; it also clears any error shown on the field.
     */
    public boolean hasText(EditText editText) {

        String text = editText.getText().toString().trim();
        editText.setError(null);

        if (text.length() == 0) {
            return false;
        }

        return true;
    }

    public boolean validateEmail(String email) {
        Pattern pattern;
        Matcher matcher;
        String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Toggles the activity-wide progress indicator between VISIBLE and GONE.
     */
    private void loadProgress(boolean isShow) {
        if (isShow)
            mActivity.setProgressVisibility(View.VISIBLE);
        else
            mActivity.setProgressVisibility(View.GONE);
    }


    /**
     * Sets where the picked or captured image is written before the chooser opens. On API R and
     * above this is public DCIM; below that it is the storage root when mounted, and the app files
     * directory otherwise. takePicture, the below-R gallery copy and startCrop all use mFileTemp,
     * so this must run first.
     */
    public void openChooseImage() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mFileTemp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), TEMP_PHOTO_FILE_NAME);
            } else {
                mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
            }
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        // Shows the chooser dialog once the temp file location is set.
        ChooseMenuImageBlurDialog.newInstance(mActivity, 8, 4f, true, false).show(getFragmentManager(), "blur_sample");

    }

    /**
     * Requests camera and storage permissions. When they are granted, it asks a camera app to
     * write into mFileTemp, and the result comes back under REQUEST_CODE_TAKE_PICTURE. If no
     * camera app exists, the exception is swallowed and nothing happens.
     */
    public void takePicture() {
        mRxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        try {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            Uri mImageCaptureUri = null;
                            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                                // The output Uri is set only when external storage is mounted;
                                // otherwise the extra is passed as null.
                                mImageCaptureUri = Uri.fromFile(mFileTemp);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                            intent.putExtra("return-data", true);
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                });
    }

    /**
     * After the permission request is granted, opens the system image picker; its result comes
     * back under REQUEST_CODE_GALLERY.
     */
    public void openGallery() {
        mRxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, REQUEST_CODE_GALLERY);
                    }
                });
    }

    /**
     * Passes mFileTemp's path to CropActivity, which returns the cropped file's path under the
     * same extra key.
     */
    private void startCrop() {
        Intent intent = new Intent(mActivity, CropActivity.class);
        intent.putExtra(CropActivity.IMAGE_PATH, mFileTemp.getPath());
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent outIntent) {
        // Cancelled or failed results are ignored, so a cancelled crop keeps the previously chosen
        // image.
        if (resultCode != RESULT_OK)
            return;

        // Each result is handled only inside the storage permission callback, and nothing is
        // handled if the permission is denied.
        mRxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        switch (requestCode) {
                            case REQUEST_CODE_GALLERY:
                                try {
                                    // On API R and above, the picked Uri is resolved to a real
                                    // file and mFileTemp is replaced with it. Below R, the picked
                                    // content is copied into the existing mFileTemp.
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        Uri uri = outIntent.getData();
                                        mFileTemp = new File(OutputMediaFile.getRealPathFromURI(uri, mActivity));
                                    } else {
                                        try (InputStream inputStream = getContentResolver().openInputStream(outIntent.getData());
                                             FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
                                            copyStream(inputStream, fileOutputStream);
                                        }
                                    }

                                    startCrop();
                                } catch (Exception e) {
                                    Logg.e("Error while creating temp file" + e);
                                }
                                break;

                            case REQUEST_CODE_TAKE_PICTURE:
                                try {
                                    // The camera already wrote into mFileTemp, so this branch goes
                                    // straight to cropping.
                                    startCrop();
                                } catch (Exception e) {
                                    Logg.e("Camera, " + e.toString());
                                }
                                break;

                            case REQUEST_CODE_CROP_IMAGE:
                                String path = outIntent.getStringExtra(CropActivity.IMAGE_PATH);
                                this.path = path;
                                if (path == null) {
                                    return;
                                }
                                // Decodes the crop for preview and upload; a file that cannot be
                                // decoded leaves bitmap null, so submit then skips the image.
                                Bitmap bitmap = BitmapFactory.decodeFile(path);
                                this.bitmap = bitmap;
                                imageUri = Uri.fromFile(new File(this.path));
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    this.imagePath = this.path;
                                } else {
                                    this.imagePath = BitmapUtils.resizeImage(OutputMediaFile.getRealPathFromURI(imageUri, mActivity)).toString();
                                }
                                imageProfile.setImageBitmap(bitmap);
                                if (bitmap != null) {
                                    imageProfile.setImageBitmap(bitmap);
                                }

                                break;

                            default:
                                break;
                        }
                    }
                });
        super.onActivityResult(requestCode, resultCode, outIntent);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. It does not close either stream; the
     * caller's try-with-resources closes them.
     */
    public static void copyStream(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        int read;
        byte[] bytes = new byte[1024];
        while ((read = inputStream.read(bytes)) != -1) {
            outputStream.write(bytes, 0, read);
        }
    }

    public void onClickBirthday(View v) {
        // The picker always opens at today's date, not at the stored birthday.
        Date date = new java.util.Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        DatePickerDialog oDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                mDateSetListener,
                date.getYear() + 1900, date.getMonth(), date.getDate());
        // Capping the picker at the current time prevents picking a future birthday.
        oDialog.getDatePicker().setMaxDate(cal.getTime().getTime());
        oDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        oDialog.show();
    }

    /**
     * Writes the picked date as zero-padded dd/MM/yyyy, the format submit parses: day 5, month
     * index 0, year 1990 gives "05/01/1990".
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                              int dayOfMonth) {
            edtBirthDay.setText(new StringBuilder()
                    // Month is 0 based so add 1
                    .append(String.format("%02d", dayOfMonth)).append("/")
                    .append(String.format("%02d", monthOfYear + 1)).append("/").append(String.format("%04d", year)));

        }
    };

    /**
     * Offers the two localized labels and writes the tapped one into edtSex, which submit maps
     * back to "male" or "female".
     */
    public void onClickGender(View v) {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_singlechoice);

        arrayAdapter.add(getString(R.string.profile_setting_label_male));
        arrayAdapter.add(getString(R.string.profile_setting_label_female));

        boolean mFemale = false;

        // The female label is preselected when the field equals it ignoring case. Any other
        // non-empty text preselects male, and an empty field preselects nothing.
        if (edtSex.getText().toString() == null || edtSex.getText().toString().equals(""))
            mFemale = false;
        else if (edtSex.getText().toString().equalsIgnoreCase(arrayAdapter.getItem(1)))
            mFemale = true;

        if (edtSex.getText().toString() != null && !edtSex.getText().toString().equals(""))
            builder.setSingleChoiceItems(arrayAdapter, mFemale ? 1 : 0, null);

        builder.setNegativeButton(getString(R.string.string_close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Tapping an item copies its label into the field and closes the dialog.
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                edtSex.setText(strName);
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
