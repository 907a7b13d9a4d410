/*
 * Sends a tokened POST with no parameters to the given URL while a cancelable progress dialog is
 * shown. Both outcomes only close that dialog. The success callback ignores the status and body.
 * The failure callback logs the body and code, then defers to the base listener. No result is
 * returned to the caller or shown to the user.
 */
package com.evrelio.of.deb.whatsalethailand.pages.purchase.service;

import android.app.Activity;
import android.app.ProgressDialog;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel;

import okhttp3.Headers;

public class VerifySubmitAsynctask {


    private Activity activity;
    private String url;
    private ProgressDialog mDialog;
    private PurchaseModel itemPurchaseModel;


    public VerifySubmitAsynctask(Activity activity, String url, PurchaseModel itemPurchaseModel){
        this.activity = activity;
        this.url = url;
        this.itemPurchaseModel = itemPurchaseModel;
    }


    /**
     * The request is fire-and-forget: the caller gets no signal when it finishes.
     */
    public void excute() {

        // The dialog is indeterminate, and the user can cancel it; cancelling hides it without
        // stopping the request.
        mDialog = ProgressDialog.show(activity, "", activity.getString(R.string.please_wait), true, true);
        new HttpRequest.Builder().with(activity)
                .load(url)
                .params(new HttpParams())
                .tokenHeader(UserLogin.GetTokenBuzzeBees(activity))
                .method(HttpRequest.HttpMethod.POST)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String result) {
                        if (mDialog != null)
                            mDialog.dismiss();
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String result) {
                        // The body is concatenated even when it is null, which logs the literal
                        // text "null".
                        Logg.i("ERROR result " + result  + "   Code " + code);
                        if (mDialog != null)
                            mDialog.dismiss();
                        // Unlike the purchase tasks, the base failure handling runs after the
                        // dialog is closed.
                        super.failure(url, code, headers, result);

                    }
                }).build();
    }

}
