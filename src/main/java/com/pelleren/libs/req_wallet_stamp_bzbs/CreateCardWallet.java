/*
 * Registers a card by posting device details (imei, os, platform, carrier) from CreateCardParams
 * plus an issuer to either the stamp or the wallet create-card endpoint. The constructor stores
 * its inputs. execute picks the endpoint from the TYPE_CREATE_CARD value, logs the URL and params,
 * and sends a POST with the token header. On failure it hides the soft keyboard on the stored
 * activity and forwards the error with ErrorAction.errorStatus. Success passes through unchanged.
 */
package com.pelleren.libs.req_wallet_stamp_bzbs;

import android.app.Activity;

import com.pelleren.libs.models.stamp.CreateCardParams;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;

import okhttp3.Headers;

/**
 * Wallet - create card
 */
public class CreateCardWallet {

    private final Activity
            mActivity;
    private final String
            tokenWallet;
    private String
            baseUrlWallet,
            issuer;
    private TYPE_CREATE_CARD type;
    private final CreateCardParams cardParams;

    public CreateCardWallet(Activity activity,
                            String baseUrlWallet,
                            String token,
                            CreateCardParams cardParams,
                            String issuer,
                            TYPE_CREATE_CARD type) {
        this.mActivity = activity;
        this.baseUrlWallet = baseUrlWallet;
        this.tokenWallet = token;
        this.cardParams = cardParams;
        this.issuer = issuer;
        this.type = type;
    }

    public void execute(final ResponseListener listener) {
        // A null activity means no request and no callback.
        if (mActivity == null) return;

        // The device fields are read straight from cardParams, so it must not be null. The issuer
        // comes from the constructor, not from the params object.
        HttpParams params = new HttpParams()
                .addPart("imei", cardParams.getImei())
                .addPart("issuer", this.issuer)
                .addPart("os", cardParams.getOs())
                .addPart("platform", cardParams.getPlatform())
                .addPart("carrier", cardParams.getCarrier());

        String url;
        // Only STAMP picks the stamp endpoint, and the == test cannot throw. For example, WALLET
        // or a null type both go to wallet.createCard(baseUrlWallet).
        if(type == TYPE_CREATE_CARD.STAMP){
            url = UrlStampWalletBzbs.stamp.createCard(this.baseUrlWallet);
        } else {
            url = UrlStampWalletBzbs.wallet.createCard(this.baseUrlWallet);
        }

        Logg.i(url);
        Logg.json(new Gson().toJson(params));
        new HttpRequest.Builder()
                .with(mActivity)
                .tokenHeader(tokenWallet)
                .params(params)
                .load(url)
                .method(HttpRequest.HttpMethod.POST)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String body) {
                        listener.successfully(url, statusCode, headers, body);
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String body) {
                        super.failure(url, statusCode, headers, body);
                        // The keyboard is hidden on the same activity the request was built with,
                        // before the caller's failure callback runs.
                        ViewUtils.hideKeyboard(mActivity);
                        listener.failure(url, statusCode, headers, body, ErrorAction.errorStatus(body,statusCode));
                    }
                })
                .build();
    }

    /**
     * Selects which create-card endpoint execute posts to.
     */
    public enum TYPE_CREATE_CARD {
        STAMP, WALLET
    }

}
