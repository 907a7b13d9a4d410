/*
 * Runs the settings side panel of the main screen. It fills a profile header with name, points and
 * picture from values stored in UserLogin, then refreshes those from the server, and sends each
 * menu tap to its screen or action. It also switches between Facebook and device login and changes
 * the app language. UserLogin is the shared state: onSetUI reads it, while the login, transfer and
 * language flows write it and then post EventAfterUpdateProfile on the bus. Server work runs
 * through HttpRequest and AuthLoginAction callbacks that arrive later, so many view updates first
 * check that the activity and view still exist.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.ConnectionDetector;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.Buzzebees;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventAfterUpdateProfile;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventCallPoint;
import com.evrelio.of.deb.whatsalethailand.control.RoundedImageView;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackAuthLogin;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackAuthLoginFacebook;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackDialog;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackPoints;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackProfile;
import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel;
import com.evrelio.of.deb.whatsalethailand.model.ProfileModel;
import com.evrelio.of.deb.whatsalethailand.model.StatusAlertDialog;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment.MarketPlaceDetailFragment;
import com.evrelio.of.deb.whatsalethailand.pages.notification_setting.acitivity.NotificationSettingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.profile.activity.ProfileActivity;
import com.evrelio.of.deb.whatsalethailand.pages.purchase.activity.PurchaseActivity;
import com.evrelio.of.deb.whatsalethailand.pages.request_help.activity.RequestHelpActivity;
import com.evrelio.of.deb.whatsalethailand.pages.saved.activity.SavedActivity;
import com.evrelio.of.deb.whatsalethailand.pages.setting.activity.LockScreenSettingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.setting.activity.WebConditionActivity;
import com.evrelio.of.deb.whatsalethailand.toast.PointsBlinkToast;
import com.evrelio.of.deb.whatsalethailand.util.AuthLoginAction;
import com.evrelio.of.deb.whatsalethailand.util.DeviceHelper;
import com.evrelio.of.deb.whatsalethailand.util.LanguageSetting;
import com.evrelio.of.deb.whatsalethailand.util.NewFunctionsUtil;
import com.evrelio.of.deb.whatsalethailand.util.OnResumeVersion;
import com.evrelio.of.deb.whatsalethailand.util.VersionNameUtil;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import okhttp3.Headers;

public class MoreFragment extends BaseFragment {

    @BindView(R.id.imgProfile)
    RoundedImageView imgProfile;
    @BindView(R.id.text_view_display_name)
    TextView textViewDisplayName;
    @BindView(R.id.text_view_points)
    TextView textViewPoints;
    @BindView(R.id.imgFacebookBadge)
    ImageView imgFacebookBadge;
    @BindView(R.id.content_contact_us)
    LinearLayout contentContactUs;
    @BindView(R.id.content_about_us)
    LinearLayout contentAboutUs;
    @BindView(R.id.content_terms)
    LinearLayout contentTerms;
    @BindView(R.id.content_privacy)
    LinearLayout contentPrivacy;
    @BindView(R.id.content_history)
    LinearLayout contentHistory;
    @BindView(R.id.content_faq)
    LinearLayout contentFaq;
    @BindView(R.id.content_logout)
    LinearLayout contentLogout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.content_button_facebook)
    LinearLayout contentButtonFacebook;
    @BindView(R.id.btnEnglishLanguage)
    TextView btnEnglishLanguage;
    @BindView(R.id.btnThaiLanguage)
    TextView btnThaiLanguage;
    @BindView(R.id.content_notification)
    LinearLayout contentNotification;
    /**
     * The "new" markers: onDisplayBadge makes them visible, and onClickList hides the matching one
     * when its item is tapped.
     */
    @BindView(R.id.tvNewProfile)
    TextView tvNewProfile;
    @BindView(R.id.tvNewFollowing)
    TextView tvNewFollowing;
    @BindView(R.id.tvNewNotification)
    TextView tvNewNotification;
    @BindView(R.id.tvNewLockScreen)
    TextView tvNewLockScreen;
    @BindView(R.id.tvNewSaved)
    TextView tvNewSaved;
    @BindView(R.id.tvNewHistory)
    TextView tvNewHistory;
    /**
     * Static, so one flag is shared by every instance. When it is true, the next onResume clears
     * it and rebuilds the whole header once.
     */
    public static boolean isUpdatedProfile = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_more;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs the screen name built from the app version, then builds the UI before the fragment
        // is first shown.
        AnalyticsUtils.sendAnalyticsScreen("whatsale_android_" + VersionNameUtil.getVersionAppName(mActivity) + "_setting");
        onSetUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the rebuild, so one request causes only one onSetUI and not
        // one per later resume.
        if (isUpdatedProfile) {
            isUpdatedProfile = false;
            onSetUI();
        }
        // Shows the stored points again 1000 ms after each resume, which picks up a value other
        // flows saved meanwhile. The guard and the catch are there because the fragment may be
        // detached by then, and getString throws IllegalStateException on a detached fragment.
        gHandler.postDelayed(() -> {
            try {
                if (mActivity != null && !mActivity.isFinishing() && textViewPoints != null) {
                    textViewPoints.setText(getString(R.string.more_yourpoint) + ": " + MarketPlaceDetailFragment.formatter.format(UserLogin.GetPoints(mActivity)));
                }
            } catch (Exception e) {
                Logg.e("Exception:= " + e.getMessage());
            }
        }, 1000);
    }

    @OnClick({R.id.content_contact_us, R.id.content_about_us, R.id.content_terms, R.id.content_privacy, R.id.content_history, R.id.content_lockscreen,
            R.id.content_edit_profile, R.id.content_faq, R.id.content_logout, R.id.content_following, R.id.content_button_facebook, R.id.content_whats_point,
            R.id.content_notification, R.id.content_request_help, R.id.content_saved})
    public void onClickList(View view) {
        // Every tap schedules the drawer to close 1500 ms later, after the chosen screen has been
        // started. The cast requires the host to be MainActivity.
        gHandler.postDelayed(() -> ((MainActivity) mActivity).drawerLayout.closeDrawers(), 1500);
        switch (view.getId()) {
            case R.id.content_notification:
                startActivity(new Intent(mActivity, NotificationSettingActivity.class));
                // Takes this key out of the stored "new function" list and hides the marker at
                // once, because onDisplayBadge runs again only inside onSetUI.
                NewFunctionsUtil.setRemoveMoreNewFunction(mActivity, "more_notification_setting");
                tvNewNotification.setVisibility(View.GONE);
                break;
            case R.id.content_lockscreen:
                startActivity(new Intent(mActivity, LockScreenSettingActivity.class));
                NewFunctionsUtil.setRemoveMoreNewFunction(mActivity, "more_lockscreen");
                tvNewLockScreen.setVisibility(View.GONE);
                break;
            case R.id.content_edit_profile:
                startActivity(new Intent(mActivity, ProfileActivity.class));
                NewFunctionsUtil.setRemoveMoreNewFunction(mActivity, "more_profile");
                tvNewProfile.setVisibility(View.GONE);
                break;
            case R.id.content_whats_point:
                // Opens the points page in an in-app dialog instead of an activity.
                onClickTerms();
                break;
            case R.id.content_faq:
                startActivity(WebConditionActivity.createIntent(mActivity, WebConditionActivity.TYPE_SETTING.FAQ));
                break;
            case R.id.content_privacy:
                startActivity(WebConditionActivity.createIntent(mActivity, WebConditionActivity.TYPE_SETTING.PRIVACY_POLICY));
                break;
            case R.id.content_terms:
                startActivity(WebConditionActivity.createIntent(mActivity, WebConditionActivity.TYPE_SETTING.TERM_CONDITION));
                break;
            case R.id.content_history:
                startActivity(new Intent(mActivity, PurchaseActivity.class));
                break;
            case R.id.content_about_us:
                startActivity(WebConditionActivity.createIntent(mActivity, WebConditionActivity.TYPE_SETTING.ABOUT_US));
                break;
            case R.id.content_contact_us:
                startActivity(WebConditionActivity.createIntent(mActivity, WebConditionActivity.TYPE_SETTING.CONTACT_US));
                break;
            case R.id.content_button_facebook:
                // Connectivity is checked first. Offline, only an error dialog appears. Online, a
                // confirmation dialog leads to onLoginFacebook only if the user accepts.
                if (((BaseAppCompatActivity) mActivity).isConnectInternet()) {
                    DialogUtils.getAlertBlurMessageDialog(mActivity, getString(R.string.ok_label), getString(R.string.cancel_label), "", getString(R.string.more_facebook_alert), "login_facebook", new CallbackDialog() {
                        @Override
                        public void onAccept(String type) {
                            onLoginFacebook();
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, Gravity.TOP);
                } else {
                    DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "", getString(R.string.result_internet_connection_error_message), "");
                }
                break;
            case R.id.content_logout:
                // The logout dialog hands back a device value. onLoginDevice(String) stores that
                // value only when the phone permission is refused.
                OnResumeVersion.showDialogLogout(mActivity, false, new CallbackDialog() {
                    @Override
                    public void onAccept(String deviceHelper) {
                        onLoginDevice(deviceHelper);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.content_following:
                // Unlike the other items, this one also closes the left drawer right away, besides
                // the delayed closeDrawers above.
                NewFunctionsUtil.setRemoveMoreNewFunction(mActivity, "more_following");
                tvNewFollowing.setVisibility(View.GONE);
                ((MainActivity) mActivity).openBrandPage();
                ((MainActivity) mActivity).drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.content_request_help:
                startActivity(new Intent(mActivity, RequestHelpActivity.class));
                break;
            case R.id.content_saved:
                startActivity(new Intent(mActivity, SavedActivity.class));
                break;
        }
    }

    /**
     * Switches the account to Facebook. It asks for READ_PHONE_STATE, and only when that is
     * granted does it log out, store the Android ID as the device id (empty string if null), and
     * run Facebook auth followed by backend login. A Facebook failure, cancel or error, or a
     * backend login failure, falls back to onLoginDevice(). If the permission is refused, nothing
     * happens.
     */
    public void onLoginFacebook() {
        new RxPermissionUtils.Builder()
                .with(mActivity)
                .denyPermission("Please allow permission -> [Setting]")
                .permissions(Manifest.permission.READ_PHONE_STATE)
                .callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isAllGranted) {
                        super.isGranted(isAllGranted);
                        if (isAllGranted) {
                            // The current session is logged out before the new device id is stored
                            // and login begins.
                            MainActivity.Logout(mActivity, false);
                            DeviceHelper dsk = new DeviceHelper(mActivity);
                            String buzzebeesDeviceHelper = dsk.getAndroidID();
                            buzzebeesDeviceHelper = (buzzebeesDeviceHelper == null) ? "" : buzzebeesDeviceHelper;
                            UserLogin.SetDeviceHelper(mActivity, buzzebeesDeviceHelper);
                            // This path sets 0 and onLoginDevice sets 1, which tells the two login
                            // paths apart for any code that reads AppSetting.ACCOUNT_USER.
                            AppSetting.ACCOUNT_USER = 0;
                            AuthLoginAction action = new AuthLoginAction();
                            action.onAuthFacebook(mActivity, new CallbackAuthLoginFacebook() {
                                @Override
                                public void onLoginSuccess(JSONObject object, GraphResponse response) {
                                    // The backend login runs only after Facebook auth has
                                    // succeeded.
                                    action.onLoginBzbs(mActivity, new CallbackAuthLogin() {
                                        @Override
                                        public void onLoginSuccess(String myToken, LoginFacebookModel result) {
                                            // Waits 1500 ms before reading the login mode and the
                                            // logon message from the result.
                                            gHandler.postDelayed(() -> {
                                                UserLogin.SetIsFollowing(mActivity, true);
                                                // The transfer offer is considered only when the
                                                // server sent a logon message and the stored mode is
                                                // 0. If a message exists but its id is not 2045 or
                                                // the device points are empty, no profile event is
                                                // posted on this path.
                                                if (result.getLogon_message() != null && UserLogin.GetModeLogin(mActivity) == 0) {
                                                    Logg.d("logon_message_id:= " + result.getLogon_message_id());
                                                    // The "{point}" placeholder is replaced with the
                                                    // device points. For example, device points "120"
                                                    // put 120 into the offer text.
                                                    if (result.getLogon_message_id() == 2045
                                                            && result.getDevice_points() != null && !result.getDevice_points().equals("")) {
                                                        //Alert Dialog
                                                        DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.transferpoint_no), getString(R.string.transferpoint_ok),
                                                                getString(R.string.please_read), getString(R.string.transferpoint).replace("{point}", result.getDevice_points()), "transfer_point", new CallbackDialog() {
                                                                    @Override
                                                                    public void onAccept(String type) {
                                                                        onCallTransferPoints();
                                                                    }

                                                                    @Override
                                                                    public void onCancel() {
                                                                        // Declining the transfer still posts the profile
                                                                        // update, so listeners refresh with the new login.
                                                                        BusProvider.getInstance().post(new EventAfterUpdateProfile(true, ((BaseAppCompatActivity) mActivity).mProfile));
                                                                    }
                                                                });
                                                    }
                                                } else {
                                                    BusProvider.getInstance().post(new EventAfterUpdateProfile(true, ((BaseAppCompatActivity) mActivity).mProfile));
                                                }
                                            }, 1500);
                                        }

                                        @Override
                                        public void onFailure(int httpCode, String result) {
                                            // Clears the Facebook SDK session and then logs in
                                            // with the device account instead.
                                            LoginManager.getInstance().logOut();
                                            onLoginDevice();
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(JSONObject object, GraphResponse response) {
                                    onLoginDevice();
                                }

                                @Override
                                public void onCancel() {
                                    onLoginDevice();
                                }

                                @Override
                                public void onError() {
                                    onLoginDevice();
                                }
                            });
                        }
                    }
                }).build();
    }

    /**
     * Asks the server to move the device account's points to the logged-in account. It sends a
     * POST with isTransfer=true to auth/transfer, using the current token. Only HTTP 200 shows the
     * success toast and posts EventCallPoint and the profile update; any other success code is
     * only logged.
     */
    final void onCallTransferPoints() {
        HttpParams params = new HttpParams();
        params.addPart("isTransfer", "true");
        String url = AppSetting.API_URL_BUZZEBEES + "api/auth/transfer";
        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .params(params)
                .method(HttpRequest.HttpMethod.POST)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int httpcode, Headers headers, String result) {
                        Logg.i("onCallTransferPoints ,successfully:= " + httpcode + ", " + result);
                        if (httpcode == HttpURLConnection.HTTP_OK) {
                            PointsBlinkToast.showAnimationText(mActivity, getString(R.string.transferpoint_success));
                            BusProvider.getInstance().post(new EventCallPoint(true));
                            BusProvider.getInstance().post(new EventAfterUpdateProfile(true, ((BaseAppCompatActivity) mActivity).mProfile));
                        }
                    }

                    @Override
                    public void failure(String url, int httpcode, Headers headers, String result) {
                        super.failure(url, httpcode, headers, result);
                        // Logs the failure only when a body came back; this method shows nothing
                        // further itself.
                        if (result != null) {
                            Logg.w("onCallTransferPoints ,failure:= " + httpcode + ", " + result);
                        }
                    }
                })
                .build();
    }

    /**
     * Logout path. Offline, it only shows the connection error. Online, it asks for the phone
     * permission. When granted, it stores the Android ID (empty if null); when refused, it stores
     * the value from the logout dialog. Either way it then calls onLoginDevice().
     */
    private void onLoginDevice(String deviceHelper) {
        if (((BaseAppCompatActivity) mActivity).isConnectInternet()) {
            new RxPermissionUtils.Builder()
                    .with(mActivity)
                    .denyPermission("Please allow permission -> [Setting]")
                    .permissions(Manifest.permission.READ_PHONE_STATE)
                    .callback(new AddOnPermissions() {
                        @Override
                        public void isGranted(boolean isAllGranted) {
                            super.isGranted(isAllGranted);
                            if (isAllGranted) {
                                DeviceHelper dsk = new DeviceHelper(mActivity);
                                String buzzebeesDeviceHelper = dsk.getAndroidID();
                                buzzebeesDeviceHelper = (buzzebeesDeviceHelper == null) ? "" : buzzebeesDeviceHelper;
                                UserLogin.SetDeviceHelper(mActivity, buzzebeesDeviceHelper);
                                onLoginDevice();
                            } else {
                                UserLogin.SetDeviceHelper(mActivity, deviceHelper);
                                onLoginDevice();
                            }
                        }
                    })
                    .build();
        } else {
            DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "", getString(R.string.result_internet_connection_error_message), "");
        }
    }

    /**
     * Logs in with whatever device id is stored now, after setting ACCOUNT_USER to 1. On success
     * it rebuilds the header and posts the profile update; a failure is ignored, so the UI keeps
     * its last state.
     */
    final void onLoginDevice() {
        AppSetting.ACCOUNT_USER = 1;
        AuthLoginAction action = new AuthLoginAction();
        action.onLoginBzbs(mActivity, new CallbackAuthLogin() {
            @Override
            public void onLoginSuccess(String myToken, LoginFacebookModel result) {
                UserLogin.SetIsFollowing(mActivity, true);
                onSetUI();
                BusProvider.getInstance().post(new EventAfterUpdateProfile(true, ((BaseAppCompatActivity) mActivity).mProfile));
            }

            @Override
            public void onFailure(int httpCode, String result) {

            }
        });
    }

    /**
     * Sets a listener on the activity's language switch. This runs on every onSetUI and replaces
     * the listener each time. Offline, the switch is flipped back with setCheckedNoEvent, so the
     * revert does not fire this listener again. Checked passes true to setLanguage, which selects
     * locale 1054.
     */
    public void onClickLanguage() {
        ((BaseAppCompatActivity) mActivity).sbLanguage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!new ConnectionDetector(mActivity).isConnectingToInternet()) {
                    DialogUtils.getAlertBlurDialog(mActivity, "", getString(R.string.dialog_btn_close), getString(R.string.app_name), getString(R.string.message_error_connection), "");
                    ((BaseAppCompatActivity) mActivity).sbLanguage.setCheckedNoEvent(!isChecked);
                    return;
                }
            } else {
                if (!new ConnectionDetector(mActivity).isConnectingToInternet()) {
                    DialogUtils.getAlertBlurDialog(mActivity, "", getString(R.string.dialog_btn_close), getString(R.string.app_name), getString(R.string.message_error_connection), "");
                    ((BaseAppCompatActivity) mActivity).sbLanguage.setCheckedNoEvent(!isChecked);
                    return;
                }
            }
            setLanguage(isChecked);

        });
    }

    /**
     * Tapping a button that is already selected returns early with no request. Offline, an error
     * dialog appears and the selection stays as it was. Otherwise the selection moves to the
     * tapped button.
     */
    @OnClick({R.id.btnEnglishLanguage, R.id.btnThaiLanguage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEnglishLanguage:
                if (btnEnglishLanguage.isSelected())
                    return;
                if (!new ConnectionDetector(mActivity).isConnectingToInternet()) {
                    DialogUtils.getAlertBlurDialog(mActivity, "", getString(R.string.dialog_btn_close), getString(R.string.app_name), getString(R.string.message_error_connection), "");
                    return;
                }
                onUnSelect();
                btnEnglishLanguage.setSelected(true);
                break;
            case R.id.btnThaiLanguage:
                if (btnThaiLanguage.isSelected())
                    return;
                if (!new ConnectionDetector(mActivity).isConnectingToInternet()) {
                    DialogUtils.getAlertBlurDialog(mActivity, "", getString(R.string.dialog_btn_close), getString(R.string.app_name), getString(R.string.message_error_connection), "");
                    return;
                }
                onUnSelect();
                btnThaiLanguage.setSelected(true);
                break;

        }
        // Sends whether Thai is now selected. For example, tapping English while Thai is selected
        // leaves only English selected, so setLanguage(false) sends locale 1033.
        setLanguage(btnThaiLanguage.isSelected());
    }

    /**
     * Clears both buttons, so once the caller selects one, exactly one is selected.
     */
    private void onUnSelect() {
        btnEnglishLanguage.setSelected(false);
        btnThaiLanguage.setSelected(false);
    }

    /**
     * Applies the language locally, then sends it to the server. The locale is stored and applied
     * before the request, and a failed request puts the previous one back.
     */
    private void setLanguage(boolean isSelectLocale) {
        // The same user endpoint takes the new locale as a POST part, and its response is read as
        // a ProfileModel.
        String url = UrlModel.getUrlUser();
        HttpParams params = new HttpParams();
        // Read before SetLocale overwrites it, so the failure callback can put it back.
        final String previousLocale = UserLogin.GetLocale(mActivity);
        // 1054 = Thai, 1033 = English
        if (isSelectLocale) {
            params.addPart("locale", "1054");
            UserLogin.SetLocale(mActivity, "1054");
        } else {
            params.addPart("locale", "1033");
            UserLogin.SetLocale(mActivity, "1033");
        }
        // The language is applied before the request and the loading dialog is shown; both
        // callbacks hide the dialog again.
        LanguageSetting.SetLanguage(mActivity);
        ((BaseAppCompatActivity) mActivity).getDialog(true);
        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int httpcode, Headers headers, String result) {
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        // The token, locale, names and address from the server overwrite the
                        // stored ones, so the locale ends up as the one the server returns, not
                        // necessarily the one sent.
                        ProfileModel data = new Gson().fromJson(result, ProfileModel.class);
                        UserLogin.SetTokenBuzzeBees(mActivity, data.getToken());
                        UserLogin.SetLocale(mActivity, data.getLocale());
                        LanguageSetting.SetLanguage(mActivity);
                        UserLogin.SetFirstName(mActivity, data.getFirstName());
                        UserLogin.SetLastName(mActivity, data.getLastName());
                        UserLogin.SetAddress(mActivity, data.getAddress());
                        BusProvider.getInstance().post(new EventAfterUpdateProfile(true, ((BaseAppCompatActivity) mActivity).mProfile));
                    }

                    @Override
                    public void failure(String url, int httpcode, Headers headers, String result) {
                        super.failure(url, httpcode, headers, result);
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        // A code of 0 skips reading the body as an ErrorDialogModel. Any other
                        // code shows the server's error message before the locale is restored.
                        if (!(httpcode == 0)) {
                            ErrorDialogModel data = new Gson().fromJson(result, ErrorDialogModel.class);
                            ErrorUtils.showErrorMessage(mActivity, data);
                            Logg.i(result);
                        }
                        // Restores the locale captured before the request and applies it again,
                        // which undoes the early change.
                        UserLogin.SetLocale(mActivity, previousLocale);
                        LanguageSetting.SetLanguage(mActivity);
                        BusProvider.getInstance().post(new EventAfterUpdateProfile(true, ((BaseAppCompatActivity) mActivity).mProfile));
                        // Re-syncs the buttons from the stored locale, the one from before the
                        // request.
                        onSetUILanguage();

                    }
                })
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, disconnect is called on the inherited httpRequest.
        httpRequest.disconnect();
    }

    /**
     * Rebuilds the whole header in order: new markers, the language listener, the buttons from the
     * stored locale, version, points, picture and name. It then starts the profile and points
     * reloads, and last sets what shows for the current login mode. The points text is set from
     * storage twice here and again when the reload returns.
     */
    private void onSetUI() {
        onDisplayBadge();
        onClickLanguage();
        onSetUILanguage();
        if (tvVersion != null)
            tvVersion.setText(VersionNameUtil.getVersionName(mActivity));

        if (mActivity != null && !mActivity.isFinishing() && textViewPoints != null)
            textViewPoints.setText(getString(R.string.more_yourpoint) + ": " + MarketPlaceDetailFragment.formatter.format(UserLogin.GetPoints(mActivity)));
        // The picture URL is built from the token by default. In mode 0 it is replaced by the URL
        // built from the Facebook UID.
        String imageProfile = UrlModel.getImageProfile(UserLogin.GetTokenBuzzeBees(mActivity));
        if (UserLogin.GetModeLogin(mActivity) == 0) {
            imageProfile = UrlModel.getImageFacebook(UserLogin.GetFacebookUID(mActivity));
        }
        try {
            if (imgProfile != null) {
                // Skips both the network cache and the memory cache, so every call downloads the
                // picture again and a changed picture appears. Any exception is ignored and the
                // view keeps its placeholder or earlier image.
                Picasso
                        .with(mActivity)
                        .load(imageProfile)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(imgProfile);
            }
        } catch (Exception e) {

        }

        if (textViewDisplayName != null)
            textViewDisplayName.setText(UserLogin.GetFirstName(mActivity) + " " + UserLogin.GetLastName(mActivity));
        if (mActivity != null && !mActivity.isFinishing() && textViewPoints != null)
            textViewPoints.setText(getString(R.string.more_yourpoint) + ": " + MarketPlaceDetailFragment.formatter.format(UserLogin.GetPoints(mActivity)));
        ((BaseAppCompatActivity) mActivity).loadDataProfile(new CallbackProfile() {
            @Override
            public void onProfile(ProfileModel model) {
                if (textViewDisplayName != null)
                    textViewDisplayName.setText(UserLogin.GetFirstName(mActivity) + " " + UserLogin.GetLastName(mActivity));
            }
        });
        ((BaseAppCompatActivity) mActivity).reloadPoint(new CallbackPoints() {
            @Override
            public void onPointSuccess(String points) {
                try {
                    if (mActivity != null && !mActivity.isFinishing() && textViewPoints != null)
                        textViewPoints.setText(getString(R.string.more_yourpoint) + ": " + MarketPlaceDetailFragment.formatter.format(UserLogin.GetPoints(mActivity)));
                } catch (IllegalStateException e) {
                }
            }

            @Override
            public void onFailure(int httpCode, String result) {
            }
        });
        // Mode 0 shows the Facebook badge and logout and hides the Facebook login button; any
        // other mode shows the opposite.
        if (UserLogin.GetModeLogin(mActivity) == 0) {
            imgFacebookBadge.setVisibility(View.VISIBLE);
            contentLogout.setVisibility(View.VISIBLE);
            contentButtonFacebook.setVisibility(View.GONE);
        } else {
            imgFacebookBadge.setVisibility(View.GONE);
            contentLogout.setVisibility(View.GONE);
            contentButtonFacebook.setVisibility(View.VISIBLE);
        }
    }

    private void onSetUILanguage() {
        // Any stored locale other than "1033", including an unknown one, selects Thai. The equals
        // call needs a non-null stored locale.
        if (UserLogin.GetLocale(mActivity).equals("1033")) {
            onUnSelect();
            btnEnglishLanguage.setSelected(true);
        } else {
            onUnSelect();
            btnThaiLanguage.setSelected(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Only calls the base class; no view state is released here.
        super.onDestroyView();
    }

    private void onDisplayBadge() {
        // The stored badge list is JSON text read as a string list. A null result skips the loop,
        // and null entries are skipped.
        ArrayList<String> list = new Gson().fromJson(UserLogin.GetBadgeMoreNewFunction(mActivity), new TypeToken<ArrayList<String>>() {
        }.getType());
        // Markers are only made visible here and never hidden, so a marker already hidden by a tap
        // stays hidden until the view is created again.
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i) != null) {
                // Each entry is tested against four fixed keys. A test passes when the key
                // contains the entry, so the entry "more_profile" shows the profile marker.
                if ("more_profile".toLowerCase().contains(list.get(i))) {
                    tvNewProfile.setVisibility(View.VISIBLE);
                }

                if ("more_following".toLowerCase().contains(list.get(i))) {
                    tvNewFollowing.setVisibility(View.VISIBLE);
                }

                if ("more_notification_setting".toLowerCase().contains(list.get(i))) {
                    tvNewNotification.setVisibility(View.VISIBLE);
                }

                if ("more_lockscreen".toLowerCase().contains(list.get(i))) {
                    tvNewLockScreen.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows the points page in a full-screen translucent dialog holding a WebView. The dialog is
     * not cancelable, so the back key does not close it; the close icon does. Its accept row is
     * hidden. Any exception while building it is printed and no dialog appears.
     */
    public void onClickTerms() {
        try {
            final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            dialog.setContentView(R.layout.dialog_term);
            WebView webView = (WebView) dialog.findViewById(R.id.webView1);
            ImageView imgCancel = (ImageView) dialog.findViewById(R.id.imgCancel);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
            RelativeLayout rl_accept = (RelativeLayout) dialog.findViewById(R.id.content_accept);
            // Hiding the accept row makes the dialog read-only; the close label is set on
            // tvCancel.
            rl_accept.setVisibility(View.GONE);
            tvCancel.setText(getString(R.string.txt_close));
            try {
                WebSettings settings = webView.getSettings();
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
                settings.setSupportMultipleWindows(false);
                settings.setSupportZoom(true);
                // Allows a 5 MB app cache in the activity's cache directory, used with the cache
                // mode below.
                settings.setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
                settings.setAppCachePath(mActivity.getCacheDir().getAbsolutePath());
                settings.setAllowFileAccess(true);
                settings.setAppCacheEnabled(true);
                // Online, normal caching applies. Offline, the mode switches to
                // cache-else-network, so a page loaded before can still show.
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                if (!new ConnectionDetector(mActivity).isConnectingToInternet()) {
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                // The zoom control settings are applied only on Honeycomb or later.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    settings.setBuiltInZoomControls(true);
                    settings.setDisplayZoomControls(false);
                }
                settings.setDefaultTextEncodingName("UTF-8");
                webView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int progress) {

                    }
                });
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                        Logg.d("shouldInterceptRequest WebResourceResponse:url" + url);

                        return super.shouldInterceptRequest(view, url);
                    }
                });
                // Locale "1054" picks the Thai points page; any other locale picks the English
                // one.
                String url = UserLogin.GetLocale(mActivity).equals("1054") ? AppSetting.URL_POINT_TH : AppSetting.URL_POINT_EN;
                // Shows the loading dialog when the page starts and hides it when the page
                // finishes or reports an error, so the dialog does not stay open after a failed
                // load.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        ((BaseAppCompatActivity) mActivity).getDialog(true);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                    }
                });
                webView.loadUrl(url);
            } catch (Exception e) {
            }
            imgCancel.setOnClickListener(v -> dialog.dismiss());
            rl_accept.setOnClickListener(v -> {
                dialog.dismiss();
                UserLogin.SetIsAcceptTerm(mActivity, true);
                if (Buzzebees.buzzebeesNewbie != null) {
                    DialogUtils.getDialogBadgeMission(mActivity, Buzzebees.buzzebeesNewbie.getBadges().get(0).getId(), Buzzebees.buzzebeesNewbie.getBadges().get(0).getPoints(), Buzzebees.buzzebeesNewbie.getBadges().get(0).getName(), Buzzebees.buzzebeesNewbie.getBadges().get(0).getDescription(), StatusAlertDialog.BADGE);
                    Buzzebees.buzzebeesNewbie = null;
                }
            });
            // Centers the dialog window before it is shown.
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(wmlp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the host refresh the points text from the stored value, for example after a points
     * change elsewhere. It uses the same activity and view checks as the other points updates.
     */
    public void setOnChangePoint() {
        if (mActivity != null && !mActivity.isFinishing() && textViewPoints != null)
            textViewPoints.setText(getString(R.string.more_yourpoint) + ": " + MarketPlaceDetailFragment.formatter.format(UserLogin.GetPoints(mActivity)));

    }
}
