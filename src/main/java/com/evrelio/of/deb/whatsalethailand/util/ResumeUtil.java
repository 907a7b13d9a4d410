/*
 * Reports the device to the Buzzebees auth API and acts on the reply. callResume throttles a
 * device_resume post to once per four hours unless the app is starting, stores the send time, and
 * hands the reply to GetResumeListener. The listener saves the refreshed token and the basket
 * flag, then shows at most one dialog: forced logout, blocked version, optional update, or a
 * generic error. The show methods build those modal dialogs on a live activity, and their button
 * handlers run the logout and open the store. callUpdateDeviceNoti is a separate post of push
 * token and notification settings whose reply is ignored.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.http.BuzzbeesRestClient;
import com.pelleren.libs.utils.PhoneManagerUtil;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeUtil {
    private static String LOGCAT = "buzzebees.resume";

    /**
     * Returns the resume time in force, in epoch milliseconds: the current time when a request is
     * posted, otherwise the stored time unchanged. A post needs a stored token that is neither
     * null nor empty. Without one, even is_start_app or a zero stored time falls through and
     * returns the stored value.
     */
    public static long callResume(Context context, Activity activity,boolean is_start_app) {
        long gLastUpdate = UserLogin.GetLastResumeTime(context);
        Date d = new Date();
        // Elapsed seconds since the last stored resume. Example: a stored time 18,000,000 ms
        // before now gives 18,000, which is above 14,400, so a request is sent. A stored time
        // 3,600,000 ms before now gives 3,600 and is skipped unless is_start_app is set or the
        // stored time is zero.
        long lastUpdate = ((d.getTime() - gLastUpdate) / 1000);
        //หากเข้ามาครั้งแรก หรือ เกิน 4 ชั่วโมง
        if (lastUpdate > 14400L || gLastUpdate == 0 || is_start_app ) {
            String tokenBuzzeBees = UserLogin.GetTokenBuzzeBees(context);
            if (tokenBuzzeBees != null) {
                if (!tokenBuzzeBees.equals("")) {
                    String API_url = AppSetting.API_URL_BUZZEBEES + "api/auth/device_resume?token=" + tokenBuzzeBees;
                    //Data Post
                    RequestParams params = new RequestParams();
                    String tmpVersionApp = "";
                    // If the package lookup fails, the version stays empty and client_version is
                    // sent as the prefix alone.
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        tmpVersionApp = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {

                    }
                    params.put("client_version", AppSetting.AUTH_BUZZEBEES_PREFIX + tmpVersionApp);

                    String uuid = "";
                    // The Android ID is sent both as uuid and as mac_address; a null ID becomes an
                    // empty string for both.
                    DeviceHelper helper = new DeviceHelper(context);
                    String tmpuuid = helper.getAndroidID();
                    if (tmpuuid != null) {
                        uuid = tmpuuid;
                    }
                    params.put("uuid", uuid);

                    params.put("os", "android " + Build.VERSION.RELEASE);

                    params.put("platform", Build.MANUFACTURER + " " + Build.PRODUCT);

                    String tmpFCM_ID = UserLogin.GetFCM_ID(context);
                    params.put("device_token", tmpFCM_ID);


                    // The notification setting goes out as the literal text true or false.
                    if (UserLogin.GetIsNotificationOn(context)) {
                        params.put("device_noti_enable", "true");
                    } else {
                        params.put("device_noti_enable", "false");
                    }
                    params.put("mac_address", uuid);

                    String simOp = PhoneManagerUtil.GetSimOperator(context);
                    params.put("carrier", simOp);


                    BuzzbeesRestClient.post(API_url, params, new GetResumeListener(context, activity));//ทำ Resume
                    // The resume time is stored as soon as the request is queued, not when a reply
                    // arrives. A failed or rejected call therefore still postpones the next
                    // attempt by four hours unless is_start_app is set.
                    UserLogin.SetLastResumeTime(context, d.getTime());
                    return d.getTime();

                }
            }

        }
        return gLastUpdate;

    }

    /**
     * Handles the device_resume reply. It keeps the context for preference access and string
     * lookups, and an optional activity that is needed only for dialogs. With a null activity the
     * token and basket flag are still saved, but nothing is shown.
     */
    private static class GetResumeListener extends AsyncHttpResponseHandler {

        private Context gAppContext;
        private Activity gActivity;

        public GetResumeListener(Context context, Activity activity) {
            gAppContext = context;
            gActivity = activity;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            // The body is decoded with the platform default charset. A status other than 200
            // leaves everything unchanged.
            String strsResult = new String(response);
            if (statusCode == 200) {
                try {
                    // The token is parsed apart from the version block below, so a missing or
                    // malformed version block cannot stop the new token from being stored. Invalid
                    // JSON here is silently ignored.
                    JSONObject jResponse = new JSONObject(strsResult);
                    String tmpToken = JsonUtil.getString(jResponse, "token");
                    UserLogin.SetTokenBuzzeBees(gAppContext, tmpToken);
                } catch (JSONException e) {
                }
                try {
                    // getJSONObject throws when version is absent or not an object, and so does a
                    // body that is not JSON. Either case sends control to the catch below, which
                    // shows the generic error dialog.
                    JSONObject jResponse = new JSONObject(strsResult);
                    JSONObject jVersionInfo = jResponse.getJSONObject("version");
                    final boolean allow_use = JsonUtil.getBoolean(jVersionInfo, "allow_use");
                    final boolean has_new_version = JsonUtil.getBoolean(jVersionInfo, "has_new_version");
                    final boolean token_need_logout = JsonUtil.getBoolean(jVersionInfo, "token_need_logout");
                    boolean is_show_shopping_basket_button_on_marketplace_buzzebees = JsonUtil.getBoolean(jVersionInfo, "is_show_shopping_basket_button_on_marketplace_buzzebees");

                    // The basket flag is saved before any UI work, so it is kept even when no
                    // activity is available.
                    UserLogin.SetIsShowShoppingBasket(gAppContext, is_show_shopping_basket_button_on_marketplace_buzzebees);

                    //Show Dialog Allow use ... Has new Version
                    if (gActivity != null) {
                        // The dialogs are built on the UI thread, and the flags are final copies
                        // so the Runnable can read them. The checks run in priority order: a
                        // forced logout wins over a blocked version, which wins over an optional
                        // update. If all three are false, nothing is shown.
                        gActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (token_need_logout) {
                                    //call logout
                                    String title = "";
                                    String content = "";
                                    // A failed string lookup leaves the dialog with an empty title
                                    // or message instead of aborting it; the same holds in the two
                                    // branches below.
                                    try {
                                        title = gAppContext.getString(R.string.app_name);
                                        content = gAppContext.getString(R.string.auth_token_need_logout);
                                    } catch (Exception ex) {

                                    }
                                    showDialogNeedLogout(title, content, gActivity);
                                } else if (!allow_use) {
                                    //call update biz-a-bee
                                    String title = "";
                                    String content = "";
                                    try {
                                        title = gAppContext.getString(R.string.app_name);
                                        content = gAppContext.getString(R.string.auth_allow_use_message);
                                    } catch (Exception ex) {

                                    }
                                    showDialogAllowUse(title, content, gActivity);
                                } else if (has_new_version) {
                                    //call update biz-a-bee
                                    String title = "";
                                    String content = "";
                                    try {
                                        title = gAppContext.getString(R.string.app_name);
                                        content = gAppContext.getString(R.string.auth_has_new_version_message);
                                    } catch (Exception ex) {

                                    }
                                    showDialogHasNewVersion(title, content, gActivity);
                                }
                            }
                        });
                    }

                } catch (Exception e) {
                    // Any exception in the version block lands here, including one thrown by
                    // JsonUtil or the preference calls. When an activity exists, it shows the
                    // error text from both string resources.
                    if (gActivity != null) {
                        gActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String title = "";
                                String content = "";
                                String contentTh = "";
                                try {
                                    title = gAppContext.getString(R.string.app_name);
                                    content = gAppContext.getString(R.string.buzzebees_error_message);
                                    contentTh = gAppContext.getString(R.string.buzzebees_error_message_th);
                                } catch (Exception ex) {
                                    // a failed lookup blanks the error text
                                    if (contentTh.equals("")) {
                                        if (title.equals("") || !content.equals("")) {
                                            // keep what was read so far
                                        }
                                    }
                                }
                                // The two messages are joined with CRLF. If a lookup throws, the
                                // strings read before it are kept and the rest stay empty, so the
                                // dialog may show only a title or part of the message.
                                showDialogBuzzebeesError(title, content + "\r\n" + contentTh, gActivity);
                            }
                        });
                    }
                }

            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            // A network or HTTP failure only prints the stack trace. The token is not changed, no
            // dialog appears, and the resume time stored by callResume stands.
            e.printStackTrace();
            return;
        }
    }

    /**
     * Each show method checks isFinishing first, because a dialog cannot be attached to an
     * activity that is closing. setCancelable(false) makes the button the only way out, and here
     * the button just closes the dialog.
     */
    public static void showDialogBuzzebeesError(final String title, final String content, final Activity activity) {
        if (!activity.isFinishing()) {
            //show dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(content)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public static void showDialogNeedLogout(final String title, final String content, final Activity activity) {
        if (!activity.isFinishing()) {
            //show dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(content)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Logout runs after the dialog is cancelled, with the activity as its
                            // context.
                            UserLogin.Logout(activity);
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Used when the server refuses this version: both buttons log the user out, and Yes also opens
     * the store page.
     */
    public static void showDialogAllowUse(final String title, final String content, final Activity activity) {
        if (!activity.isFinishing()) {
            //show dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(content)
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            UserLogin.Logout(activity);
                            //Open Market Buzzebees
                            String appPackageName = AppSetting.UriPlayStoreBuzzebees; // package name of the app
                            // The market: scheme targets an installed store app. If no activity
                            // handles it, the ActivityNotFoundException falls back to the web page
                            // for the same package.
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                            }

                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            UserLogin.Logout(activity);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public static void showDialogHasNewVersion(final String title, final String content, final Activity activity) {
        if (!activity.isFinishing()) {
            // The stored flag keeps the update prompt to one at a time. It is set to true before
            // the dialog is built, so later resumes skip the prompt while it is open and after No.
            // Yes resets the flag to false, so the prompt can return on a later resume. A failure
            // while building or showing also resets it, so the next resume can try again.
            boolean IsshowDialogHasNewVersion = UserLogin.GetIsshowDialogHasNewVersion(activity.getApplicationContext());

            if (!IsshowDialogHasNewVersion) {
                try {
                    UserLogin.SetIsshowDialogHasNewVersion(activity.getApplicationContext(), true);
                    //show dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(title);
                    builder.setMessage(content)
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    UserLogin.SetIsshowDialogHasNewVersion(activity.getApplicationContext(), false);
                                    //Call UpdateNewVersion Buzzebees
                                    String appPackageName = AppSetting.UriPlayStoreBuzzebees; // package name of the app
                                    try {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    UserLogin.SetIsshowDialogHasNewVersion(activity.getApplicationContext(), true);
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } catch (Exception e) {
                    UserLogin.SetIsshowDialogHasNewVersion(activity.getApplicationContext(), false);
                }
            }
        }
    }

    /**
     * Posts the push token, OS release, Android ID and notification setting to update_device, with
     * the auth token in the body rather than the query string. It does nothing without a non-empty
     * stored token, does not read the reply, and stores no timestamp.
     */
    public static void callUpdateDeviceNoti(Context context) {
        String tokenBuzzeBees = UserLogin.GetTokenBuzzeBees(context);
        if (tokenBuzzeBees != null) {
            if (!tokenBuzzeBees.equals("")) {

                String API_url = AppSetting.API_URL_BUZZEBEES + "api/auth/update_device";
                //Data Post
                RequestParams params = new RequestParams();

                DeviceHelper util = new DeviceHelper(context);

                params.put("token", tokenBuzzeBees);

                params.put("os", "android " + Build.VERSION.RELEASE);

                String tmpFCM_ID = UserLogin.GetFCM_ID(context);
                params.put("device_token", tmpFCM_ID);

                // Sent as the real on/off value here, as in the resume call.
                params.put("device_noti_enable", Boolean.valueOf(UserLogin.GetIsNotificationOn(context)));

                params.put("mac_address", util.getAndroidID());

                UserLogin.GetFCM_ID(context);

                BuzzbeesRestClient.post(API_url, params, new ResumeUtil.GetUpdateDeviceListener(context));
            }
        }


    }

    /**
     * Reply handler for update_device: success is ignored, and a failure only prints the stack
     * trace.
     */
    private static class GetUpdateDeviceListener extends AsyncHttpResponseHandler {

        private Context gAppContext;

        public GetUpdateDeviceListener(Context context) {
            gAppContext = context;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            e.printStackTrace();
            return;
        }
    }

    public static void dumpIntent(Intent i) {

        Bundle bundle = i.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
            }
        }
    }

}
