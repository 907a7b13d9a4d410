/*
 * Posts a mobile number, an OTP code and the reference code from an earlier OTP response to the
 * auth-OTP endpoint built from a base URL, with the token sent as a header. The constructor only
 * stores its inputs. execute builds the URL and form params, logs them, and sends a POST through
 * the HttpRequest builder. Success is handed to the caller's listener unchanged. On failure the
 * body is logged and the result of ErrorAction.errorStatus is added before it is forwarded.
 */
package com.pelleren.libs.req_wallet_stamp_bzbs;

import android.app.Activity;

import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;

import okhttp3.Headers;

/**
 * Post otp code to checking if true/false
 */
public class ConfirmOtpBuzzebees {

    private final Activity mActivity;

    private String
            tokenBuzz;
    private final String
            urlBuzz,
            mobileNumber,
            otp;
    private final ResOTPModel resOTPModel;

    /**
     * Stores the arguments without checking them, so a null value only shows up when execute uses
     * it.
     */
    public ConfirmOtpBuzzebees(Activity mActivity,
                               String tokenBuzz,
                               String urlBuzz,
                               String mobileNumber,
                               String otp,
                               ResOTPModel resOTPModel) {
        this.mActivity = mActivity;
        this.tokenBuzz = tokenBuzz;
        this.urlBuzz = urlBuzz;
        this.otp = otp;
        this.resOTPModel = resOTPModel;
        this.mobileNumber = mobileNumber;
    }

    public void execute(final ResponseListener listener) {
        // With no activity, nothing is sent and neither listener callback ever fires, so the
        // caller gets no reply at all.
        if (mActivity == null) return;

        String url = UrlStampWalletBzbs.bzbs.authOTP(this.urlBuzz);

        // The refcode is read straight from resOTPModel, so the model must not be null here or
        // execute throws before any request is built.
        HttpParams params = new HttpParams()
                .addPart("contact_number", mobileNumber)
                .addPart("otp", this.otp)
                .addPart("refcode", ValidateUtils.value(resOTPModel.getRefcode()));

        // The params are serialised with Gson only for the log; the request itself gets the
        // HttpParams object.
        Logg.json(new Gson().toJson(params));

        Logg.i(url);
        HttpRequest.Builder request = new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .params(params)
                .tokenHeader(tokenBuzz)
                .method(HttpRequest.HttpMethod.POST)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String body) {
                        listener.successfully(url, statusCode, headers, body);
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String body) {
                        // The base listener's own failure handling runs first, then the body is
                        // logged and the call is forwarded.
                        super.failure(url, statusCode, headers, body);
                        Logg.e(body);

                        // The caller's failure callback takes one more argument than this one: the
                        // value ErrorAction.errorStatus derives from the body and the status code.
                        listener.failure(url, statusCode, headers, body, ErrorAction.errorStatus(body,statusCode));
                    }
                });
        // The builder is only configured above; build() is the last call on it and its result is
        // not kept.
        request.build();
    }
}
