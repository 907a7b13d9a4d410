/*
 * Runs the redeem flow for a marketplace item. onCallMarketDetail fetches the item detail and
 * hands it to onRedeem, which checks the login state, the item's conditions, expiry, points and
 * stock, then routes by the item's type string. A route either opens a DialogUtils dialog or calls
 * sendBuy to open the purchase web page. callServiceCondition posts the redeem request and turns
 * each response code into a result or error dialog, and callServiceUsed posts the follow-up use
 * request. The static isWebsite flag is set in onRedeem and read in sendBuy, so sendBuy sends
 * whatever value the most recent onRedeem call left there.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventCallPoint;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.SplitUrlQueryModel;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ConfirmOnDialogRedeemModel;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.evrelio.of.deb.whatsalethailand.toast.PointsBlinkToast;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;

import java.util.ArrayList;

import okhttp3.Headers;

public class RedeemAction {
    /**
     * Request code used by showCustominput when it starts the web view for a result; a caller's
     * onActivityResult must compare against this value.
     */
    public static int RC_WEBVIEW_CUSTOMINPUT = 10;
    /**
     * Request code used by sendBuy when it starts WebViewBuyProductActivity for a result.
     */
    public static int RC_WEBVIEW_BUY_POINT = 21;
    /**
     * Shared between calls: onRedeem resets it to false and sets it to true only for web-display
     * items that have a website, and sendBuy forwards it as the "isWebsite" extra.
     */
    public static boolean isWebsite;

    /**
     * Loads one item's detail by id and then runs onRedeem on it with empty type, size, quantity
     * and wallet card, so delivery and extra purchase options are left at their defaults.
     */
    public static void onCallMarketDetail(final Activity mActivity, final HttpRequest.Builder builder, final String paramProID) {
        // The last argument makes the spinner cancelable; cancelling it hides the spinner but does
        // not stop the request, which still reaches onRedeem.
        final ProgressDialog dialog = ProgressDialog.show(mActivity, "", mActivity.getString(R.string.dialog_load), true, true);

        // The request is built from a fresh builder with caching on and the user's token in the
        // header, so a cached detail response may be used.
        String url = UrlModel.getUrlMarketPlaceDetail(paramProID);
        Logg.d(url);
        HttpRequest.Builder client = new HttpRequest.Builder();
        client
                .with(mActivity)
                .cache()
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {

                    @Override
                    public void successfully(String url, int code, Headers headers, String content) {
                        dialog.dismiss();
                        // Gson returns null for empty content, and onRedeem then does nothing
                        // because it starts with a null check.
                        MarketPlaceDetailModel paramItemMarketDetail = new Gson()
                                .fromJson(content, MarketPlaceDetailModel.class);
                        onRedeem(mActivity, paramItemMarketDetail, "", "", "", "");
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String content) {
                        super.failure(url, code, headers, content);
                        // On failure the spinner is closed and no redeem step follows.
                        dialog.dismiss();
                    }

                });
        client.build();
    }

    /**
     * Decides what redeeming this item means. ptype, psize and pqty are used only for type "3",
     * which passes them to sendBuy; walletCard is passed on to the condition and address dialogs.
     */
    public static void onRedeem(Activity mActivity, final MarketPlaceDetailModel paramItemMarketDetail,
                                String ptype, String psize, String pqty, String walletCard) {

        if (paramItemMarketDetail != null) {
            // Stops silently when UserLogin.getNotUserFunction returns true for this activity.
            if (UserLogin.getNotUserFunction(mActivity)) {
                return;
            }
            if (!paramItemMarketDetail.isConditionPass()) {
                return;
            }
            // checkRedeemError shows its own dialog or navigation where it has one; here its
            // message is only used to decide whether to stop, so an expired item ends the flow
            // with no visible message from this method.
            String error = checkRedeemError(mActivity, paramItemMarketDetail);
            if (error != null && !error.equals("")) {
                return;
            }
            // Delivered items of types "0", "1", "2" and "8" first collect an address and return
            // before isWebsite is reset, so the flag keeps its earlier value on this path.
            if (paramItemMarketDetail.isDelivered()) {
                if (paramItemMarketDetail.getType().equals("0")
                        || paramItemMarketDetail.getType().equals("1")
                        || paramItemMarketDetail.getType().equals("2")
                        || paramItemMarketDetail.getType().equals("8")) {

                    DialogUtils.getDialogMarketPlaceAddress(mActivity, paramItemMarketDetail, walletCard);
                    return;
                }
            }
            // Reset before routing so a web flag from an earlier item does not reach sendBuy for
            // this one.
            isWebsite = false;
            if (paramItemMarketDetail.getType().equals("0")) {
                DialogUtils.getDialogConditionCampaign(mActivity, paramItemMarketDetail, walletCard);
            } else if (paramItemMarketDetail.getType().equals("1")
                    || paramItemMarketDetail.getType().equals("2")) {
                DialogUtils.getDialogConditionCampaign(mActivity, paramItemMarketDetail, walletCard);
            } else if (paramItemMarketDetail.getType().equals("3")) {
                // Type "3" goes straight to the purchase page with the chosen type, size and
                // quantity, which sendBuy appends to the URL.
                sendBuy(mActivity, paramItemMarketDetail, ptype, psize, pqty);
            } else if (paramItemMarketDetail.getType().equals("5")
                    || paramItemMarketDetail.getType().equals("6")) {
                // no action for these types
            } else if (paramItemMarketDetail.getType().equals("7")) {
                DialogUtils.getDialogConditionCampaign(mActivity, paramItemMarketDetail, walletCard);
            } else if (paramItemMarketDetail.getType().equals("8")
                    && paramItemMarketDetail.getInterfaceDisplay().equals("api")) {
                DialogUtils.getDialogConditionCampaign(mActivity, paramItemMarketDetail, walletCard);
            } else if (paramItemMarketDetail.getType().equals("8")
                    && paramItemMarketDetail.getInterfaceDisplay().equals("web")) {
                // isWebsite becomes true only when the website string is non-empty; with an empty
                // website sendBuy returns at once anyway.
                if (!paramItemMarketDetail.getWebsite().equals("")) {
                    isWebsite = true;
                }
                sendBuy(mActivity, paramItemMarketDetail, "", "", "");
            } else if (paramItemMarketDetail.getType().equals("9")) {
                // no action for this type
            } else if (paramItemMarketDetail.getType().equals("10")) {
                // no action for this type
            }
        }
    }

    /**
     * Returns an error message when the item cannot be redeemed and "" when it can, so callers
     * must test for both null and empty. The checks run in order (expiry, then points, then
     * stock), and only the first one that fails is reported.
     */
    private static String checkRedeemError(Activity mActivity, MarketPlaceDetailModel paramItemMarketDetail) {
        // check day expire
        double datediff = (BBUtil.CTypeLong(paramItemMarketDetail.getExpireDate()) - BBUtil
                .CTypeLong(paramItemMarketDetail.getCurrentDate()));

        if (datediff < 1) {
            return mActivity.getString(R.string.market_detail_day_expire);
        }
        // check point not enough
        long point = UserLogin.GetPoints(mActivity);

        // The points check applies only when the item costs points, the user has fewer than the
        // cost, the type is not "8", and the point type is set and not "get". For example, 50
        // points against a cost of 100 with point type "x" fails the check.
        if (paramItemMarketDetail.getPointPerUnit() > 0
                && point < (paramItemMarketDetail.getPointPerUnit())
                && !paramItemMarketDetail.getType().equals("8")
                && paramItemMarketDetail.getPointType() != null
                && !paramItemMarketDetail.getPointType().equals("get")) {

            // Sends the user to MainActivity's tab 2, clearing activities above it, and finishes
            // the current screen, so the caller's activity is closing when this message is
            // returned.
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.putExtra(MainActivity.keyTab, 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mActivity.startActivity(intent);
            mActivity.finish();
            return mActivity.getString(R.string.campaign_redeem_error_point_not_enough);
        }
        // check sold out
        try {
            // Both counts are strings; the stock check runs only when both are non-null and
            // non-empty.
            if (paramItemMarketDetail.getItemCountSold() != null
                    && !paramItemMarketDetail.getItemCountSold().equals("")
                    && paramItemMarketDetail.getQuantity() != null
                    && !paramItemMarketDetail.getQuantity().equals("")) {
                // Sold out when the sold count reaches the quantity. For example, sold "10" and
                // quantity "10" give 10 >= 10, so the error dialog is shown.
                if (Double.valueOf(paramItemMarketDetail.getItemCountSold()) >= Double.valueOf(paramItemMarketDetail.getQuantity())) {
                    DialogUtils.getDialogError(mActivity, paramItemMarketDetail, mActivity.getString(R.string.campaign_redeem_error_soldout));
                    return mActivity.getString(R.string.campaign_redeem_error_soldout);
                }
            }
        } catch (Exception e) {
            // A count that does not parse as a number is logged and treated as in stock, so the
            // method goes on to return "".
            Logg.e("onRedeem= (Exception|checkRedeemError|paramCampaign.ItemCountSold >= paramCampaign.Quantity):= " + e);
        }

        return "";
    }


    /**
     * Posts the redeem request for the item. For type "7", params is a "key=value&key=value"
     * string from a custom form; for other types, the shipping fields stored on the model are
     * sent. walletCardCode is optional.
     */
    public static void callServiceCondition(Activity mActivity, final MarketPlaceDetailModel itemPlaceDetailModel, String params, String walletCardCode) {
        // Cancelable spinner: dismissing it does not cancel the POST, and the callback still shows
        // its dialogs.
        final ProgressDialog dialog = ProgressDialog.show(mActivity, "", mActivity.getString(R.string.dialog_load), true, true);
        final String URL = AppSetting.API_URL_BUZZEBEES + "api/campaign/"
                + itemPlaceDetailModel.getID() + "/redeem";
        HttpParams mHttpParams = new HttpParams();

        if (itemPlaceDetailModel.getType().equals("7")) {
            ArrayList<SplitUrlQueryModel> arr = splitParams(params);
            for (int i = 0; i < arr.size(); i++) {
                // Each key and value is URL-decoded before it is added, so "a%20b=1" is sent as
                // the field "a b" with the value "1".
                mHttpParams.addPart(Uri.decode(arr.get(i).getHeader()), Uri.decode(arr.get(i).getValues()));
            }

        } else {
            // Missing shipping values are sent as empty strings rather than left out, so the
            // request always carries all four fields.
            mHttpParams.addPart("address", ValidateUtils.value(itemPlaceDetailModel.getShippingAddress(), ""));
            mHttpParams.addPart("zipcode", ValidateUtils.value(itemPlaceDetailModel.getShippingZipcode(), ""));
            mHttpParams.addPart("shippingFirstName", ValidateUtils.value(itemPlaceDetailModel.getShippingFirstName(), ""));
            mHttpParams.addPart("shippingLastName", ValidateUtils.value(itemPlaceDetailModel.getShippingLastName(), ""));
        }

        // With a wallet card code, the request also carries the code and redeem_media=stamp; with
        // a null or empty code, neither field is sent.
        if (walletCardCode != null && !walletCardCode.equals("")) {
            mHttpParams.addPart("walletcard", walletCardCode);
            mHttpParams.addPart("redeem_media", "stamp");
        }

        Logg.json(new Gson().toJson(mHttpParams));
        Logg.i(URL);
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder
                .with(mActivity)
                .load(URL)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .method(HttpRequest.HttpMethod.POST)
                .params(mHttpParams)
                .callback(new ResponseListener() {

                    @Override
                    public void successfully(String url, int code, Headers headers, String content) {

                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        // Only 200 counts as success here; any other code that reaches this
                        // callback goes to the error mapping below.
                        if (code == 200) {
                            // Items that give points ("get", compared without case) show the
                            // earned amount, rounded to a whole number (for example 12.5 shows
                            // 13), and post EventCallPoint so listeners refresh the balance.
                            if ("get".equalsIgnoreCase(itemPlaceDetailModel.getPointType())
                                    && itemPlaceDetailModel.getPointPerUnit() > 0) {
                                PointsBlinkToast.showAnimation(mActivity, Math.round(itemPlaceDetailModel.getPointPerUnit()));
                                BusProvider.getInstance().post(new EventCallPoint(true));
                            }

                            // Delivered items and types "0" and "7" post the balance refresh and
                            // show the delivery dialog built from the response body.
                            if (itemPlaceDetailModel.isDelivered()
                                    || itemPlaceDetailModel.getType().equals("0")
                                    || itemPlaceDetailModel.getType().equals("7")) {
                                BusProvider.getInstance().post(new EventCallPoint(true));
                                ConfirmOnDialogRedeemModel paramConfirmOnDialogRedeem = new Gson().fromJson(ValidateUtils.value(content),
                                        ConfirmOnDialogRedeemModel.class);
                                DialogUtils.getDeliveryNDrawBlurDialog(mActivity, itemPlaceDetailModel,
                                        paramConfirmOnDialogRedeem);

                            } else if (itemPlaceDetailModel.getType().equals("8")
                                    && "get".equalsIgnoreCase(itemPlaceDetailModel.getPointType())) {
                                // nothing to show

                            } else {

                                // With AppSetting.isAutoUse on, the redeem response is shown as a
                                // code straight away; otherwise the confirm dialog is shown and
                                // the code is not shown here.
                                if (AppSetting.isAutoUse) {
                                    BusProvider.getInstance().post(new EventCallPoint(true));
                                    ConfirmOnDialogRedeemModel paramConfirmOnDialogRedeem = new Gson().fromJson(ValidateUtils.value(content),
                                            ConfirmOnDialogRedeemModel.class);
                                    DialogUtils.getDialogShowCode(mActivity, itemPlaceDetailModel,
                                            paramConfirmOnDialogRedeem);

                                } else {
                                    DialogUtils.getDialogConfirmDealsGet(mActivity, itemPlaceDetailModel);
                                }
                            }

                        } else {
                            // A non-200 response with no body returns after the spinner is closed,
                            // so the user sees no message.
                            if (content == null) {
                                return;
                            }
                            ErrorDialogModel paramErrorDialog = new Gson().fromJson(content,
                                    ErrorDialogModel.class);
                            if (paramErrorDialog != null) {
                                // Each error code maps to its own string resource. The 409 "1416"
                                // check that also needs the message "versionexpired" (compared in
                                // lower case) comes before the plain "1416" check, so the more
                                // specific text wins; moving the plain check up would hide it.
                                if (code == 400) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_400));
                                } else if (code == 409
                                        && paramErrorDialog.getError().getId().equals("1416")
                                        && paramErrorDialog.getError().getMessage().toLowerCase().equals("versionexpired")) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_409_1416_versionexpired));
                                } else if (code == 409 && paramErrorDialog.getError().getId().equals("2093")) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_409_2093));
                                } else if (code == 409 && paramErrorDialog.getError().getId().equals("1410")) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_409_1410));
                                } else if (code == 409 && paramErrorDialog.getError().getId().equals("1416")) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_409_1416));
                                } else if (code == 409 && paramErrorDialog.getError().getId().equals("1")) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_409_1));
                                } else if (code == 409 && paramErrorDialog.getError().getId().equals("1409")) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_409_1409));
                                } else if (code == 409 && paramErrorDialog.getError().getId().equals("1406")) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_409_1406));
                                } else if (code == 409 && paramErrorDialog.getError().getId().equals("2")) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_409_2));
                                } else if (code == 409 && paramErrorDialog.getError().getId().equals("3")) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_409_3));
                                } else if (code == 409 && paramErrorDialog.getError().getId().equals("1417")) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_409_1417));
                                } else if (code == 409 && paramErrorDialog.getError().getId().equals("1424")) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_409_1424));
                                } else if (code == 401) {
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            mActivity.getString(R.string.error_redeem_401));
                                } else {
                                    // Any code or id not listed above shows the server's own error
                                    // message.
                                    DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                            paramErrorDialog.getError().getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String content) {
                        super.failure(url, code, headers, content);
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        // Transport failures are logged and passed to ErrorUtils with the raw
                        // content, not to the code mapping used in successfully.
                        Logg.json(new Gson().toJson(ValidateUtils.value(content)));
                        ErrorUtils.showErrorMessage(mActivity, content);
                    }
                });

        builder.build();
    }

    // Splits "key=value&key=value" into header/value pairs at the first "=", so a value keeps its own "="
    public static ArrayList<SplitUrlQueryModel> splitParams(String params) {
        // Splits on each "&" and then on the first "=" only. "a=1&b=x=y" gives ("a","1") and
        // ("b","x=y"); a pair with no "=", such as "flag", gives ("flag",""); an empty string
        // gives one pair ("",""). params must not be null.
        String[] pairs = params.split("&");
        ArrayList<SplitUrlQueryModel> arr = new ArrayList<>();
        if (pairs.length > 0) {
            for (int i = 0; i < pairs.length; i++) {
                SplitUrlQueryModel item = new SplitUrlQueryModel();
                String[] parts = pairs[i].split("=", 2);
                String header = parts[0];
                String values = "";
                // Because of the limit of 2, parts has at most two entries, so this loop copies at
                // most the one value part.
                for (int j = 1; j < parts.length; j++) {
                    values = values + parts[j];
                }
                item.setHeader(header);
                // setVelues is the model's own setter name; callServiceCondition reads the value
                // back through getValues.
                item.setVelues(values);
                arr.add(item);
            }
        }
        return arr;
    }

    public static Toast showToast(Context mContext, CharSequence pText, int pDuration) {
        // LENGTH_SHORT is only a starting value; setDuration then applies pDuration, which is
        // expected to be Toast.LENGTH_SHORT or Toast.LENGTH_LONG. The shown toast is returned so
        // the caller can cancel it.
        Toast toast = Toast.makeText(mContext, pText, Toast.LENGTH_SHORT);
        toast.setDuration(pDuration);
        toast.show();
        return toast;
    }

    /**
     * Builds the purchase URL from the item's website and opens it in WebViewBuyProductActivity
     * for a result. It returns without doing anything for a null item or an empty website.
     */
    public static void sendBuy(Activity mActivity, MarketPlaceDetailModel paramItemMarketDetail,
                               String ptype, String psize, String pqty) {
        if (paramItemMarketDetail == null) {
            return;
        }
        if (BBUtil.CtypeString(paramItemMarketDetail.getWebsite()).equals("")) {
            return;
        }
        try {
            // Falls back to the API base URL when getWebsite is null, after the empty check above
            // has run.
            String url = BBUtil.CtypeString((paramItemMarketDetail
                    .getWebsite() == null ? AppSetting.API_URL_BUZZEBEES
                    : paramItemMarketDetail.getWebsite()));
            try {
                // replaceAll treats "<uid>" and "<deviceId>" as patterns; the angle brackets have
                // no special meaning, so the literal placeholders are replaced. If this fails, the
                // error is printed and the URL keeps any placeholder not yet replaced.
                url = url.replaceAll("<uid>", UserLogin.GetFacebookUID(mActivity));
                DeviceHelper device = new DeviceHelper(mActivity);
                url = url.replaceAll("<deviceId>", device.getDeviceId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "https://" + url;
            }
            // Only non-empty options are added, in type, size, quantity order. For example, ptype
            // "M", psize "" and pqty "2" give "&type=M&qty=2".
            String insert = "";
            if (ptype != null && !ptype.equals("")) {
                insert = "&type=" + ptype;
            }
            if (psize != null && !psize.equals("")) {
                insert += "&size=" + psize;
            }
            if (pqty != null && !pqty.equals("")) {
                insert += "&qty=" + pqty;
            }
            // The token starts the query with "?" or continues an existing query with "&". The
            // return_url value is appended as it is, without encoding, so its own "?id=" and
            // "&header=false" become part of the outer query string.
            if (url.contains("?")) {
                url += ("&token=" + UserLogin.GetTokenBuzzeBeesForBuyPoint(mActivity) + insert + "&return_url=" + WebViewBuyProductActivity.getAppScheme() + "//views/index?id=" + paramItemMarketDetail.getID() + "&header=false");
            } else {
                url += ("?token=" + UserLogin.GetTokenBuzzeBeesForBuyPoint(mActivity) + insert + "&return_url=" + WebViewBuyProductActivity.getAppScheme() + "//views/index?id=" + paramItemMarketDetail.getID() + "&header=false");
            }
            // The locale is always added last, after the return URL parts.
            url += ("&locale=" + UserLogin.GetLocale(mActivity));
            Intent intent = new Intent(mActivity, WebViewBuyProductActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("message", paramItemMarketDetail.getName());
            // Passes the shared isWebsite flag, so its value depends on the most recent onRedeem
            // call.
            intent.putExtra("isWebsite", isWebsite);
            mActivity.startActivityForResult(intent, RC_WEBVIEW_BUY_POINT);
            // A balance refresh is posted as soon as the page is opened, before any purchase
            // result comes back.
            BusProvider.getInstance().post(new EventCallPoint(true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the use request for an already redeemed item and shows the returned code; it sends no
     * form fields.
     */
    public static void callServiceUsed(Activity mActivity, final MarketPlaceDetailModel itemPlaceDetailModel) {
        final ProgressDialog mDialog = ProgressDialog.show(mActivity, "",
                mActivity.getString(R.string.dialog_load), true, true);

        final String URL = AppSetting.API_URL_BUZZEBEES + "api/campaign/"
                + itemPlaceDetailModel.getID() + "/use";

        HttpRequest.Builder client = new HttpRequest.Builder();
        client
                .with(mActivity)
                .load(URL)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .method(HttpRequest.HttpMethod.POST)
                .callback(new ResponseListener() {

                    @Override
                    public void successfully(String url, int code, Headers headers, String content) {
                        // The spinner is closed before the code is checked. Because failure calls
                        // this method too, it may be closed twice; dismiss on an already closed
                        // dialog does nothing.
                        mDialog.dismiss();
                        Logg.i(ValidateUtils.value(content));

                        if (code == 200) {
                            Logg.e(ValidateUtils.value(content));
                            ConfirmOnDialogRedeemModel paramConfirmOnDialogRedeem = new Gson().fromJson(ValidateUtils.value(content),
                                    ConfirmOnDialogRedeemModel.class);
                            DialogUtils.getDialogShowCode(mActivity, itemPlaceDetailModel,
                                    paramConfirmOnDialogRedeem);
                        } else {
                            // A non-200 response with no body ends quietly; otherwise the server's
                            // error message is shown.
                            if (content == null) {
                                return;
                            }
                            ErrorDialogModel paramErrorDialog = new Gson().fromJson(ValidateUtils.value(content),
                                    ErrorDialogModel.class);
                            if (paramErrorDialog != null) {
                                DialogUtils.getDialogError(mActivity, itemPlaceDetailModel,
                                        paramErrorDialog.getError().getMessage());
                            }
                        }

                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String content) {
                        super.failure(url, code, headers, content);
                        // Transport failures reuse the success handler with an empty url, so they
                        // show the same error dialog built from the body.
                        successfully("", code, headers, content);
                    }
                });

        client.build();
    }

    public static void showCustominput(Activity mActivity, MarketPlaceDetailModel paramItemMarketDetail) {

        // The website must be non-null, because each replace below is called on it.
        String url = paramItemMarketDetail.getWebsite();
        // Placeholders are replaced as literal text, not as patterns; each one that is missing
        // from the website simply stays absent.
        url = url.replace("{campaign_id}", BBUtil.CtypeString(paramItemMarketDetail.getID()));
        url = url.replace("{token}", UserLogin.GetTokenBuzzeBees(mActivity));
        // The return and cancel targets are fixed relative paths, not full URLs.
        url = url.replace("{return_url}", "payment/bzbs_buy_return_url");
        url = url.replace("{cancel_url}", "bzbs_cancel_url");
        url = url.replace("{locale}", UserLogin.GetLocale(mActivity));
        url = url.replace("{user_id}", UserLogin.GetUserId(mActivity));

        Intent intent = new Intent(mActivity, WebViewBuyProductActivity.class);
        try {
            // A scheme is added when none is present, and the token is then added as a query
            // parameter even if a "{token}" placeholder already put it into the URL.
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "https://" + url;
            }
            if (url.contains("?")) {
                url += ("&token=" + UserLogin.GetTokenBuzzeBees(mActivity));
            } else {
                url += ("?token=" + UserLogin.GetTokenBuzzeBees(mActivity));
            }

        } catch (Exception e) {
        }

        // Type "7" opens the in-app web view for a result, passing the whole item as JSON so the
        // result can be handled with its detail. Any other type opens the URL in an external
        // browser through ACTION_VIEW, with no result.
        if (paramItemMarketDetail.getType().equals("7")) {
            intent.putExtra("url", url);
            intent.putExtra("itemMarketDetail", new Gson().toJson(paramItemMarketDetail));
            intent.putExtra("isWebsite", true);
            mActivity.startActivityForResult(intent, RC_WEBVIEW_CUSTOMINPUT);
        } else {

            Intent itBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mActivity.startActivity(itBrowser);
        }

    }

}
