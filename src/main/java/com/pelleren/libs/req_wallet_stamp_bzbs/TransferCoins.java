/*
 * Posts an OTP code and the refcode from an earlier OTP response to the transfer-coins endpoint,
 * with the token sent as a header. It has no contact number or amount field, only those two parts.
 * execute builds the URL and params, logs them and sends a POST. Success is forwarded unchanged,
 * and failure gets ErrorAction.errorStatus added.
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
 * Transfers coins, confirmed with an otp code
 */
public class TransferCoins {

    private final Activity mActivity;

    private String
            tokenBuzz;
    private final String
            urlBuzz,
            otp;
    private final ResOTPModel resOTPModel;

    /**
     * The arguments are stored unchecked; the OTP model is only used when execute runs.
     */
    public TransferCoins(Activity mActivity,
                         String tokenBuzz,
                         String urlBuzz,
                         String otp,
                         ResOTPModel resOTPModel) {
        this.mActivity = mActivity;
        this.tokenBuzz = tokenBuzz;
        this.urlBuzz = urlBuzz;
        this.otp = otp;
        this.resOTPModel = resOTPModel;
    }

    public void execute(final ResponseListener listener) {
        // A null activity means no request and no callback reaches the listener.
        if (mActivity == null) return;

        String url = UrlStampWalletBzbs.bzbs.transferCoins(this.urlBuzz);

        // resOTPModel must not be null, since its refcode is read directly.
        HttpParams params = new HttpParams()
                .addPart("otp", this.otp)
                .addPart("refcode", ValidateUtils.value(resOTPModel.getRefcode()));

        // The Gson form of the params is only logged; the HttpParams object is what gets posted.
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
                        // The base failure handling runs first, then the caller receives the
                        // status derived from body and code.
                        super.failure(url, statusCode, headers, body);
                        listener.failure(url, statusCode, headers, body, ErrorAction.errorStatus(body,statusCode));
                    }
                });
        request.build();
    }
}
