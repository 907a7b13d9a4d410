/*
 * Runs the resume-time auth check for an activity: it refreshes the app icon badge, reads the
 * installed version name, then either sends a GET to the version URL or, when a session token is
 * stored, POSTs device details to the device_resume endpoint. The callback stores the returned
 * flags and session values in UserLogin preferences, applies the language, and then reads those
 * stored flags back to decide which blocking dialog to show. The two dialog helpers are public so
 * other screens can reuse them. The logout confirmation is a separate helper that wraps
 * MainActivity.Logout around an optional caller callback.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.PhoneManagerUtil;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackDialog;
import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;

import okhttp3.Headers;

public class OnResumeVersion {

    /**
     * Does not return a result; all outcomes are stored preferences or dialogs raised from the
     * response callback, so the activity must still be alive when that callback runs.
     */
    public static void onAuthData(final Activity mActivity) {

        String versionName = "";
        final String[] macAddress = {""};

        try {

            // The what-sale counter is zeroed first, so the badge ends up showing only the other
            // unread count (for example, 4 + 0 = 4); any exception here is swallowed so badge
            // trouble never blocks the version check.
            if (UserLogin.GetNotificationBadge(mActivity)) {
                UserLogin.SetNotificationWhatSaleUnReadCount(mActivity, 0);
                AppIconNotiUtil.setBadge(mActivity, UserLogin.GetNotificationUnReadCount(mActivity) + UserLogin.GetNotificationWhatSaleUnReadCount(mActivity));
            }


        } catch (Exception e) {

        }

        // If the package lookup fails, versionName stays empty and the client version sent becomes
        // the prefix alone.
        try {
            PackageInfo pInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.d("Can't get versionName:" + e.getMessage());
        }

        HttpParams params = new HttpParams();
        HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
        // Default request is a GET to the version URL with no parameters; the token branch below
        // replaces the URL, method and parameters together.
        String url = UrlModel.getUrlAuthVersion(AppSetting.AUTH_BUZZEBEES_PREFIX + versionName);

        // logged-in users resume the device session instead of only checking the version
        if (!UserLogin.GetTokenBuzzeBees(mActivity).isEmpty()) {
            // The current Facebook SDK token is only sent, and cached in preferences, when the SDK
            // has one.
            if (AccessToken.getCurrentAccessToken() != null) {
                params.addPart("access_token", AccessToken.getCurrentAccessToken().getToken());
                UserLogin.SetTokenFacebook(mActivity, AccessToken.getCurrentAccessToken().getToken());
            }
            params.addPart("client_version", AppSetting.AUTH_BUZZEBEES_PREFIX + versionName);
            params.addPart("uuid", UserLogin.GetDeviceHelper(mActivity));
            params.addPart("os", "android " + Build.VERSION.RELEASE);
            params.addPart("platform", Build.MANUFACTURER + " " + Build.PRODUCT);
            params.addPart("device_noti_enable", UserLogin.GetIsNotificationOn(mActivity));
            params.addPart("device_token", UserLogin.GetFCM_ID(mActivity));
            String androidID = new DeviceHelper(mActivity).getAndroidID();
            // Falls back to the array value only when getAndroidID returns null.
            params.addPart("mac_address", androidID != null ? androidID : macAddress[0]);
            params.addPart("carrier", PhoneManagerUtil.GetSimOperator(mActivity));
            url = AppSetting.API_URL_BUZZEBEES + "api/auth/device_resume";
            method = HttpRequest.HttpMethod.POST;
        }

        // The stored token goes into the header on both paths, so a version-only check sends
        // whatever token value is stored.
        new HttpRequest.Builder().with(mActivity).load(url).params(params).method(method).tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String response) {
                        // Only status 200 is acted on; any other code reaching successfully is
                        // ignored.
                        if (statusCode == 200) {
                            LoginFacebookModel loginFacebookModel = null;
                            LoginFacebookModel.VersionEntity versionEntity = null;

                            // The token is checked again at response time to pick the JSON shape:
                            // the full login model for a session resume, or only the version block
                            // otherwise.
                            if (!UserLogin.GetTokenBuzzeBees(mActivity).isEmpty()) {
                                loginFacebookModel = new Gson().fromJson(response, LoginFacebookModel.class);
                            } else {
                                versionEntity = new Gson().fromJson(response, LoginFacebookModel.VersionEntity.class);
                            }

                            // If a login response has no version block, neither branch runs,
                            // because versionEntity is null on that path, and nothing is stored.
                            if ((loginFacebookModel != null ? loginFacebookModel.getVersion() : null) != null) {
                                // The welcome page time is clamped to at least 1: a value of 0 or
                                // -2 stores 1, while 5 stores 5.
                                UserLogin.SetPromotionPageTime(mActivity, loginFacebookModel.getVersion().getWelcome_page() > 0 ? loginFacebookModel.getVersion().getWelcome_page() : 1);
                                UserLogin.SetIsAllowUse(mActivity, loginFacebookModel.getVersion().getAllow_use());
                                UserLogin.SetIsHasNewVersion(mActivity, loginFacebookModel.getVersion().getHas_new_version());
                                // The session token is overwritten with the one returned by the
                                // server.
                                UserLogin.SetTokenBuzzeBees(mActivity, loginFacebookModel.getToken());
                                UserLogin.SetLocale(mActivity, String.valueOf(loginFacebookModel.getLocale()));
                                UserLogin.SetUserId(mActivity, loginFacebookModel.getUserId());
                                UserLogin.SetCanRedeem(mActivity, loginFacebookModel.getCanRedeem());
                                UserLogin.setShowLockScreen(mActivity, loginFacebookModel.getVersion().is_show_lockscreen());
                            } else if (versionEntity != null) {

                                UserLogin.SetIsAllowUse(mActivity, versionEntity.getAllow_use());
                                UserLogin.SetIsHasNewVersion(mActivity, versionEntity.getHas_new_version());

                            }

                            // Applied after the locale may have been updated above, so the new
                            // language takes effect on this resume.
                            LanguageSetting.SetLanguage(mActivity);

                            // The decision reads the persisted flags, not the parsed response, so
                            // flags left over from an earlier check still raise a dialog when this
                            // response stored nothing.
                            if (!UserLogin.GetIsAllowUse(mActivity)) {
                                showDialogAllowUse(mActivity, mActivity.getString(R.string.app_name), mActivity.getString(R.string.auth_allow_use_message));
                            } else {
                                if (UserLogin.GetIsHasNewVersion(mActivity)) {
                                    showDialogHasNewVersion(mActivity, mActivity.getString(R.string.app_name), mActivity.getString(R.string.auth_has_new_version_message));
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String response) {
                        super.failure(url, statusCode, headers, response);
                        // The base failure handling runs first; the blurred alert only appears
                        // when ErrorUtils reports KEEP_LOGOUT, and the raw response is passed as
                        // its message.
                        if (ErrorUtils.isForceLogout(mActivity, response).equals("KEEP_LOGOUT")) {

                            DialogUtils.getAlertBlurDialog(mActivity, mActivity.getString(R.string.txt_ok), "", "", response, "KEEP_LOGOUT");

                        }
                    }
                }).build();
    }

    /**
     * The device helper value is read before Logout runs, so onAccept receives the value as it was
     * before logging out; callbackDialog may be null.
     */
    public static void showDialogLogout(final Activity mActivity, final boolean isCloseApp, final CallbackDialog callbackDialog) {
        DialogUtils.getAlertBlurDialog(mActivity,
                mActivity.getString(R.string.msg_ok),
                mActivity.getString(R.string.msg_cancel),
                mActivity.getString(R.string.app_name),
                mActivity.getString(R.string.auth_signout),
                "",
                new CallbackDialog() {
                    @Override
                    public void onAccept(String value) {
                        String deviceHelper = UserLogin.GetDeviceHelper(mActivity);
                        MainActivity.Logout(mActivity, isCloseApp);
                        if (callbackDialog != null) {
                            callbackDialog.onAccept(deviceHelper);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callbackDialog != null) {
                            callbackDialog.onCancel();
                        }
                    }
                });
    }


    /**
     * Shows a blocking, non-cancelable dialog with only an OK button; it does nothing if the
     * activity is already finishing.
     */
    public static void showDialogAllowUse(final Activity mActivity, String title, String message) {
        if (mActivity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        builder.setMessage(message)
                .setCancelable(false)

                .setPositiveButton(mActivity.getString(R.string.msg_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        // Logs out and closes the app, then resets the allow flag to true so the
                        // next server check decides again instead of the stored false blocking
                        // every launch.
                        MainActivity.Logout(mActivity, true);

                        String appPackageName = AppSetting.URI_PLAY_STORE;
                        UserLogin.SetIsAllowUse(mActivity, true);
                        try {
                            // Tries the store app via the market scheme first; if no activity
                            // handles it, the same id is opened as a web URL.
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        // The message view is looked up only after show, when the dialog's views exist, to widen
        // its line spacing by 30 pixels.
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setLineSpacing(30, 1);
    }

    /**
     * Rechecks the stored flag, so a call made after the flag was cleared shows nothing; any
     * exception while building or showing the dialog is swallowed.
     */
    public static void showDialogHasNewVersion(final Activity mActivity, String title, String message) {

        if (UserLogin.GetIsHasNewVersion(mActivity)) {

            try {

                if (mActivity != null && !mActivity.isFinishing()) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle(title);
                    builder.setMessage(message)
                            .setCancelable(false)

                            .setPositiveButton(mActivity.getString(R.string.msg_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Both buttons clear the flag, so the prompt appears once per
                                    // response that sets it, whether the user updates or cancels.
                                    UserLogin.SetIsHasNewVersion(mActivity, false);
                                    String appPackageName = AppSetting.URI_PLAY_STORE;
                                    try {
                                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }
                            })
                            .setNegativeButton(mActivity.getString(R.string.msg_cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    UserLogin.SetIsHasNewVersion(mActivity, false);
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    TextView textView = (TextView) alert.findViewById(android.R.id.message);
                    textView.setLineSpacing(30, 1);

                }

            } catch (Exception ignored) {

            }
        }
    }

}
