/*
 * Collects a shipping name, street address, zip code and province, district and subdistrict for a
 * marketplace item in a blurred dialog, then writes them into the item model. onCreateDialog
 * builds the view and asks the activity for the profile. setupWidget then prefills the fields and
 * starts a zip code lookup; its rows, kept in model, drive a cascade of province, district and
 * subdistrict spinners. On OK the input is checked and the address string is stored on
 * itemPlaceDetailModel. It is then either posted to the profile through updateShippingAddress or
 * passed straight to the campaign condition dialog. The activity and item model are static, so all
 * instances share them.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.HttpAsynctask;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackProfile;
import com.evrelio.of.deb.whatsalethailand.model.ProfileModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.model.profile.PostCodeModel;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketDetailAddressDialog extends BlurDialogFragment {

    /**
     * Argument keys under which newInstance stores the blur settings and card id for onAttach to
     * read back.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_CARDID = "bundle_key_cardid";

    /**
     * Blur settings read from the arguments in onAttach and returned by the overridden
     * BlurDialogFragment getters.
     */
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    /**
     * Static, so every instance shares it. newInstance sets it and onAttach replaces it with the
     * attached activity; onCreateDialog closes the dialog while it is still null.
     */
    private static Activity activity;
    private String cardId;
    /**
     * Request tags; responseListener switches on them to tell a zip lookup reply from a profile
     * update reply.
     */
    private final String TAG_SEARCH_ZIPCODE = "SEARCH_ZIPCODE";
    private final String TAG_UPDATE_PROFILE = "UPDATE_PROFILE";
    String userLocale;
    /**
     * Rows returned for the current zip code, or null when there is no lookup result; every
     * spinner builder reads it.
     */
    private List<PostCodeModel> model;
    /**
     * Codes parallel to the district and subdistrict spinners without their prompt row, so spinner
     * position p maps to index p - 1.
     */
    private ArrayList<String> listDistrictCode = null;
    private ArrayList<String> listSubDistrictCode = null;
    private HttpAsynctask http;
    Spinner spnProvince, spnDistrict, spnSubDistrict;
    protected ProfileModel mProfile;
    private ProfileModel updateProfileModel;
    private String zipcode, mobile, address;
    /**
     * Codes taken from the profile to preselect the matching district and subdistrict; empty when
     * the profile has none.
     */
    private String _province_code = "", _district_code = "", _subdistrict_code = "";
    /**
     * Static, shared like activity; parsed from the arguments in onAttach and filled with the
     * shipping data on OK.
     */
    private static MarketPlaceDetailModel itemPlaceDetailModel;
    private String ShippingAddress;

    /**
     * Names parallel to each spinner without its prompt row. They always come from the non-English
     * name getters, even when the spinner shows English names. The address string and the posted
     * names read from them.
     */
    private List<String> ShippingListProvinceName;
    private List<String> ShippingListDistrictName;
    private List<String> ShippingListSubDistrictName;

    private ProgressDialog mDialog;

    /**
     * The item model travels as JSON under the ":data" key and is parsed back in onAttach, while
     * the activity goes into the static field.
     */
    public static MarketDetailAddressDialog newInstance(Activity mActivity, MarketPlaceDetailModel model, String cardId, int blurRadius, float downScaleFactor,
                                                        boolean dimming, boolean debug) {

        MarketDetailAddressDialog dialog = new MarketDetailAddressDialog();
        activity = mActivity;
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        String json = new Gson().toJson(model);
        args.putString(":data", json);
        args.putString(BUNDLE_KEY_CARDID, cardId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        MarketDetailAddressDialog.activity = activity;
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
        // A fresh object is parsed from the JSON each time the fragment attaches, replacing the
        // shared item model.
        MarketPlaceDetailModel placeDetailModel = new Gson().fromJson(args.getString(":data"), MarketPlaceDetailModel.class);
        itemPlaceDetailModel = placeDetailModel;
        // A missing card id becomes an empty string.
        cardId = args.getString(BUNDLE_KEY_CARDID, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {

        // The activity is set by newInstance and onAttach; without it no view can be built, so the
        // dialog closes at once.
        if (activity == null) {
            dismiss();
            return null;
        }
        Dialog mDialog = new Dialog(activity, R.style.Dialog_No_Border);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_marketplace_address, null, false);
        final MarketDetailAddressDialog.ViewHolder holder = new MarketDetailAddressDialog.ViewHolder(rootView);
        mDialog.setTitle(null);


        ((BaseAppCompatActivity) activity).getDialog(true);
        // userLocale decides, for each spinner row, whether the English or the default name is
        // shown: "1033" picks the English getters.
        userLocale = UserLogin.GetLocale(activity);

        spnProvince = holder.spnProvince;
        spnDistrict = holder.spnDistrict;
        spnSubDistrict = holder.spnSubDistrict;

        // The spinners stay disabled until a zip lookup returns rows; responseListener enables
        // them.
        spnProvince.setEnabled(false);
        spnDistrict.setEnabled(false);
        spnSubDistrict.setEnabled(false);
        // Choosing another district lists that district's subdistricts.
        spnDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt, so it yields an empty code and a prompt-only
                // subdistrict list; position p selects listDistrictCode entry p - 1.
                setSubDistrictSpinner(position > 0 ? listDistrictCode.get(position - 1) : "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        holder.btnClose.setOnClickListener(v -> dismiss());
        // Checks run in this order, and the first empty field or spinner still on its prompt
        // (position 0) shows an alert and leaves the dialog open.
        holder.btnOK.setOnClickListener(v -> {
            if (holder.edtName.getText().length() <= 0) {
                DialogUtils.getAlertBlurDialog(activity, "", getString(R.string.string_close), "", getString(R.string.profile_setting_label_varidate_first_name), "");
                return;
            } else if (holder.edtSurName.getText().length() <= 0) {
                DialogUtils.getAlertBlurDialog(activity, "", getString(R.string.string_close), "", getString(R.string.profile_setting_label_varidate_last_name), "");
                return;
            } else if (holder.edtAddress.getText().length() <= 0) {
                DialogUtils.getAlertBlurDialog(activity, "", getString(R.string.string_close), "", getString(R.string.alert_profile_address_input), "");
                return;
            } else if (holder.edtZipCode.getText().length() <= 0) {
                DialogUtils.getAlertBlurDialog(activity, "", getString(R.string.string_close), "", getString(R.string.alert_profile_zipcode_input), "");
                return;
            } else if (holder.spnProvince.getSelectedItemPosition() == 0) {
                DialogUtils.getAlertBlurDialog(activity, "", getString(R.string.string_close), "", getResources().getString(R.string.alert_province_selector), "");
                return;
            } else if (holder.spnDistrict.getSelectedItemPosition() == 0) {
                DialogUtils.getAlertBlurDialog(activity, "", "", getString(R.string.string_close), getResources().getString(R.string.alert_district_selector), "");
                return;
            } else if (holder.spnSubDistrict.getSelectedItemPosition() == 0) {
                DialogUtils.getAlertBlurDialog(activity, "", "", getString(R.string.string_close), getResources().getString(R.string.alert_subdistrict_selector), "");
                return;
            }
            // Joins fixed Thai labels with the typed address and the selected subdistrict,
            // district and province names. Each name is read at spinner position minus one; for
            // example, district position 2 reads ShippingListDistrictName entry 1.
            ShippingAddress = " ที่อยู่ " + holder.edtAddress.getText().toString().trim() + " ตำบล" + ShippingListSubDistrictName.get(holder.spnSubDistrict.getSelectedItemPosition() - 1) + " อำเภอ" + ShippingListDistrictName.get(holder.spnDistrict.getSelectedItemPosition() - 1);
            ShippingAddress += " จังหวัด" + ShippingListProvinceName.get(holder.spnProvince.getSelectedItemPosition() - 1);

            Logg.i("Address " + ShippingAddress);

            // Only address, zip and names are set here; the area codes are sent only by
            // updateShippingAddress.
            itemPlaceDetailModel.setShippingAddress(ShippingAddress);
            itemPlaceDetailModel.setShippingZipcode(holder.edtZipCode.getText().toString().trim());
            itemPlaceDetailModel.setShippingFirstName(holder.edtName.getText().toString().trim());
            itemPlaceDetailModel.setShippingLastName(holder.edtSurName.getText().toString().trim());
            // Checked: the address is posted to the profile, and the condition dialog opens once
            // the save succeeds. Unchecked: the condition dialog opens at once without saving. The
            // dialog is dismissed in both cases.
            if (holder.checkTerms.isChecked()) {
                updateShippingAddress(holder);
            } else {
                DialogUtils.getDialogConditionCampaign(activity, itemPlaceDetailModel, cardId);
            }
            dismiss();
        });


        ((BaseAppCompatActivity) activity).loadDataProfile(new CallbackProfile() {
            @Override
            public void onProfile(ProfileModel mProfile) {
                // The profile arrives through the activity's callback, and only then can the
                // fields be prefilled; the getDialog(true) call above is paired with
                // getDialog(false) here.
                MarketDetailAddressDialog.this.mProfile = mProfile;

                setupWidget(holder);

                ((BaseAppCompatActivity) activity).getDialog(false);
            }
        });

        mDialog.setContentView(rootView);
        mDialog.setCancelable(true);
        // Back closes the dialog, but a tap outside it does not.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        return mDialog;
    }

    /**
     * Needs mProfile set, so it runs from the profile callback.
     */
    public void setupWidget(MarketDetailAddressDialog.ViewHolder holder) {
        // A non-empty shipping address in the profile means the saved shipping fields are reused.
        // Otherwise names and address come from the stored login, and zip and area codes from the
        // profile's own address.
        if (!mProfile.getShippingAddress().equals("")) {
            holder.edtName.setText(mProfile.getShippingFirstName());
            holder.edtSurName.setText(mProfile.getShippingLastName());
            holder.edtAddress.setText(mProfile.getShippingAddress());
            holder.edtZipCode.setText(mProfile.getShippingZipcode());
            _province_code = mProfile.getShippingProvinceCode() != null ? mProfile.getShippingProvinceCode() : "";
            _district_code = mProfile.getShippingDistrictCode() != null ? mProfile.getShippingDistrictCode() : "";
            _subdistrict_code = mProfile.getShippingSubDistrictCode() != null ? mProfile.getShippingSubDistrictCode() : "";
        } else {
            holder.edtName.setText(UserLogin.GetFirstName(activity));
            holder.edtSurName.setText(UserLogin.GetLastName(activity));
            holder.edtAddress.setText(UserLogin.GetAddress(activity));
            holder.edtZipCode.setText(mProfile.getZipcode());
            _province_code = mProfile.getProvinceCode() != null ? mProfile.getProvinceCode() : "";
            _district_code = mProfile.getDistrictCode() != null ? mProfile.getDistrictCode() : "";
            _subdistrict_code = mProfile.getSubDistrictCode() != null ? mProfile.getSubDistrictCode() : "";
        }
        // Saving to the profile is on by default.
        holder.checkTerms.setChecked(true);
        // The listener is added after the fields are filled, so the prefill above does not trigger
        // it.
        holder.edtZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves five or more characters starts a new lookup. Shorter input
                // clears the rows and disables the spinners, then rebuilds them prompt-only on a
                // later message-loop turn through the Handler.
                if (holder.edtZipCode.getText().length() >= 5) {
                    searchZipcode(holder.edtZipCode.getText().toString().trim());

                } else {
                    model = null;
                    spnProvince.setEnabled(false);
                    spnDistrict.setEnabled(false);
                    spnSubDistrict.setEnabled(false);
                    new Handler().post(() -> MarketDetailAddressDialog.this.setProvinceSpinner());
                }
            }
        });
        // Because the prefill did not fire the watcher, a prefilled zip code is looked up here; an
        // empty one gets prompt-only spinners.
        if (!holder.edtZipCode.getText().toString().trim().equals("")) {
            searchZipcode(holder.edtZipCode.getText().toString().trim());
        } else {
            setProvinceSpinner();
        }
    }

    /**
     * Sends a GET for the postcode rows of zipCode; the reply lands in responseListener under
     * TAG_SEARCH_ZIPCODE.
     */
    protected void searchZipcode(String zipCode) {
        ((BaseAppCompatActivity) activity).getDialog(true);
        String url = AppSetting.API_URL_BUZZEBEES + "api/main/postcode?zip_code=" + zipCode;

        // An empty zip code sends nothing and rebuilds the spinners prompt-only.
        if (zipCode.equals("")) {
            model = null;
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    setProvinceSpinner();
                }
            });
            return;
        }

        new HttpRequest.Builder()
                .with(activity)
                .load(url)
                .method(HttpRequest.HttpMethod.GET)
                .callback(responseListener)
                .tag(TAG_SEARCH_ZIPCODE)
                .build();
    }

    /**
     * Builds the province spinner and starts the cascade: it calls setDistrictSpinner, which calls
     * setSubDistrictSpinner, so one call refreshes all three.
     */
    protected void setProvinceSpinner() {
        if (activity == null) return;

        List<String> list = new ArrayList<String>();
        ShippingListProvinceName = new ArrayList<>();
        list.add(activity.getString(R.string.province_prompt));

        int provinceSelection = 0;
        String province_code = "";

        // Only the first row's province is listed. With rows, the spinner holds the prompt plus
        // one province and selects position 1; without rows it holds only the prompt and passes an
        // empty code down.
        if (model != null) {
            provinceSelection = 1;
            ShippingListProvinceName.add(model.get(0).getProvinceName());
            list.add(userLocale.equals("1033") ? model.get(0).getProvinceName_EN() : model.get(0).getProvinceName());
            province_code = model.get(0).getProvinceCode();
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.dialog_marketplace_address_spinner_row, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnProvince.setAdapter(dataAdapter);
        spnProvince.setSelection(provinceSelection);

        setDistrictSpinner(province_code);
    }

    /**
     * With an empty province code or no rows, only the prompt is listed.
     */
    protected void setDistrictSpinner(String province_code) {
        List<String> list = new ArrayList<String>();
        ShippingListDistrictName = new ArrayList<>();
        list.add(activity.getString(R.string.district_prompt));

        int districtSelection = 0;
        String district_code = "";

        listDistrictCode = new ArrayList<String>();

        if (model != null && !province_code.equals("")) {
            String districtName_EN = "";
            int i = 0, j = 0;
            // A district is added when its English name differs from the previous row's, so only
            // neighbouring duplicates merge. Example: rows with English names A, A, B give prompt,
            // A, B and codes [A's, B's]; if _district_code equals B's code, j is 1 and
            // districtSelection becomes 2.
            for (i = 0, j = 0; i < model.size(); i++) {
                if (!districtName_EN.equals(model.get(i).getDistrictName_EN())) {
                    String name = userLocale.equals("1033") ? model.get(i).getDistrictName_EN() : model.get(i).getDistrictName();
                    ShippingListDistrictName.add(model.get(i).getDistrictName());
                    list.add(name);
                    listDistrictCode.add(model.get(i).getDistrictCode());
                    if (_district_code.equals(model.get(i).getDistrictCode())) districtSelection = j + 1;
                    j++;
                }

                districtName_EN = model.get(i).getDistrictName_EN();
            }

            // No saved district matched, so the first real district is selected.
            if (districtSelection == 0) {
                districtSelection = 1;
            }
        }

        // Passes on the selected district's code, so only that district's subdistricts are listed,
        // and only when a district is chosen.
        if (listDistrictCode.size() > 0 && districtSelection > 0)
            district_code = listDistrictCode.get(districtSelection - 1).toString();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.dialog_marketplace_address_spinner_row, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnDistrict.setAdapter(dataAdapter);
        spnDistrict.setSelection(districtSelection);

        setSubDistrictSpinner(district_code);
    }


    /**
     * Lists the subdistricts of the lookup rows whose district is district_code; with an empty code
     * none are shown. Consecutive rows with the same English subdistrict name are merged, as for
     * districts.
     */
    protected void setSubDistrictSpinner(final String district_code) {
        List<String> list = new ArrayList<String>();
        ShippingListSubDistrictName = new ArrayList<>();
        list.add(activity.getString(R.string.subdistrict_prompt));

        int subdistrictSelection = 0;

        listSubDistrictCode = new ArrayList<String>();

        if (model != null) {
            String subdistrictName_EN = "";
            if (!district_code.equals("")) {
                int i = 0, j = 0;
                for (i = 0, j = 0; i < model.size(); i++) {
                    if (!district_code.equals(model.get(i).getDistrictCode())) continue;
                    if (!subdistrictName_EN.equals(model.get(i).getSubDistrictName_EN())) {
                        String name = userLocale.equals("1033") ? model.get(i).getSubDistrictName_EN() : model.get(i).getSubDistrictName();
                        list.add(name);
                        ShippingListSubDistrictName.add(model.get(i).getSubDistrictName());
                        listSubDistrictCode.add(model.get(i).getSubDistrictCode());
                        // j counts the subdistricts added so far and +1 skips the prompt, so a
                        // match selects its own spinner row; with no match the selection falls
                        // back to 1 below.
                        if (_subdistrict_code.equals(model.get(i).getSubDistrictCode()))
                            subdistrictSelection = j + 1;
                        j++;
                    }
                    subdistrictName_EN = model.get(i).getSubDistrictName_EN();
                }

                if (subdistrictSelection == 0) {
                    subdistrictSelection = 1;
                }
            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.dialog_marketplace_address_spinner_row, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSubDistrict.setAdapter(dataAdapter);
        spnSubDistrict.setSelection(subdistrictSelection);
    }


    /**
     * Shared callback for both requests; each reply first calls getDialog(false) and then branches
     * on the tag.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void successfully(String tag, int statusCode, Headers headers, String response) {
            ((BaseAppCompatActivity) activity).getDialog(false);
            switch (tag) {
                case TAG_SEARCH_ZIPCODE:
                    if (statusCode == 200) {

                        // The body is parsed as a list of postcode rows; an empty list becomes
                        // null, so the spinners treat it like no result.
                        model = new Gson().fromJson(response, new TypeToken<List<PostCodeModel>>() {
                        }.getType());

                        model = model.size() > 0 ? model : null;

                        if (model == null) {
                            spnProvince.setEnabled(false);
                            spnDistrict.setEnabled(false);
                            spnSubDistrict.setEnabled(false);

                            DialogUtils.getAlertBlurDialog(activity, "", activity.getString(R.string.cancel), "", activity.getString(R.string.alert_profile_zipcode_invalid), "");
                        } else {
                            spnProvince.setEnabled(true);
                            spnDistrict.setEnabled(true);
                            spnSubDistrict.setEnabled(true);
                        }

                        // Rebuilt in both cases: with rows it lists the found areas, with null
                        // only the prompts. A successful reply with a status other than 200
                        // changes nothing.
                        setProvinceSpinner();
                    }
                    break;

                case TAG_UPDATE_PROFILE:

                    // mProfile's shipping fields are replaced by the server's reply before the
                    // condition dialog opens.
                    if (statusCode == 200) {
                        final Gson gson = new Gson();
                        ProfileModel profileModel = gson.fromJson(response, ProfileModel.class);
                        updateProfileModel = profileModel;
                        mProfile.setShippingFirstName(updateProfileModel.getShippingFirstName());
                        mProfile.setShippingLastName(updateProfileModel.getShippingLastName());
                        mProfile.setShippingAddress(updateProfileModel.getShippingAddress());
                        mProfile.setShippingZipcode(updateProfileModel.getShippingZipcode());
                        mProfile.setShippingProvinceCode(updateProfileModel.getShippingProvinceCode());
                        mProfile.setShippingDistrictCode(updateProfileModel.getShippingDistrictCode());
                        mProfile.setShippingSubDistrictCode(updateProfileModel.getShippingSubDistrictCode());
                        DialogUtils.getDialogConditionCampaign(activity, itemPlaceDetailModel, cardId);
                    }
                    break;
            }
        }

        @Override
        public void failure(String tag, int statusCode, Headers headers, String response) {
            super.failure(tag, statusCode, headers, response);
            ((BaseAppCompatActivity) activity).getDialog(false);
            switch (tag) {
                case TAG_SEARCH_ZIPCODE:
                    // A failed lookup is treated like an empty result: rows cleared, spinners
                    // rebuilt prompt-only.
                    model = null;
                    setProvinceSpinner();
                    break;

                case TAG_UPDATE_PROFILE:
                    // Starts with the generic connection message and replaces it with
                    // error.message from the JSON body when that parses. Otherwise the exception
                    // is printed and the generic text stays.
                    String message = activity.getResources().getString(R.string.message_error_connection);
                    try {
                        JSONObject respoObject = new JSONObject(response);
                        JSONObject Object = respoObject.getJSONObject("error");
                        message = Object.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DialogUtils.getDialogMessageAlert(activity, message);
                    break;
            }
        }
    };

    /**
     * Posts the chosen name, address, zip and area codes and names to the profile's shipping
     * endpoint with the user's token; the reply comes back under TAG_UPDATE_PROFILE.
     */
    protected void updateShippingAddress(MarketDetailAddressDialog.ViewHolder holder) {
        String url = AppSetting.API_URL_BUZZEBEES + "api/profile/me/shipping/";
        // Without lookup rows there are no codes to send, so a connection error alert is shown
        // instead.
        if (model == null) {
            DialogUtils.getAlertBlurDialog(activity, getString(R.string.string_close), "", "", getResources().getString(R.string.message_error_connection), "");
            return;
        }

        // The province code comes from the row at position - 1, which is row 0 because the
        // province spinner holds one entry. District and subdistrict codes come from their
        // parallel code lists.
        String Str_province_code = model != null ? String.valueOf(model.get(spnProvince.getSelectedItemPosition() - 1).getProvinceCode()) : "";
        String strishipping_district_code = model != null ? String.valueOf(listDistrictCode.get(spnDistrict.getSelectedItemPosition() - 1)) : "";
        String strishipping_subdistrict_code = model != null ? String.valueOf(listSubDistrictCode.get(spnSubDistrict.getSelectedItemPosition() - 1)) : "";


        // The same address string the OK handler builds, set again on the item model before
        // posting.
        ShippingAddress = " ที่อยู่ " + holder.edtAddress.getText().toString().trim() + " ตำบล" + ShippingListSubDistrictName.get(holder.spnSubDistrict.getSelectedItemPosition() - 1) + " อำเภอ" + ShippingListDistrictName.get(holder.spnDistrict.getSelectedItemPosition() - 1);
        ShippingAddress += " จังหวัด" + ShippingListProvinceName.get(holder.spnProvince.getSelectedItemPosition() - 1);

        Logg.i("Address " + ShippingAddress);
        itemPlaceDetailModel.setShippingAddress(ShippingAddress);
        itemPlaceDetailModel.setShippingZipcode(holder.edtZipCode.getText().toString().trim());
        new HttpRequest.Builder()
                .with(activity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(activity))
                .method(HttpRequest.HttpMethod.POST)
                .params(new HttpParams()
                        .addPart("shippingfirstname", holder.edtName.getText().toString())
                        .addPart("shippinglastname", holder.edtSurName.getText().toString())
                        .addPart("shipping_address", holder.edtAddress.getText().toString())
                        .addPart("shipping_zipcode", holder.edtZipCode.getText().toString())
                        .addPart("shipping_province_code", Str_province_code)
                        .addPart("shipping_district_code", strishipping_district_code)
                        .addPart("shipping_subdistrict_code", strishipping_subdistrict_code)
                        .addPart("shipping_province_name", ShippingListProvinceName.get(holder.spnProvince.getSelectedItemPosition() - 1))
                        .addPart("shipping_district_name", ShippingListDistrictName.get(holder.spnDistrict.getSelectedItemPosition() - 1))
                        .addPart("shipping_subdistrict_name", ShippingListSubDistrictName.get(holder.spnSubDistrict.getSelectedItemPosition() - 1))
                )
                .callback(responseListener)
                .tag(TAG_UPDATE_PROFILE)
                .build();
    }

    /**
     * Hooks that BlurDialogFragment reads for its blur; they return the values onAttach took from
     * the arguments.
     */
    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    /**
     * Example: 10 dips at density 1.5 gives 15 + 0.5 = 15.5, cast to 15; the + 0.5 rounds positive
     * values to the nearest pixel.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * Holds the dialog's views. ButterKnife.bind fills the annotated fields through
     * MarketDetailAddressDialog$ViewHolder_ViewBinding, so each field must keep its view id.
     */
    class ViewHolder {

        @BindView(R.id.edtName)
        EditText edtName;
        @BindView(R.id.edtSurname)
        EditText edtSurName;
        @BindView(R.id.edtAddress)
        EditText edtAddress;
        @BindView(R.id.edtZipCode)
        EditText edtZipCode;
        @BindView(R.id.checkTerms)
        CheckBox checkTerms;
        @BindView(R.id.btnOK)
        TextView btnOK;
        @BindView(R.id.btnClose)
        TextView btnClose;
        @BindView(R.id.LayoutMainComman)
        LinearLayout LayoutMainComman;

        @BindView(R.id.layout_root)
        LinearLayout layoutRoot;
        @BindView(R.id.contentList)
        LinearLayout contentList;

        @BindView(R.id.spnProvince)
        Spinner spnProvince;
        @BindView(R.id.spnDistrict)
        Spinner spnDistrict;
        @BindView(R.id.spnSubDistrict)
        Spinner spnSubDistrict;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            setupWidget();
        }


        private void setupWidget() {
        }

    }

    /**
     * Drops the http reference when the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (http != null) {
            http = null;
        }
    }

    /**
     * Always asks the blur to cover the action bar too.
     */
    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }
}
