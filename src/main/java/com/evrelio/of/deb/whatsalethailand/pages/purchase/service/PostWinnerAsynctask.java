/*
 * Works like the used-item request: it POSTs with no parameters and the token header to the given
 * URL under a progress dialog. On success it shows a PostWinnerModel through
 * DialogUtils.getDialogPostWinner, but only when the status code is exactly 200. On failure it
 * routes an ErrorDialogModel message to DialogUtils.getDialogError. The activity, URL and purchase
 * item are captured by the constructor and read inside the callbacks. mDialog is the state that
 * excute and both callbacks share.
 */
package com.evrelio.of.deb.whatsalethailand.pages.purchase.service;

import android.app.Activity;
import android.app.ProgressDialog;

import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.dialog.PostWinnerModel;
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel;

import okhttp3.Headers;

public class PostWinnerAsynctask {

    private final String TAG = PostWinnerAsynctask.class.getName();

    private Activity activity;
    private String url;
    private PurchaseModel itemPurchaseModel;
    private ProgressDialog mDialog;


    public PostWinnerAsynctask(Activity activity, String url, PurchaseModel itemPurchaseModel){
        this.activity = activity;
        this.url = url;
        this.itemPurchaseModel = itemPurchaseModel;

    }


    /**
     * Each call opens a new progress dialog and sends a new request; mDialog keeps only the latest
     * dialog.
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
                        // Other codes that still reach this callback, such as 201 or 204, only
                        // close the progress dialog and show nothing.
                        if (code == 200) {
                            // An empty body yields a null model, which is passed on unchanged;
                            // invalid JSON throws, because nothing here catches it.
                            PostWinnerModel logInModel = new Gson().fromJson(result, PostWinnerModel.class);
                            DialogUtils.getDialogPostWinner(activity,itemPurchaseModel,logInModel);
                        }


                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String result) {
                        super.failure(url, code, headers, result);
                        if (mDialog != null)
                            mDialog.dismiss();
                        // A failure without a body ends silently once the progress dialog is gone.
                        if (result == null)
                            return;
                        ErrorDialogModel errorDialog;
                        try {
                            errorDialog = new Gson().fromJson(result, ErrorDialogModel.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        // The message is read only when both the parsed object and its error
                        // member are present; otherwise nothing is displayed.
                        if (errorDialog != null && errorDialog.getError() != null)
                            DialogUtils.getDialogError(activity,itemPurchaseModel,errorDialog.getError().getMessage());
                    }
                }).build();
    }


}
