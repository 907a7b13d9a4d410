/*
 * Signs a user in through Facebook and then through the app's own auth server, storing the results
 * in UserLogin. onAuthFacebook runs the Facebook login and a Graph "me" request, then hands the
 * profile JSON to the caller. onLoginBzbs posts device and app details to the auth URL and, on a
 * 200 response, saves tokens, locale, points and version flags. It then chains loadInterested,
 * which saves the followed agency tags. Only after that second request does the caller hear
 * success. Every method casts the given Activity to BaseAppCompatActivity, so any other activity
 * type throws ClassCastException.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.PhoneManagerUtil;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.Buzzebees;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackAuthLogin;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackAuthLoginFacebook;
import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleAgencyModel;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONObject;

public class AuthLoginAction {
    public void onAuthFacebook(Activity mActivity, CallbackAuthLoginFacebook callback) {
        ((BaseAppCompatActivity) mActivity).callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(mActivity, BaseAppCompatActivity.PERMISSIONS);
        LoginManager.getInstance().registerCallback(((BaseAppCompatActivity) mActivity).callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A connectivity check happens only after Facebook reports success; when offline,
                // a dialog is shown and the callback is never called.
                if (!((BaseAppCompatActivity) mActivity).isConnectInternet()) {
                    DialogUtils.getAlertBlurDialog(mActivity, mActivity.getString(R.string.txt_close), "", "", mActivity.getString(R.string.result_internet_connection_error_message), "");
                } else {
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            if (response.getError() != null) {
                                if (callback != null) {
                                    callback.onFailure(object, response);
                                }
                            } else {
                                // The Facebook id is saved before the caller is notified;
                                // optString gives an empty string when the profile has no "id".
                                UserLogin.SetFacebookUID(mActivity, object.optString("id"));
                                if (callback != null) {
                                    callback.onLoginSuccess(object, response);
                                }
                            }
                        }
                    });

                    request.executeAsync();
                }
            }


            @Override
            public void onCancel() {
                if (callback != null) callback.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                if (callback != null) callback.onError();
            }
        });
    }

    /**
     * True only when both the wallet token and the BuzzeBees token pass ValidateUtils.notNull; a
     * user with only one of them counts as not signed in.
     */
    public static boolean checkAuthSuccess(Context mContext) {
        return ValidateUtils.notNull(UserLogin.getWalletToken(mContext)) && ValidateUtils.notNull(UserLogin.GetTokenBuzzeBees(mContext));
    }

    /**
     * The caller's callback receives onLoginSuccess only after both this POST and loadInterested
     * finish; a failure in either request reaches onFailure instead.
     */
    public void onLoginBzbs(Activity mActivity, CallbackAuthLogin callback) {
        HttpParams params = new HttpParams();
        // 0 = Facebook account login
        if (AppSetting.ACCOUNT_USER == 0) {
            // Precondition: a Facebook login must already hold a current access token, because
            // getCurrentAccessToken() returns null otherwise and getToken() would throw.
            params.addPart("access_token", AccessToken.getCurrentAccessToken().getToken());
            UserLogin.SetTokenFacebook(mActivity, AccessToken.getCurrentAccessToken().getToken());
        }

        String versionName = "";
        try {
            PackageInfo info = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            // If the package lookup fails, versionName stays "", so client_version is just
            // AUTH_BUZZEBEES_PREFIX with nothing appended.
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        params.addPart("app_id", AppSetting.APP_ID_FACEBOOK);
        params.addPart("client_version", AppSetting.AUTH_BUZZEBEES_PREFIX + versionName);
        params.addPart("uuid", UserLogin.GetDeviceHelper(mActivity));
        params.addPart("os", "android " + Build.VERSION.RELEASE);
        params.addPart("platform", Build.MANUFACTURER + " " + Build.PRODUCT);

        params.addPart("device_noti_enable", UserLogin.GetIsNotificationOn(mActivity));
        params.addPart("device_token", UserLogin.GetFCM_ID(mActivity));
        String mac = new DeviceHelper(mActivity).getAndroidID();
        // A null Android ID is sent as an empty string rather than skipped, so the part is always
        // present.
        params.addPart("mac_address", mac != null ? mac : "");
        params.addPart("carrier", (PhoneManagerUtil.GetSimOperator(mActivity)));
        ((BaseAppCompatActivity) mActivity).getDialog(true);
        new HttpRequest.Builder().with(mActivity)
                .load(UrlModel.getUrlAuthLogin(AppSetting.ACCOUNT_USER))
                .params(params)
                .method(HttpRequest.HttpMethod.POST)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String requestId, int statusCode, Headers headers, String result) {
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        // Only a 200 status is processed here; any other code reaching this
                        // handler leaves stored state and the dialog as they are, and the callback
                        // is not called.
                        if (statusCode == 200) {
                            // Login mode is 0 for Facebook accounts and 1 for every other
                            // ACCOUNT_USER value.
                            if (AppSetting.ACCOUNT_USER == 0) {
                                UserLogin.SetModeLogin(mActivity, 0);
                            } else {
                                UserLogin.SetModeLogin(mActivity, 1);
                            }

                            // Version, detail, buzzebees and updated_points are optional in the
                            // response and null-checked, while token, locale, user id and
                            // canRedeem are stored unconditionally.
                            LoginFacebookModel details = new Gson().fromJson(result, LoginFacebookModel.class);
                            if (details.getVersion() != null) {
                                UserLogin.SetIsAllowUse(mActivity, details.getVersion().getAllow_use());
                                UserLogin.SetIsHasNewVersion(mActivity, details.getVersion().getHas_new_version());
                            }

                            if (ValidateUtils.notNull(details.getDetail())) {
                                UserLogin.setWalletToken(mActivity, ValidateUtils.value(details.getDetail().getEwalletToken()));
                            }
                            if (details.getBuzzebees() != null) {
                                if (details.getBuzzebees().getBadges() != null) {
                                    // The static newbie data is replaced only when badges are
                                    // present; otherwise the value from a previous login stays.
                                    Buzzebees.buzzebeesNewbie = details.getBuzzebees();
                                }
                            }

                            UserLogin.SetTokenBuzzeBees(mActivity, details.getToken());
                            // String concatenation turns a null locale into the text "null", for
                            // example "" + null gives "null".
                            UserLogin.SetLocale(mActivity, "" + details.getLocale());
                            UserLogin.SetUserId(mActivity, details.getUserId());

                            UserLogin.SetCanRedeem(mActivity, details.getCanRedeem());
                            // Runs after SetLocale, so it is called once the new locale has been
                            // stored.
                            LanguageSetting.SetLanguage(mActivity);
                            if (details.getUpdated_points() != null) {
                                UserLogin.SetPoints(mActivity, details.getUpdated_points().getPoints());
                            }
                            // The token saved above is the one loadInterested sends in its header,
                            // so this call must stay after SetTokenBuzzeBees.
                            loadInterested(mActivity, callback, details);
                        }
                    }

                    @Override
                    public void failure(String requestId, int statusCode, Headers headers, String result) {
                        super.failure(requestId, statusCode, headers, result);
                        if (result != null) { // Error
                            Logg.e("ERROR LOGIN:= " + statusCode + ", result:= " + result);
                            ((BaseAppCompatActivity) mActivity).getDialog(false);
                            ErrorUtils.showErrorMessage(mActivity, result);
                            Logg.i(result);
                            if (callback != null) {
                                callback.onFailure(statusCode, result);
                            }
                        }
                    }
                }).build();
    }

    /**
     * Fetches the agencies the user follows and stores their tags, then reports the login to the
     * caller with the raw list body and the parsed login details.
     */
    private void loadInterested(Activity mActivity, CallbackAuthLogin callback, LoginFacebookModel details) {
        ((BaseAppCompatActivity) mActivity).getDialog(true);
        String urlDate = UrlModel.getInterestedAgencyListByUserUrl();
        Logg.i(urlDate);

        new HttpRequest.Builder().with(mActivity)
                .load(urlDate)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String requestId, int statusCode, Headers headers, String result) {
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        Logg.i("result:= " + result);

                        // The body is read as a JSON array of agencies through a TypeToken so Gson
                        // builds WhatSaleAgencyModel elements.
                        ArrayList<WhatSaleAgencyModel> datas = new Gson().fromJson(result, new TypeToken<ArrayList<WhatSaleAgencyModel>>() {
                        }.getType());

                        List<String> tagList = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            tagList.add(datas.get(i).getTag());
                        }
                        // Tags are stored as one JSON array string, for example agencies tagged
                        // "a" and "b" are saved as ["a","b"].
                        UserLogin.SetFollowing(mActivity, new Gson().toJson(tagList));

                        if (callback != null) {
                            // The first argument is the interest-list response body, not the login
                            // response.
                            callback.onLoginSuccess(result, details);
                        }
                    }

                    // When the interest list fails, the dialog is closed and a warning
                    // logged. The login callback gets a failure.
                    @Override
                    public void failure(String requestId, int statusCode, Headers headers, String result) {
                        super.failure(requestId, statusCode, headers, result);
                        ((BaseAppCompatActivity) mActivity).getDialog(false);
                        Logg.w("Code:= " + statusCode + ", result:= " + result);
                        if (callback != null) {
                            // By this point tokens, locale and points from the login are already
                            // saved, so a failure here reports onFailure while UserLogin still
                            // holds the new session.
                            callback.onFailure(statusCode, result);
                        }
                    }
                }).build();
    }
}
