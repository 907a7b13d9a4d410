/*
 * Signs a user in by device IMEI, contract number, username and password, merchant credentials,
 * Line token or Facebook, and requests forgotten-password resets. Each login method hands its
 * arguments to an AuthUtils call and wraps the reply in a callback that forwards to the caller's
 * callback with a fixed LoginType. Facebook login is a chain: loginWithFacebook starts the SDK
 * login, onActivityResult feeds the result into ShareUtils.callbackManager, and onSuccess runs a
 * Graph "me" request. That request's reply calls loginFacebook or loginFacebookWithSavedImei.
 * Password resets go through a ChangeProfilePresenter, which initialBase creates and setupBase
 * then binds to a view.
 */
package com.pelleren.libs.base_bzbs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelleren.libs.kt_lang.auth.AuthCallback;
import com.pelleren.libs.kt_lang.auth.AuthLoginCallback;
import com.pelleren.libs.kt_lang.auth.AuthLoginFacebookCallback;
import com.pelleren.libs.kt_lang.profile.ChangeProfileMVP;
import com.pelleren.libs.kt_lang.profile.ChangeProfilePresenter;
import com.pelleren.libs.listener.OnForgotPasswordCallback;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.models.profile.ChangeMobileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ShareUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BzbsBaseLoginActivity extends BzbsBase {
    private ChangeProfileMVP.Presenter presenter;
    /**
     * True from the start of loginWithFacebook until a Graph reply carries a usable access token.
     * While it is true, onActivityResult sends non-null results to the Facebook callback manager
     * instead of onResultCallbackListener. It stays true if the login is cancelled, fails or
     * yields no token.
     */
    private boolean isLoginFacebook;
    /**
     * Set just before a Facebook login request is sent, and cleared when loginFacebook,
     * loginFacebookWithSavedImei or loginLine gets a reply. A Graph reply that arrives while it is
     * set is ignored, so a repeated reply does not send a second request.
     */
    private boolean isCallLogin;
    /**
     * Callback of the latest forgotPassword call. A second call before the first finishes replaces
     * it, and the view's hideProgress sets it to null.
     */
    private OnForgotPasswordCallback onForgotPasswordCallback;

    /**
     * Read permissions that loginWithFacebook requests on every call.
     */
    public final static List<String> PERMISSIONS = Arrays.asList("public_profile", "email");
    /**
     * Requested in addition only when loginWithFacebook gets publish_actions as true.
     */
    public final static List<String> PERMISSIONS_ACTION = Arrays.asList("publish_actions");

    /**
     * Stores into the inherited field that onActivityResult falls back to for results that are not
     * Facebook login results.
     */
    public void setOnResultCallbackListener(onActivityResultCallback onResultCallbackListener) {
        this.onResultCallbackListener = onResultCallbackListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // While a Facebook login is running, results go to the SDK's callback manager
        if (isLoginFacebook && data != null) {
            ShareUtils.callbackManager.onActivityResult(requestCode, resultCode, data);

        } else {
            // This branch is also taken when a Facebook login is running but data is null. The
            // listener is reached through DeleyUtils.handler with 0.2 rather than called at once,
            // and with no listener set the result is dropped.
            DeleyUtils.handler(() -> {
                if (onResultCallbackListener != null) {
                    onResultCallbackListener.onResult(requestCode, resultCode, data);
                }
            }, 0.2);
        }

    }

    /**
     * Must run before setupBase and before either forgotPassword overload, since all of them
     * dereference presenter.
     */
    protected void initialBase() {
        presenter = new ChangeProfilePresenter(BzbsBaseLoginActivity.this);
    }

    protected void setupBase() {
        // Only the forgot-password events are forwarded. The change-password and change-mobile
        // results and alertInternet are ignored.
        ChangeProfileMVP.View view = new ChangeProfileMVP.View() {
            @Override
            public void successChangePassword(final ResponseModel responseModel) {

            }

            @Override
            public void successChangePasswordByForgotPassword(final ResponseModel responseModel) {

            }

            @Override
            public void successChangeMobileNumber(final ResponseModel responseModel, final ChangeMobileModel model) {

            }

            @Override
            public void failureChangePassword(final ResponseModel responseModel) {

            }

            @Override
            public void failureChangePasswordByForgotPassword(final ResponseModel responseModel) {

            }

            @Override
            public void failureChangeMobileNumber(final ResponseModel responseModel) {

            }

            @Override
            public void responseForgotPwd(final boolean isSuccess, final ResponseModel responseModel) {
                if (onForgotPasswordCallback != null) {
                    onForgotPasswordCallback.result(isSuccess, responseModel);
                }
            }

            @Override
            public void showProgress() {
                if (onForgotPasswordCallback != null) {
                    onForgotPasswordCallback.showProgress();
                }
            }

            @Override
            public void hideProgress() {
                if (onForgotPasswordCallback != null) {
                    onForgotPasswordCallback.hideProgress();
                }
                // Cleared after forwarding, so events the presenter reports after hideProgress no
                // longer reach the caller's callback.
                onForgotPasswordCallback = null;
            }

            @Override
            public void alertInternet() {

            }
        };

        presenter.initView(view);
    }

    /**
     * Both overloads store the callback before calling the presenter, because the view forwards
     * replies only through the field. This one sends id and email; the other also sends mobile.
     */
    public void forgotPassword(final String id, final String email, final OnForgotPasswordCallback onForgotPasswordCallback) {
        this.onForgotPasswordCallback = onForgotPasswordCallback;
        presenter.callServiceForgotPwd(id, email);
    }

    public void forgotPassword(final String id, final String mobile, final String email, final OnForgotPasswordCallback onForgotPasswordCallback) {
        this.onForgotPasswordCallback = onForgotPasswordCallback;
        presenter.callServiceForgotPwd(id, mobile, email);
    }

    /**
     * deviceImei fills the argument slot that loginFacebook uses for deviceUUID and
     * loginWithUsernamePassword uses for fcmToken. The token, username, password and params slots
     * are null, and the reply is reported as LoginType.Device.
     */
    public void loginWithDevice(Context context, String urlBzbs, String xAppId, String authorization, String deviceImei,
                                AuthLoginCallback callback) {
        AuthUtils.authLoginWithOutImei(context, urlBzbs, xAppId, authorization, null, null, null, null, deviceImei, null,
                new AuthCallback() {
                    @Override
                    public void success(final ResponseModel result, final LoginFacebookModel login) {
                        callback.success(result, login, LoginType.Device);
                    }

                    @Override
                    public void failure(final ResponseModel result) {
                        callback.failure(result);
                    }
                });
    }

    public void loginWithDeviceContractNumber(Context context, String urlBzbs, String xAppId, String authorization, String deviceImei,
                                              String contractNo, String contractNumber,
                                              String fcmToken, AuthLoginCallback callback) {
        AuthUtils.authLoginContractNumber(context, urlBzbs, xAppId, authorization, deviceImei,
                contractNo, contractNumber,
                fcmToken, new AuthLoginCallback() {
                    @Override
                    public void success(final ResponseModel result, final LoginFacebookModel login, final LoginType loginType) {
                        // Whatever login type AuthUtils reports is replaced by LoginType.Device.
                        callback.success(result, login, LoginType.Device);
                    }

                    @Override
                    public void failure(final ResponseModel result) {
                        callback.failure(result);
                    }
                });
    }

    public void loginWithFacebook(String urlBzbs, String xAppId, String authorization, String deviceUUID, String deviceImei,
                                  boolean publish_actions, String fcmToken, HttpParams params, AuthLoginFacebookCallback callback) {
        // Without a network it returns at once, and callback is never called.
        if (NetUtil.isNotNetworkAvailable(this)) {
            return;
        }
        isLoginFacebook = true;
        // Logging out first clears any earlier Facebook session. A fresh CallbackManager is then
        // put in ShareUtils.callbackManager, which is the one onActivityResult feeds.
        LoginManager.getInstance().logOut();
        ShareUtils.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this, PERMISSIONS);
        // With publish_actions true, a second login with publish permissions follows the read
        // login.
        if (publish_actions) {
            LoginManager.getInstance().logInWithPublishPermissions(this, PERMISSIONS_ACTION);
        }

        // Registering after the login calls still comes before the result, which arrives later
        // through onActivityResult and callbackManager.
        LoginManager.getInstance().registerCallback(ShareUtils.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The reply to the "me" request, not the login result itself, starts the service
                // call. A Graph error, or isCallLogin already set, makes the reply do nothing.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    try {
                        if (response.getError() == null) {
                            if (isCallLogin) {
                                return;
                            }
                            FacebookSdk.isInitialized();
                            if (object.has("id")) {
                                try {
                                    // The Facebook id is stored even when no login request
                                    // follows.
                                    UserPref.Put.facebookId(object.getString("id"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // With no current access token, or an empty token, it returns.
                            // isLoginFacebook stays true and the callback is not called.
                            if (ValidateUtils.emptyOrNull(AccessToken.getCurrentAccessToken())) {
                                return;
                            }
                            if (ValidateUtils.emptyOrNull(AccessToken.getCurrentAccessToken().getToken())) {
                                return;
                            }

                            // The flags switch before the request so that a repeated Graph reply
                            // is ignored and later activity results go to
                            // onResultCallbackListener.
                            isCallLogin = true;
                            isLoginFacebook = false;
                            showProgress();
                            UserPref.Put.tokenFacebook(AccessToken.getCurrentAccessToken().getToken());
                            // A non-empty deviceImei selects the saved-IMEI login, which gets
                            // fcmToken in its appName parameter. Otherwise the request is sent
                            // without the IMEI and without fcmToken.
                            if (ValidateUtils.notEmptyOrNull(deviceImei)) {
                                loginFacebookWithSavedImei(BzbsBaseLoginActivity.this, urlBzbs, xAppId, authorization,
                                        AccessToken.getCurrentAccessToken().getToken(), deviceUUID, deviceImei, params, object,
                                        fcmToken, callback);
                            } else {
                                loginFacebook(BzbsBaseLoginActivity.this, urlBzbs, xAppId, authorization,
                                        AccessToken.getCurrentAccessToken().getToken(), deviceUUID, params, object, callback);
                            }
                        }

                    } catch (Exception e) {
                        // An exception in the reply handler is only logged, so the caller is not
                        // told.
                        Logg.w("Exception:= " + e);
                    }
                });


                Bundle parameters = new Bundle();
                // The fields requested from the Graph API. The JSON reply is passed back to the
                // caller as object.
                parameters.putString("fields", "id,name,first_name,last_name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();

            }

            // A cancel or an error does not reach the caller's callback in any form; an error is
            // only logged.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {
                Logg.i(e.getMessage());
            }
        });

    }

    /**
     * Sends the Facebook token in the token_id slot along with deviceUUID and params. Both
     * outcomes reset isCallLogin and hide the progress shown in loginWithFacebook, then forward
     * the result with the Graph JSON object.
     */
    private void loginFacebook(Context context, String urlBzbs, String xAppId, String authorization,
                               String token_id, String deviceUUID,
                               HttpParams params, JSONObject object, AuthLoginFacebookCallback callback) {
        AuthUtils.authLoginWithOutImei(context, urlBzbs, xAppId, authorization, null, token_id, null, null,
                deviceUUID, params, new AuthCallback() {
                    @Override
                    public void success(final ResponseModel result, final LoginFacebookModel login) {
                        isCallLogin = false;
                        hideProgress();
                        callback.success(result, login, LoginType.Facebook, object);
                    }

                    @Override
                    public void failure(final ResponseModel result) {
                        isCallLogin = false;
                        hideProgress();
                        callback.failure(result, object);
                    }
                });
    }

    /**
     * Unlike the Facebook path, it shows no progress and does not set isCallLogin, yet both
     * outcomes clear the flag and hide progress. lineToken goes as a trailing argument rather than
     * in the token slot. object is returned unchanged to the caller with LoginType.Line.
     */
    public void loginLine(Context context, String urlBzbs, String xAppId, String authorization,
                          String lineToken, String deviceUUID,
                          HttpParams params, JSONObject object, AuthLoginFacebookCallback callback) {
        AuthUtils.authLoginWithOutImei(context, urlBzbs, xAppId, authorization, null, null, null, null,
                deviceUUID, params, new AuthCallback() {
                    @Override
                    public void success(final ResponseModel result, final LoginFacebookModel login) {
                        isCallLogin = false;
                        hideProgress();
                        callback.success(result, login, LoginType.Line, object);
                    }

                    @Override
                    public void failure(final ResponseModel result) {
                        isCallLogin = false;
                        hideProgress();
                        callback.failure(result, object);
                    }
                }, lineToken);
    }

    /**
     * Like loginFacebook, but through authLoginWithSavedImei, which also receives deviceImei and
     * appName.
     */
    private void loginFacebookWithSavedImei(Context activity, String urlBzbs, String xAppId, String authorization, String token_id,
                                            String deviceUUID, String deviceImei,
                                            HttpParams httpParams, JSONObject object, String appName,
                                            AuthLoginFacebookCallback callback) {
        AuthUtils.authLoginWithSavedImei(activity, urlBzbs, xAppId, authorization, null, token_id, null, null,
                deviceUUID, deviceImei, httpParams, appName,
                new AuthCallback() {
                    @Override
                    public void success(final ResponseModel result, final LoginFacebookModel login) {
                        isCallLogin = false;
                        hideProgress();
                        callback.success(result, login, LoginType.Facebook, object);
                    }

                    @Override
                    public void failure(final ResponseModel result) {
                        isCallLogin = false;
                        hideProgress();
                        callback.failure(result, object);
                    }
                });
    }

    /**
     * username and password fill their own slots, and fcmToken fills the slot the device and
     * Facebook logins use for their device value. Success reports LoginType.Username.
     */
    public void loginWithUsernamePassword(Context context, String urlBzbs, String xAppId, String authorization,
                                          String username, String password, String fcmToken, AuthLoginCallback callback) {
        AuthUtils.authLoginWithOutImei(context, urlBzbs, xAppId, authorization, null, null, username, password,
                fcmToken, null, new AuthCallback() {
                    @Override
                    public void success(final ResponseModel result, final LoginFacebookModel login) {
                        callback.success(result, login, LoginType.Username);
                    }

                    @Override
                    public void failure(final ResponseModel result) {
                        callback.failure(result);
                    }
                });
    }

    /**
     * Adds the three merchantPay values for AuthUtils.authLoginWithMerchant. Success reports
     * LoginType.Username, as in the plain username login.
     */
    public void loginWithUsernamePasswordMerchant(Context context, String urlBzbs, String xAppId, String authorization,
                                                  String username, String password, String fcmToken,
                                                  String merchantPayId, String merchantPayCode, String merchantPayKey, AuthLoginCallback callback) {
        AuthUtils.authLoginWithMerchant(context, urlBzbs, xAppId, authorization, null, null, username, password,
                fcmToken, merchantPayId, merchantPayCode, merchantPayKey, new AuthCallback() {
                    @Override
                    public void success(final ResponseModel result, final LoginFacebookModel login) {
                        callback.success(result, login, LoginType.Username);
                    }

                    @Override
                    public void failure(final ResponseModel result) {
                        callback.failure(result);
                    }
                });
    }

}
