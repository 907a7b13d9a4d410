/*
 * Builds a POST request with empty parameters to a caller-supplied URL, sends the token from
 * UserLogin.GetTokenBuzzeBees as a header, and shows a progress dialog while the request is
 * pending. On success, the response body is parsed into a ConfirmOnDialogRedeemModel and passed,
 * with the purchase item, to DialogUtils.getDialogShowCode. On failure, the body is parsed as an
 * ErrorDialogModel, and its message is shown through DialogUtils.getDialogError. The constructor
 * fixes the activity, URL and item; excute creates the dialog that both callbacks later dismiss.
 */
package com.evrelio.of.deb.whatsalethailand.pages.purchase.service;

import android.app.Activity;
import android.app.ProgressDialog;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ConfirmOnDialogRedeemModel;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel;

import okhttp3.Headers;

public class PostUsedAsynctask {

    private final String TAG = PostUsedAsynctask.class.getName();

    private Activity activity;
    private String url;
    private PurchaseModel itemPurchaseModel;
    /**
     * Stays null until excute assigns it, so the callbacks' null checks only matter if a callback
     * could run without excute.
     */
    private ProgressDialog mDialog;


    public PostUsedAsynctask(Activity activity, String url, PurchaseModel itemPurchaseModel){
        this.activity = activity;
        this.url = url;
        this.itemPurchaseModel = itemPurchaseModel;
    }


    /**
     * Call this once per instance: a second call replaces mDialog, and the earlier progress dialog
     * can no longer be dismissed from here.
     */
    public void excute() {

        // Indeterminate and cancelable by the user; the success and failure callbacks dismiss it.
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
                        Logg.e(result);
                        // Gson returns null for a null or empty body, so getDialogShowCode can
                        // receive a null model; malformed JSON throws here instead.
                        ConfirmOnDialogRedeemModel logInModel = new Gson().fromJson(result, ConfirmOnDialogRedeemModel.class);
                        DialogUtils.getDialogShowCode(activity,itemPurchaseModel,logInModel);
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String result) {
                        // The base class handling runs before the dialog is dismissed and before
                        // the body is inspected.
                        super.failure(url, code, headers, result);
                        if (mDialog != null)
                            mDialog.dismiss();
                        // With no body, the progress dialog is closed and no error dialog is
                        // shown.
                        if (result == null)
                            return;
                        ErrorDialogModel errorDialog;
                        // Malformed JSON is swallowed here, so the user sees only the progress
                        // dialog closing.
                        try {
                            errorDialog = new Gson().fromJson(result, ErrorDialogModel.class);
                        } catch (JsonSyntaxException e) {
                            return;
                        }
                        // Both checks are needed because JSON without an error object leaves
                        // getError() null, and an empty body makes Gson return null.
                        if (errorDialog != null && errorDialog.getError() != null)
                            DialogUtils.getDialogError(activity,itemPurchaseModel,errorDialog.getError().getMessage());
                    }
                }).build();
    }


}
