/*
 * Fetches a card's info from the stamp card-info endpoint, whose URL is built from the base URL,
 * card id, MAC address and a mode. The two constructors differ only in mode: one sets it to an
 * empty string and the other takes it from the caller. execute sends the request with the token
 * header but sets no HTTP method, so the builder's default is used. Failures hide the keyboard and
 * add ErrorAction.errorStatus before reaching the listener.
 */
package com.pelleren.libs.req_wallet_stamp_bzbs;

import android.app.Activity;

import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;

import okhttp3.Headers;

/**
 * Requests card info
 */
public class InfoCardWallet {

    private final Activity mActivity;
    private final String
            mode,
            cardId,
            urlWallet,
            macAddress;
    private String tokenWallet;

    public InfoCardWallet(Activity activity,
                          String tokenWallet,
                          String urlWallet,
                          String cardId,
                          String macAddress){

        this.mActivity = activity;
        this.tokenWallet = tokenWallet;
        this.urlWallet = urlWallet;
        this.cardId = cardId;
        this.macAddress = macAddress;
        // mode is set to an empty string rather than left null, and it is passed on to cardInfo as
        // it is.
        this.mode = "";
    }

    /**
     * The caller's mode is stored unchanged; a null here reaches cardInfo as null.
     */
    public InfoCardWallet(Activity activity,
                          String tokenWallet,
                          String urlWallet,
                          String cardId,
                          String macAddress,
                          String mode){

        this.mActivity = activity;
        this.tokenWallet = tokenWallet;
        this.urlWallet = urlWallet;
        this.cardId = cardId;
        this.macAddress = macAddress;
        this.mode = mode;
    }

    public void execute(final ResponseListener listener){
        // Without an activity, nothing is sent and the listener is never called.
        if(mActivity == null) return;

        // Argument order matters: base URL, card id, MAC address, then mode. It is not the
        // constructor's order (token, URL, card id, MAC).
        String url = UrlStampWalletBzbs.stamp.cardInfo(this.urlWallet,
                this.cardId, this.macAddress, this.mode);

        Logg.i(url);
        HttpRequest.Builder request = new HttpRequest.Builder()
                .with(mActivity)
                .tokenHeader(this.tokenWallet)
                .load(url)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String body) {
                        listener.successfully(url, statusCode, headers, body);
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String body) {
                        super.failure(url, statusCode, headers, body);
                        // The keyboard is hidden before the failure is forwarded with the status
                        // from ErrorAction.errorStatus.
                        ViewUtils.hideKeyboard(mActivity);
                        listener.failure(url, statusCode, headers, body,ErrorAction.errorStatus(body,statusCode));
                    }
                });
        request.build();
    }

}
