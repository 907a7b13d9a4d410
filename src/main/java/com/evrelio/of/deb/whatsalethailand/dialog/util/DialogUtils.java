/*
 * Static helpers that build one of the app's dialogs and display it straight away, so each caller
 * needs only one call. Most helpers create the dialog through its newInstance factory and show it
 * with the activity's framework FragmentManager under the shared tag "blur_sample". The
 * AlertBlurMessageDialog and MessageDialog helpers instead construct the dialog and call its own
 * show(). Every blur dialog here gets the same trailing arguments 8, 4, true, false. The show-code
 * helpers also take the current time in seconds and pass the model as a Gson JSON string, while
 * getFullImage builds an image URL and shows nothing.
 */
package com.evrelio.of.deb.whatsalethailand.dialog.util;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.dialog.AlertBlurDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.AlertBlurMessageDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.AlertReviewBlurDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.AlertReviewDeleteBlurDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.BadgeMissionBlurDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.ConditionCampaignBlurDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.ConfirmDealsGetBlurDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.DeliveryNDrawBlurDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.ErrorBlurDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.MarketDetailAddressDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.MessageBlurDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.MessageDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.ShopListBlurDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.ShowCodeBlurDialog;
import com.evrelio.of.deb.whatsalethailand.dialog.WinnerBlurDialog;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackDialog;
import com.evrelio.of.deb.whatsalethailand.model.StatusAlertDialog;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ConfirmOnDialogRedeemModel;
import com.evrelio.of.deb.whatsalethailand.model.dialog.PostWinnerModel;
import com.evrelio.of.deb.whatsalethailand.model.floorplan.LocationModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel;

import java.util.ArrayList;
import java.util.Date;

public class DialogUtils {
    /**
     * Public bundle keys; the result key is the data key with "_result" appended, which keeps the
     * two entries apart.
     */
    public static final String BUNDLE_KEY_DATA = ":data";
    public static final String BUNDLE_KEY_DATA_RESULT = ":data_result";

    /**
     * Shows the message dialog without a callback, using the dialog's own show() rather than a
     * FragmentManager transaction.
     */
    public static void getAlertBlurMessageDialog(Activity activity, String okTitle, String closeTitle, String title, String message, String method) {
        new AlertBlurMessageDialog(activity, okTitle, closeTitle, title, message, method, 8, 4, true, false).show();
    }

    /**
     * Same as the overload above, but also forwards a CallbackDialog and a gravity value to the
     * dialog constructor.
     */
    public static void getAlertBlurMessageDialog(Activity activity, String okTitle, String closeTitle, String title, String message, String method, CallbackDialog callbackDialog, int gravity) {
        new AlertBlurMessageDialog(activity, okTitle, closeTitle, title, message, method, callbackDialog, gravity, 8, 4, true, false).show();
    }

    /**
     * Takes a plain Context but casts it to Activity to reach its FragmentManager, so any context
     * that is not an Activity throws ClassCastException here.
     */
    public static void getAlertBlurDialog(Context context, String okTitle, String closeTitle, String title, String message, String method) {
        AlertBlurDialog.newInstance(context, okTitle, closeTitle, title, message, method, 8, 4, true, false).show(((Activity) context).getFragmentManager(), "blur_sample");
    }

    /**
     * Callback variant: the CallbackDialog goes to the factory ahead of the common trailing
     * arguments.
     */
    public static void getAlertBlurDialog(Activity activity, String okTitle, String closeTitle, String title, String message, String method, CallbackDialog callbackDialog) {
        AlertBlurDialog.newInstance(activity, okTitle, closeTitle, title, message, method, callbackDialog, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    public static void getAlertBlurDialog(Activity activity, String okTitle, String closeTitle, String title, String message, String method) {
        AlertBlurDialog.newInstance(activity, okTitle, closeTitle, title, message, method, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    /**
     * Passes a MarketPlaceDetailModel to the alert dialog in place of a callback.
     */
    public static void getAlertBlurDialog(Activity activity, String okTitle, String closeTitle, String title, String message, String method, MarketPlaceDetailModel model) {
        AlertBlurDialog.newInstance(activity, okTitle, closeTitle, title, message, method, model, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    public static void getDeliveryNDrawBlurDialog(Activity activity, MarketPlaceDetailModel marketPlaceDetailModel, ConfirmOnDialogRedeemModel confirmOnDialogRedeemModel) {
        DeliveryNDrawBlurDialog.newInstance(activity, marketPlaceDetailModel, confirmOnDialogRedeemModel, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    public static void getMessageBlurDialog(Activity activity, String message) {
        MessageBlurDialog.newInstance(activity, message, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    public static void getDialogShopList(Activity activity, ArrayList<LocationModel> listShop, String title, CallbackDialog callbackDialog) {
        ShopListBlurDialog.newInstance(activity, listShop, title, callbackDialog, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    public static void getDialogConfirmDealsGet(Activity activity, MarketPlaceDetailModel model) {
        ConfirmDealsGetBlurDialog.newInstance(activity, model, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }
    /**
     * Overload that also forwards a redeem date as a long, placed before the common trailing
     * arguments.
     */
    public static void getDialogConfirmDealsGet(Activity activity, MarketPlaceDetailModel model, long redeemDate) {
        ConfirmDealsGetBlurDialog.newInstance(activity, model, redeemDate,  8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    public static void getDialogConditionCampaign(Activity activity, MarketPlaceDetailModel model, String cardId) {
        ConditionCampaignBlurDialog.newInstance(activity, model, cardId, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    public static void getDialogMarketPlaceAddress(Activity activity, MarketPlaceDetailModel model, String cardId) {
        MarketDetailAddressDialog.newInstance(activity, model, cardId, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    /**
     * Reads the winner message and serial from postWinnerModel before the dialog is built, so a
     * null postWinnerModel throws NullPointerException.
     */
    public static void getDialogPostWinner(Activity activity, PurchaseModel model, PostWinnerModel postWinnerModel) {
        WinnerBlurDialog.newInstance(activity, model, postWinnerModel.getWinnerMessage(), postWinnerModel.getSerial(), 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    public static void getDialogBadgeMission(Activity activity, String id, int point, String name, String description, StatusAlertDialog status) {
        BadgeMissionBlurDialog.newInstance(activity, id, point, name, description, status, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    public static void getDialogReview(Activity activity, String comment, String keyBuzz, String userId, boolean isReply) {
        AlertReviewBlurDialog.newInstance(activity, comment, keyBuzz, userId, isReply, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    public static void getDialogReviewDelete(Activity activity, String comment, String keyBuzz) {
        AlertReviewDeleteBlurDialog.newInstance(activity, comment, keyBuzz, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }


    // Large variant of the given image URL, or the campaign's large picture when no image is given
    public static String getFullImage(String images, String id) {
        // Inserts "-large" before every "?" in the URL, so "a/p.jpg?x=1" becomes
        // "a/p.jpg-large?x=1", and a URL with no "?" comes back unchanged. An empty string with id
        // 42 gives API_URL_BUZZEBEES + "api/campaign/42/picture?type=large". A null images
        // argument throws NullPointerException on equals.
        if (!images.equals(""))
            return images.replace("?", "-large?");
        else
            return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + id + "/picture?type=large";
    }

    public static void getDialogShowCode(Activity activity, MarketPlaceDetailModel model, ConfirmOnDialogRedeemModel confirmOnDialogRedeemModel) {
        // startDate and endTime both end up as the current epoch time in whole seconds; for
        // example, 5123 ms becomes 5.
        Date date = new Date();
        long timeTemp = date.getTime();
        long startDate = timeTemp / 1000;
        long endTime = timeTemp / 1000;
        // The ID is a String here and is parsed to int, so a non-numeric ID throws
        // NumberFormatException before any dialog appears. The whole model goes over as a Gson
        // JSON string, and this overload passes true, false as the two flags before the common
        // trailing arguments.
        ShowCodeBlurDialog.newInstance(activity, Integer.parseInt(model.getID()), model.getAgencyName(), model.getName(), confirmOnDialogRedeemModel.getExpireIn(), confirmOnDialogRedeemModel.getSerial(), confirmOnDialogRedeemModel.getPrivilegeMessage(), startDate, endTime, new Gson().toJson(model), true, false, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    /**
     * The error dialog overloads differ only in the type of model passed along with the message.
     */
    public static void getDialogError(Activity activity, MarketPlaceDetailModel model, String msgError) {
        ErrorBlurDialog.newInstance(activity, model, msgError, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    /**
     * PurchaseModel overload: the ID is passed as is, with no parsing, and the two flags before
     * the common arguments are false, false.
     */
    public static void getDialogShowCode(Activity activity, PurchaseModel model, ConfirmOnDialogRedeemModel confirmOnDialogRedeemModel) {
        Date date = new Date();
        long timeTemp = date.getTime();
        long startDate = timeTemp / 1000;
        long endTime = timeTemp / 1000;
        ShowCodeBlurDialog.newInstance(activity, model.getID(), model.getAgencyName(), model.getName(), confirmOnDialogRedeemModel.getExpireIn(), confirmOnDialogRedeemModel.getSerial(), confirmOnDialogRedeemModel.getPrivilegeMessage(), startDate, endTime, new Gson().toJson(model), false, false, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    /**
     * Differs from the PurchaseModel getDialogShowCode only by passing false, true for those two
     * flags and by returning the dialog after showing it, so the caller keeps a reference to it.
     */
    public static ShowCodeBlurDialog getDialogShowCode2(Activity activity, PurchaseModel model, ConfirmOnDialogRedeemModel confirmOnDialogRedeemModel) {
        Date date = new Date();
        long timeTemp = date.getTime();
        long startDate = timeTemp / 1000;
        long endTime = timeTemp / 1000;
        ShowCodeBlurDialog showCodeBlurDialog = ShowCodeBlurDialog.newInstance(activity, model.getID(), model.getAgencyName(), model.getName(), confirmOnDialogRedeemModel.getExpireIn(), confirmOnDialogRedeemModel.getSerial(), confirmOnDialogRedeemModel.getPrivilegeMessage(), startDate, endTime, new Gson().toJson(model), false, true, 8, 4, true, false);
        showCodeBlurDialog.show(activity.getFragmentManager(), "blur_sample");
        return showCodeBlurDialog;
    }

    public static void getDialogError(Activity activity, PurchaseModel model, String msgError) {
        ErrorBlurDialog.newInstance(activity, model, msgError, 8, 4, true, false).show(activity.getFragmentManager(), "blur_sample");
    }

    /**
     * Accepts any Object and displays its toString(); a null message throws NullPointerException.
     */
    public static void getDialogMessageAlert(Activity activity, Object message) {
        new MessageDialog(activity, message.toString()).show();
    }
}
