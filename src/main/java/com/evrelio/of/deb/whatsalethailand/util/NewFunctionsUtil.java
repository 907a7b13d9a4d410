/*
 * Tracks which "new function" badges the More screen shows, using a JSON array of keyword strings
 * stored through UserLogin. setNewFunctionMoreOnNewVersion writes all four keywords and turns on
 * two tab badges. setRemoveMoreNewFunction deletes the first stored keyword contained in a given
 * text, and getNewFunctionMoreOnNewVersionCount reports how many keywords remain.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.UserLogin;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NewFunctionsUtil {
    /**
     * These keywords are matched against lower-cased text in setRemoveMoreNewFunction, which works
     * because they are themselves lower case.
     */
    public static final String more_profile = "more_profile";
    public static final String more_following = "more_following";
    public static final String more_notification_setting = "more_notification_setting";
    public static final String more_lockscreen = "more_lockscreen";
    public static void setNewFunctionMoreOnNewVersion(Activity activity) {

        ArrayList<String> array = new ArrayList<>();
        array.add(NewFunctionsUtil.more_profile);
        array.add(NewFunctionsUtil.more_following);
        array.add(NewFunctionsUtil.more_notification_setting);
        array.add(NewFunctionsUtil.more_lockscreen);
        // Stored as a JSON string array, e.g.
        // ["more_profile","more_following","more_notification_setting","more_lockscreen"].
        String str = new Gson().toJson(array);
        UserLogin.SetBadgeMoreNewFunction(activity, str);

        // force set badge in tab
        UserLogin.SetBadgeNewFunctionTabStamp(activity, true);
        UserLogin.SetBadgeNewFunctionTabMall(activity, true);
    }

    public static void setRemoveMoreNewFunction(Activity activity, String keyword) {

        Gson gson = new Gson();

        String json = UserLogin.GetBadgeMoreNewFunction(activity);
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        ArrayList<String> array = gson.fromJson(json, type);

        int maxLoop = array.size();
        for (int i = 0; i < maxLoop; i++) {
            if (array != null && array.get(i) != null) {
                // This is a substring match, so a keyword of "More_Profile_Edit" removes
                // "more_profile".
                if (keyword.toLowerCase().contains(array.get(i))) {
                    array.remove(i);
                    String str = new Gson().toJson(array);
                    UserLogin.SetBadgeMoreNewFunction(activity, str);
                    // The list is saved right after the removal, and the loop stops there, so each
                    // call removes at most one entry and never indexes past the shortened list.
                    break;
                }
            }
        }
    }

    public static String getNewFunctionMoreOnNewVersionCount(Activity activity) {
        Gson gson = new Gson();
        String json = UserLogin.GetBadgeMoreNewFunction(activity);
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        ArrayList<String> array = gson.fromJson(json, type);
        int count = array.size();

        // The count is returned as badge text: 3 remaining gives "3", and zero gives "" so that no
        // number is shown.
        return count > 0 ? count + "" : "";
    }
}
