/*
 * Builds display strings from the installed package's versionName. There are three forms: the
 * plain name, the name with build label and URL type on staging builds, and a dialog form that
 * always adds both after a support label line.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.pelleren.libs.utils.Logg;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.BuildConfig;
import com.evrelio.of.deb.whatsalethailand.R;

public class VersionNameUtil {
    public static String getVersionName(Activity activity){
        String result = "";
        try {
            // A missing package entry is logged, and each method returns what it has built so far:
            // an empty string here, or the label line alone in the dialog form. A null versionName
            // becomes the text null through string concatenation.
            result = "" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            if(BuildConfig.variant.equals(AppSetting.Variants.STAGING)){
                result += " " + activity.getString(R.string.version_build);
                result += " " + AppSetting.APP_URL_TYPE;
            }
            return result;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.e("MyLog, " + e.getMessage());
        }
        return result;
    }

    public static String getVersionNameDialog(Activity activity){
        String result = activity.getString(R.string.more_support_version) + "\n";
        try {
            result += activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            result += " " + activity.getString(R.string.version_build);
            result += " " + AppSetting.APP_URL_TYPE;
            return result;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.e("MyLog, " + e.getMessage());
        }
        return result;
    }

    public static String getVersionAppName(Activity activity){
        String result = "";
        try {
            result = "" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            return result;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.e("MyLog, " + e.getMessage());
        }
        return result;
    }
}
