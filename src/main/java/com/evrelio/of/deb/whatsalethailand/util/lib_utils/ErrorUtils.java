/*
 * Turns server error payloads into user-facing text and dialogs, and decides when an error should
 * end the session. A parsed ErrorDialogModel is mapped to a localized string, chosen by the
 * calling activity's type and by the error's code, message or id. A raw string is checked as JSON
 * for error ids that force a logout. isForceLogout and onFailureAction each list the same three
 * ids, so the dialog flag and the actual logout agree only while both switches match.
 */
package com.evrelio.of.deb.whatsalethailand.util.lib_utils;

import android.app.Activity;

import com.pelleren.libs.redeem.ErrorAction;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.SplashActivity;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.profile.activity.ProfileActivity;

public class ErrorUtils
{

    /**
     * Returns the empty string when the model or its entity is missing. Otherwise it starts from
     * the server message and overrides it only for a splash or profile activity whose case
     * matches. Example: on the splash screen, code 401 with message Unauthorized matches after
     * lowercasing and yields the unauthorized login string, while code 500 keeps the server
     * message.
     */
    public static String getErrorMessage(Activity activity, ErrorDialogModel errorMessage)
    {
        ErrorDialogModel.ErrorEntity error = null;
        if(errorMessage != null && errorMessage.getError() != null)
            error = errorMessage.getError();

        String message = "";
        if (error != null)
        {
            message = error.getMessage();
            if (activity instanceof SplashActivity)
            {
                // getCode() is dereferenced in every branch of both activity checks, so the entity
                // needs a code whenever the activity is one of these two types.
                if (error.getCode().equals("403"))
                {
                    message = activity.getString(R.string.error_auth_login_403);
                }
                else if (error.getCode().equals("401") && error.getMessage().toLowerCase().equals("unauthorized"))
                {
                    message = activity.getString(R.string.error_auth_login_401_unauthorized);
                }
                else if (error.getCode().equals("401") && error.getMessage().toLowerCase().equals("usernotfound"))
                {
                    message = activity.getString(R.string.error_auth_login_401_usernotfound);
                }
                else if (error.getCode().equals("401") && error.getMessage().toLowerCase().equals("invalidusernameorpassword"))
                {
                    message = activity.getString(R.string.error_auth_login_401_invalidusernameorpassword);
                }
            }
            else if (activity instanceof ProfileActivity)
            {
                if (error.getCode().equals("400"))
                {
                    message = activity.getString(R.string.error_profile_update_400);
                }
                else if (error.getCode().equals("409") && error.getId().equals("1423"))
                {
                    message = activity.getString(R.string.error_profile_update_409_1423);
                }
                else if (error.getCode().equals("404"))
                {
                    message = activity.getString(R.string.error_profile_update_404);
                }
            }

        }
        return message;
    }

    /**
     * Repeats the mapping in getErrorMessage, so a new code must be added to both blocks. The
     * result goes into a blur dialog with an OK button and an empty callback flag, and nothing is
     * shown when the model or entity is missing.
     */
    public static void showErrorMessage(Activity activity, ErrorDialogModel errorMessage)
    {
        ErrorDialogModel.ErrorEntity error = null;
        if(errorMessage != null && errorMessage.getError() != null)
            error = errorMessage.getError();
   
        if (error != null)
        {
            String message = error.getMessage();
            if (activity instanceof SplashActivity)
            {
                if (error.getCode().equals("403"))
                {
                    message = activity.getString(R.string.error_auth_login_403);
                }
                else if (error.getCode().equals("401") && error.getMessage().toLowerCase().equals("unauthorized"))
                {
                    message = activity.getString(R.string.error_auth_login_401_unauthorized);
                }
                else if (error.getCode().equals("401") && error.getMessage().toLowerCase().equals("usernotfound"))
                {
                    message = activity.getString(R.string.error_auth_login_401_usernotfound);
                }
                else if (error.getCode().equals("401") && error.getMessage().toLowerCase().equals("invalidusernameorpassword"))
                {
                    message = activity.getString(R.string.error_auth_login_401_invalidusernameorpassword);
                }
            }
            else if (activity instanceof ProfileActivity)
            {
                if (error.getCode().equals("400"))
                {
                    message = activity.getString(R.string.error_profile_update_400);
                }
                else if (error.getCode().equals("409") && error.getId().equals("1423"))
                {
                    message = activity.getString(R.string.error_profile_update_409_1423);
                }
                else if (error.getCode().equals("404"))
                {
                    message = activity.getString(R.string.error_profile_update_404);
                }
            }
            DialogUtils.getAlertBlurDialog(activity, activity.getString(R.string.string_ok), "", "", message, "");
        }
    }

    /**
     * A null or finishing activity returns without showing anything.
     */
    public static void showErrorMessage(Activity activity, String errorMessage)
    {
        if(activity == null){
            return;
        }
        try{
            if(activity.isFinishing())
                return;

            String callBackFlag;
            // Force-logout payloads are shown unchanged and pass KEEP_LOGOUT to the dialog as its
            // callback flag; all other input is first rewritten by ErrorAction.build.
            if(isForceLogout(activity, errorMessage).equals("KEEP_LOGOUT")){
                callBackFlag = "KEEP_LOGOUT";
            }else{
                errorMessage = ErrorAction.build(activity, errorMessage);
                callBackFlag = "";
            }

            // Concatenating with an empty string turns a null message into the text null instead
            // of passing null on.
            DialogUtils.getAlertBlurDialog(activity, activity.getString(R.string.txt_ok),"","", errorMessage+"", callBackFlag);

        }catch (Exception ex){
            // failures while showing the dialog are ignored
        }
    }

    /**
     * Returns KEEP_LOGOUT for a JSON object whose error id is 403, 1905 or 2076, and the empty
     * string for anything else, including arrays and plain text. Callers compare the result with
     * equals.
     */
    public static String isForceLogout(Activity activity, String errorMessage){

        if (com.pelleren.libs.utils.ValidateUtils.isJSONValid(errorMessage) == com.pelleren.libs.utils.ValidateUtils.JSON_TYPE.Object)
        {

            Gson gson = new Gson();
            ErrorDialogModel res = gson.fromJson(errorMessage, ErrorDialogModel.class);

            if(res != null && com.pelleren.libs.utils.ValidateUtils.notNull(res.getError())){
                String errorId = com.pelleren.libs.utils.ValidateUtils.autoValue(res.getError().getId());
                switch(errorId){
                    case "403":
                    case "1905":
                    case "2076":
                        return "KEEP_LOGOUT";
                }
            }

        }
        return "";
    }

    /**
     * A JSON-object payload whose error id is 403, 1905 or 2076 ends in a logout, as does one
     * without an error entity; other error ids and input that is not a JSON object do nothing.
     */
    public static void onFailureAction(Activity activity, String errorMessage){
        // Gson parses the payload only after the library confirms a JSON object, so plain-text
        // errors skip both parsing and logout.
        if (com.pelleren.libs.utils.ValidateUtils.isJSONValid(errorMessage) == com.pelleren.libs.utils.ValidateUtils.JSON_TYPE.Object)
        {

            Gson gson = new Gson();
            ErrorDialogModel res = gson.fromJson(errorMessage, ErrorDialogModel.class);

            if(res != null && com.pelleren.libs.utils.ValidateUtils.notNull(res.getError())){
                String errorId = com.pelleren.libs.utils.ValidateUtils.autoValue(res.getError().getId());
                // Each case makes the same call and mirrors the ids in isForceLogout, so a new
                // force-logout id belongs in both switches.
                switch(errorId){
                    case "403":
                        MainActivity.Logout(activity, true);
                        break;
                    case "2076":
                        MainActivity.Logout(activity, true);
                        break;
                    case "1905":
                        MainActivity.Logout(activity, true);
                        break;
                }
            }else{
                MainActivity.Logout(activity, true);
            }
        }
    }
}
