/*
 * Requests the profile of one stamp on one card from the stamp-profile endpoint, with the token
 * sent as a header. The constructor stores its inputs. execute builds the URL, logs it and sends
 * the request with the builder's default method. Failures are forwarded with
 * ErrorAction.errorStatus added.
 */
package com.pelleren.libs.req_wallet_stamp_bzbs;

import android.app.Activity;

import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;

import okhttp3.Headers;

/**
 * Requests a stamp profile
 */
public class StampProfile {

    private final Activity mActivity;
    private final String
            tokenWallet,
            urlWallet;
    private String
            cardId,
            stampId;

    /**
     * stampId comes before cardId, and execute passes them to stampProfile in that same order.
     */
    public StampProfile(Activity activity,
                        String urlWallet,
                        String stampId,
                        String cardId,
                        String tokenWallet){
        this.mActivity = activity;
        this.urlWallet = urlWallet;
        this.stampId = stampId;
        this.cardId = cardId;
        this.tokenWallet = tokenWallet;
    }

    public void execute(final ResponseListener listener){
        // A null activity means no request and no callback.
        if(mActivity == null) return;

        // Both ids go into the URL, so there are no form params.
        String url = UrlStampWalletBzbs.stamp.stampProfile(this.urlWallet, this.stampId, this.cardId);

        Logg.i(url);
        HttpRequest.Builder request = new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .tokenHeader(tokenWallet)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String body) {
                        listener.successfully(url, statusCode, headers, body);
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String body) {
                        super.failure(url, statusCode, headers, body);
                        // The base failure handling runs first, then the caller gets the derived
                        // status.
                        listener.failure(url, statusCode, headers, body,ErrorAction.errorStatus(body,statusCode));
                    }
                });
        request.build();
    }

}
