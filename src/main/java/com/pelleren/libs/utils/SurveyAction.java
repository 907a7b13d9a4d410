/*
 * Decides whether a marketplace item can be redeemed again, based on its next-redeem time in
 * seconds and its per-person limit, and leaves a message for the caller in a static field. A limit
 * that has been reached always gives SURVEY_DONE. A future next-redeem time gives
 * NEXT_REDEEM_ALERT. Anything else gives CONTINUE.
 */
package com.pelleren.libs.utils;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SurveyAction {
    /**
     * Shared across calls and only rewritten when the result is SURVEY_DONE or NEXT_REDEEM_ALERT,
     * so after a CONTINUE result it still holds the previous message.
     */
    private static String strMsgAlert = "";

    public static String getStrMsgAlert() {
        return strMsgAlert;
    }

    /**
     * checkNextRedeem returns only the first three values; ALERT_USER_LEVEL never comes from it.
     */
    public enum ENUM_REDEEM {
        SURVEY_DONE,
        NEXT_REDEEM_ALERT,
        CONTINUE,
        ALERT_USER_LEVEL
    }

    public static ENUM_REDEEM checkNextRedeem(MarketPlaceDetailModel model, String title_alert_msg) {
        return checkNextRedeem(model, title_alert_msg, false);
    }

    public static ENUM_REDEEM checkNextRedeem(MarketPlaceDetailModel model, String title_alert_msg, boolean isTH) {
        ENUM_REDEEM enum_redeem = ENUM_REDEEM.CONTINUE;
        // A missing value becomes "0", which means no next date, but a non-numeric value makes the
        // parse throw NumberFormatException.
        long nextRedeemDate = Long.parseLong(ValidateUtils.autoValue(model.getNextRedeemDate(), "0"));
        int redeemMostPerPerson = Integer.parseInt(ValidateUtils.autoValue(model.getRedeemMostPerPerson(), "0"));
        int redeemCount = Integer.parseInt(ValidateUtils.autoValue(model.getRedeemCount(), "0"));
        Date date = null;
        String strDate = "";
        String conditionAlert = ValidateUtils.autoValue(model.getConditionAlert());


        Locale locale;
        if (isTH) {
            // The locale only changes the month name in the formatted date.
            locale = new Locale("th", "TH");
        } else {
            locale = new Locale("en", "US");
        }

        // A limit of 0 means unlimited, so the count is checked only when the limit is non-zero.
        if (nextRedeemDate <= 0) {
            if (redeemMostPerPerson != 0 ) {
                if (redeemCount >= redeemMostPerPerson) {
                    enum_redeem = ENUM_REDEEM.SURVEY_DONE;
                    strMsgAlert = "\n\n*" + conditionAlert;
                }
            }
        } else {
            // shift by 7 hours (seconds) and convert to milliseconds
            nextRedeemDate = (nextRedeemDate - 25200);
            // For example 100000 becomes (100000 - 25200) * 1000 = 74,800,000 ms.
            nextRedeemDate *= 1000;
            Date nextRedeem = new Date(nextRedeemDate);
            Date nowDate = new Date();
            if (nowDate.after(nextRedeem)) {
                if (redeemMostPerPerson != 0) {
                    if (redeemCount >= redeemMostPerPerson) {
                        enum_redeem = ENUM_REDEEM.SURVEY_DONE;
                        strMsgAlert = "\n\n*" + conditionAlert;
                    }
                }
            } else {
                // Set first and overridden if the limit has been reached, so a reached limit
                // outranks a pending date.
                enum_redeem = ENUM_REDEEM.NEXT_REDEEM_ALERT;

                if (redeemMostPerPerson != 0) {
                    if (redeemCount >= redeemMostPerPerson) {
                        enum_redeem = ENUM_REDEEM.SURVEY_DONE;
                        strMsgAlert = "\n\n*" + conditionAlert;
                    }else {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", locale);
                        date = new Date(nextRedeemDate);
                        strDate = dateFormat.format(date);
                        // The message is the caller's title, a space, then the date in "dd MMM
                        // yyyy HH:mm" form.
                        strMsgAlert = title_alert_msg + " " + strDate;
                    }
                }
                else {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", locale);
                    date = new Date(nextRedeemDate);
                    strDate = dateFormat.format(date);
                    strMsgAlert = title_alert_msg + " " + strDate;
                }
            }
        }
        return enum_redeem;
    }

}
