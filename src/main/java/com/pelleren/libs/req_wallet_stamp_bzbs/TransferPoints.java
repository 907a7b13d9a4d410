/*
 * Posts a single boolean isTransfer flag to the transfer-points endpoint, with the token sent as a
 * header. The constructor stores the flag, and execute builds the URL and params, logs them and
 * sends a POST. Success goes to the caller unchanged, and failure gets ErrorAction.errorStatus
 * added.
 */
package com.pelleren.libs.req_wallet_stamp_bzbs;

import android.app.Activity;

import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;

import okhttp3.Headers;

/**
 * Posts the point transfer flag
 */
public class TransferPoints {

    private final Activity mActivity;

    private String
            tokenBuzz;
    private final String
            urlBuzz;
    /**
     * The flag is sent as is; no other point data goes into the request.
     */
    private boolean isTransfer;

    public TransferPoints(Activity mActivity,
                          String tokenBuzz,
                          String urlBuzz,
                          boolean isTransfer) {
        this.mActivity = mActivity;
        this.tokenBuzz = tokenBuzz;
        this.urlBuzz = urlBuzz;
        this.isTransfer = isTransfer;
    }

    public void execute(final ResponseListener listener) {
        // A null activity means nothing is sent and the listener is never called.
        if (mActivity == null) return;

        String url = UrlStampWalletBzbs.bzbs.transferPoints(this.urlBuzz);

        // The flag is the only part in the body and is passed as a boolean, not a string.
        HttpParams params = new HttpParams()
                .addPart("isTransfer", this.isTransfer);

        // The params are serialised with Gson only to log them.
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
                        super.failure(url, statusCode, headers, body);
                        // The base failure handling runs first, then the caller receives the extra
                        // status from ErrorAction.errorStatus.
                        listener.failure(url, statusCode, headers, body, ErrorAction.errorStatus(body,statusCode));
                    }
                });
        request.build();
    }
}
