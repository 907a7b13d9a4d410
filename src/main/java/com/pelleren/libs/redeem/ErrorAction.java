/*
 * Turns a server error response into a user-facing message taken from string resources, and also
 * sorts errors into ErrorStatus values that callers can branch on. The build and toast methods
 * both go through execute. execute parses a JSON-object body into ErrorDialogModel and chooses a
 * message by the error code, then by the message text or the error id. When the body is not a JSON
 * object, it uses the numeric statusCode instead. errorStatus follows the same two paths but
 * returns an enum rather than text.
 */
package com.pelleren.libs.redeem;

import android.app.Activity;

import com.pelleren.libs.models.error.ErrorDialogModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.Res;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;
import com.google.gson.Gson;

public class ErrorAction {
    /**
     * Passes statusCode 0. If the value is not a JSON object, 0 matches no case in the fallback
     * switch and yields the generic conflict message.
     */
    public static String build(Activity activity, String value){
        return build(activity, value, 0);
    }

    public static String build(Activity activity, String value, int statusCode){
        return execute(activity, value, statusCode);
    }

    public static void toast(Activity activity, String value){
        toast(activity, value, 0);
    }

    /**
     * Same resolution as build, but shows the message through Logg.toast instead of returning it.
     * An empty message is passed on as-is.
     */
    public static void toast(Activity activity, String value, int statusCode){
        Logg.toast(activity, execute(activity, value, statusCode));
    }

    private static String execute(Activity activity, String value){
        return execute(activity, value, 0);
    }

    /**
     * Returns null for anything that is not a JSON object, for example an array or plain text, so
     * callers must check for null.
     */
    public static ErrorDialogModel getError(String json) {
        if (ValidateUtils.isJSONValid(json) == ValidateUtils.JSON_TYPE.Object) {
            return new Gson().fromJson(json, ErrorDialogModel.class);
        }
        return null;
    }

    /**
     * Unlike getError, this parses without the JSON-object check, so the input must be parseable
     * by Gson. It returns 0 when there is no error or no id. A non-numeric id makes
     * Integer.valueOf throw NumberFormatException.
     */
    public static int getId(Activity activity, String json) {
        ErrorDialogModel errorDialogModel = new Gson().fromJson(json, ErrorDialogModel.class);
        return errorDialogModel != null && errorDialogModel.getError() != null && errorDialogModel.getError().getId() != null ? Integer.valueOf(errorDialogModel.getError().getId()) : 0;

    }

    public static void getCode(Activity activity, String value, int statusCode) {

    }

    /**
     * When the body is a JSON object, statusCode is ignored entirely. The error code inside the
     * body picks the branch, and for 409 the error id picks the message.
     */
    private static String execute(Activity activity, String value, int statusCode){
        String errorMessage = "";
        if (ValidateUtils.isJSONValid(value) == ValidateUtils.JSON_TYPE.Object) {
            ErrorDialogModel response = new Gson().fromJson(value, ErrorDialogModel.class);
            // A JSON object with no error member leaves errorMessage as the empty string, and that
            // empty string is returned.
            if (response != null && ValidateUtils.notNull(response.getError())) {
                switch (ValidateUtils.autoValue(response.getError().getCode())) {
                    case "400":
                        errorMessage = activity.getString(R.string.error_redeem_400);
                        break;
                    case "403":
                        errorMessage = activity.getString(R.string.error_profile_update_403);
                        break;
                    case "404":
                        errorMessage = activity.getString(R.string.error_profile_update_404);
                        break;
                    case "401":
                        // The message is lowercased before matching, so the cases are written in
                        // lowercase. Both the spaced and the joined forms of the
                        // invalid-credentials text map to the same string.
                        switch (ValidateUtils.autoValue(response.getError().getMessage()).toLowerCase()) {
                            case "unauthorized":
                                errorMessage = activity.getString(R.string.error_auth_login_401_unauthorized);
                                break;
                            case "usernotfound":
                                errorMessage = activity.getString(R.string.error_auth_login_401_usernotfound);
                                break;
                            case "invalid username or password":
                            case "invalidusernameorpassword":
                                errorMessage = activity.getString(R.string.error_auth_login_401_invalidusernameorpassword);
                                break;
                            case "this username has already been taken.":
                                errorMessage = activity.getString(R.string.error_auth_login_401_duplicate_email);
                                break;
                            // Matches a fixed Thai server message and shows the current-password
                            // string for it.
                            case "กรุณาเข้าสู่ระบบก่อนใช้งานฟังก์ชั่น":
                                errorMessage = activity.getString(R.string.alert_current_password_incorrect);
                                break;
                            // An unrecognized 401 message is shown to the user exactly as the
                            // server sent it.
                            default:
                                errorMessage = ValidateUtils.autoValue(response.getError().getMessage());
                                break;
                        }
                        break;
                    case "409":
                        // For conflicts, the error id chooses the text, not the message. For
                        // example, code "409" with id "2091" resolves to error_incorrect_otp.
                        switch (ValidateUtils.autoValue(response.getError().getId())) {
                            case "3": errorMessage = activity.getString(R.string.error_redeem_409_3); break;
                            case "2": errorMessage = activity.getString(R.string.error_redeem_409_2); break;
                            case "2090": errorMessage = activity.getString(R.string.error_redeem_409_2090); break;
                            case "2091": errorMessage = activity.getString(R.string.error_incorrect_otp); break;
                            case "2092": errorMessage = activity.getString(R.string.alert_otp_server_format); break;
                            case "1": errorMessage = activity.getString(R.string.error_redeem_409_1); break;
                            case "1201": errorMessage = activity.getString(R.string.error_auth_wallet_stamp_1201); break;
                            case "1202": errorMessage = activity.getString(R.string.error_redeem_409_1202); break;
                            case "1409": errorMessage = activity.getString(R.string.error_redeem_409_1409); break;
                            case "1406": errorMessage = activity.getString(R.string.error_redeem_409_1406); break;
                            case "1410": errorMessage = activity.getString(R.string.error_redeem_409_1410); break;
                            case "1416":
                                // Only the exact message "expired", in any case, selects the
                                // version-expired text. Any other message under id 1416 gets the
                                // general 1416 text.
                                if (ValidateUtils.autoValue(response.getError().getMessage()).toLowerCase().equals("expired")) {
                                    errorMessage = activity.getString(R.string.error_redeem_409_1416_versionexpired);
                                } else {
                                    errorMessage = activity.getString(R.string.error_redeem_409_1416);
                                }
                                break;
                            case "1417": errorMessage = activity.getString(R.string.error_redeem_409_1417); break;
                            case "1422": errorMessage = activity.getString(R.string.error_redeem_409_1422); break;
                            case "1423": errorMessage = activity.getString(R.string.error_profile_update_409_1423); break;
                            case "1424": errorMessage = activity.getString(R.string.error_redeem_409_1424); break;
                            case "4025": errorMessage = activity.getString(R.string.error_redeem_409_4025); break;
                            case "2078": errorMessage = activity.getString(R.string.error_redeem_409_2078); break;
                            case "2076": errorMessage = activity.getString(R.string.error_redeem_409_2076); break;
                            case "2093": errorMessage = activity.getString(R.string.error_redeem_409_2093); break;
                            case "2118": errorMessage = activity.getString(R.string.error_redeem_409_2118); break;
                            case "1905": errorMessage = activity.getString(R.string.error_redeem_409_1905); break;
                            case "2089": errorMessage = activity.getString(R.string.error_auth_register_409_2089); break;
                            // Id 2099 reuses the same string as id 1201.
                            case "2099": errorMessage = activity.getString(R.string.error_auth_wallet_stamp_1201); break;
                            case "2100": errorMessage = activity.getString(R.string.error_not_found_ewallet_2100); break;
                            case "4004": errorMessage = activity.getString(R.string.error_action_code_4004); break;
                            case "10000": errorMessage = activity.getString(R.string.error_action_code_10000); break;
                            case "100000": errorMessage = activity.getString(R.string.error_auth_login_409_100000); break;
                            // An unknown 409 id falls back to the server's message, read through
                            // ValidateUtils.value rather than autoValue.
                            default: errorMessage = ValidateUtils.value(response.getError().getMessage());break;
                        }
                        break;
                    default:
                        // Any code not listed above, such as 500, shows the server's message text.
                        errorMessage = ValidateUtils.autoValue(response.getError().getMessage());
                        break;
                }
            }
        } else {
            // Without a JSON body, the number is treated as either an HTTP status (400, 404) or an
            // error id. That is why ids such as 1406 and 3 appear next to HTTP codes, mapped to
            // the same strings as their 409-id counterparts.
            switch (statusCode) {
                case 400: errorMessage = activity.getString(R.string.error_redeem_400); break;
                case 404: errorMessage = activity.getString(R.string.error_profile_update_404); break;
                case 4025: errorMessage = activity.getString(R.string.error_redeem_409_4025); break;
                case 1406: errorMessage = activity.getString(R.string.error_redeem_409_1406); break;
                case 1410: errorMessage = activity.getString(R.string.error_redeem_409_1410); break;
                case 1409: errorMessage = activity.getString(R.string.error_redeem_409_1409); break;
                case 1: errorMessage = activity.getString(R.string.error_redeem_409_1); break;
                case 1417: errorMessage = activity.getString(R.string.error_redeem_409_1417); break;
                case 1905: errorMessage = activity.getString(R.string.error_redeem_409_1905); break;
                case 2076: errorMessage = activity.getString(R.string.error_redeem_409_2076); break;
                case 2078: errorMessage = activity.getString(R.string.error_redeem_409_2078); break;
                case 2: errorMessage = activity.getString(R.string.error_redeem_409_2); break;
                case 2118: errorMessage = activity.getString(R.string.error_redeem_409_2118); break;
                case 2093: errorMessage = activity.getString(R.string.error_redeem_409_2093); break;
                case 1422: errorMessage = activity.getString(R.string.error_redeem_409_1422); break;
                case 1423: errorMessage = activity.getString(R.string.error_profile_update_409_1423); break;
                case 1424: errorMessage = activity.getString(R.string.error_redeem_409_1424); break;
                case 3: errorMessage = activity.getString(R.string.error_redeem_409_3); break;
                // Covers 0 from the shorter overloads and any unlisted number, and resolves
                // through Res.getString rather than activity.getString.
                default: errorMessage = Res.getString(activity, R.string.error_forget_404_conflict); break;
            }
        }

        return errorMessage;
    }

    /**
     * NONE means the id or code matched no entry in errorStatus.
     */
    public enum ErrorStatus {NONE, AUTHENTICATED, TOKEN_EXPIRE, OTP_NOT_MATCH, OTP_INVALID, WALLET_CARD_REQUIRE, EWALLET_NOT_FOUND, CONTACT_NO_MATCH}

    /**
     * Mirrors execute: it reads the error id from a JSON-object body, or uses code when there is
     * no such body. Anything unmatched, including a JSON object without an error member, stays
     * NONE.
     */
    public static ErrorStatus errorStatus(String json, int code) {
        ErrorStatus status = ErrorStatus.NONE;
        if (ValidateUtils.isJSONValid(json) == ValidateUtils.JSON_TYPE.Object) {
            ErrorDialogModel response = new Gson().fromJson(json, ErrorDialogModel.class);
            if (response != null && ValidateUtils.notNull(response.getError())) {
                switch (ValidateUtils.value(response.getError().getId())) {
                    case "2091": status = ErrorStatus.OTP_INVALID; break;
                    case "2092": status = ErrorStatus.OTP_NOT_MATCH; break;
                    // Id "409" and id "2092" both give OTP_NOT_MATCH.
                    case "409": status = ErrorStatus.OTP_NOT_MATCH; break;
                    case "1905": status = ErrorStatus.TOKEN_EXPIRE; break;
                    case "2078": status = ErrorStatus.CONTACT_NO_MATCH; break;
                    case "1201": status = ErrorStatus.AUTHENTICATED; break;
                    case "2099": status = ErrorStatus.WALLET_CARD_REQUIRE; break;
                    case "2100": status = ErrorStatus.EWALLET_NOT_FOUND; break;
                    default: break;
                }
            }
        } else {
            switch (code) {
                // A plain HTTP 409 with no JSON body is also treated as an OTP mismatch, the same
                // as id 2092.
                case 409: status = ErrorStatus.OTP_NOT_MATCH; break;
                case 2091: status = ErrorStatus.OTP_INVALID; break;
                case 2092: status = ErrorStatus.OTP_NOT_MATCH; break;
                case 1905: status = ErrorStatus.TOKEN_EXPIRE; break;
                case 2078: status = ErrorStatus.CONTACT_NO_MATCH; break;
                case 1201: status = ErrorStatus.AUTHENTICATED; break;
                case 2099: status = ErrorStatus.WALLET_CARD_REQUIRE; break;
                case 2100: status = ErrorStatus.EWALLET_NOT_FOUND; break;
                default: break;
            }
        }
        return status;
    }

    public static final String KEEP_LOGOUT = "KEEP_LOGOUT";

}
