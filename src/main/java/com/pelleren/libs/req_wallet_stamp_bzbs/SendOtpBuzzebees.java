/*
 * Asks for an OTP code for a mobile number by calling the getOtp endpoint. Every input (base URL,
 * app id, udid, mobile number) goes into the URL, and no params, token header or HTTP method are
 * set. Success is forwarded unchanged. Failure gets ErrorAction.errorStatus added.
 */
package com.pelleren.libs.req_wallet_stamp_bzbs;

import android.app.Activity;

import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;

import okhttp3.Headers;

/**
 * Requests an otp code for the mobile number
 */
public class SendOtpBuzzebees {

    private final Activity mActivity;

    private final String
            udid,
            appId,
            urlBuzz,
            mobileNumber;

    /**
     * The constructor takes appId before udid, which matches the order execute passes them to
     * getOtp. Swapping the two would build a different URL without any error.
     */
    public SendOtpBuzzebees(Activity mActivity,
                            String urlBuzz,
                            String appId,
                            String udid,
                            String mobileNumber){
        this.mActivity = mActivity;
        this.urlBuzz = urlBuzz;
        this.appId = appId;
        this.udid = udid;
        this.mobileNumber = mobileNumber;
    }

    public void execute(final ResponseListener listener){
        // No activity means no request and no callback.
        if(mActivity == null) return;

        String url = UrlStampWalletBzbs.bzbs.getOtp(this.urlBuzz, this.appId, this.udid, this.mobileNumber);

        HttpRequest.Builder request = new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String body) {
                        listener.successfully(url, statusCode, headers, body);
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String body) {
                        super.failure(url, statusCode, headers, body);
                        // The base failure handling runs first, then the caller gets the extra
                        // status from ErrorAction.errorStatus.
                        listener.failure(url, statusCode, headers, body, ErrorAction.errorStatus(body,statusCode));
                    }
                });
        request.build();
    }
}
