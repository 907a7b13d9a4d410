/*
 * Static helpers that read device and app details: app label, version name and version code from
 * the package manager, OS release, manufacturer and model, SDK level, an emulator check by model
 * name and the phone line number. One more helper adds task-clearing flags to an intent. Each
 * package lookup treats a null package name as the caller's own package and turns any exception
 * into an empty string.
 */
package com.pelleren.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;

/**
 * Android OS Utilities
 *
 */
public class AndroidUtils {
    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private AndroidUtils() {
    }

    public static String getAppName(Context context) {
        return getAppName(context, null);
    }

    /**
     * A null packageName means this app's own package. The label comes from the package's
     * application info. Any failure, such as an unknown package, gives an empty string.
     */
    public static String getAppName(Context context, String packageName) {
        if (packageName == null)
            packageName = context.getPackageName();

        String name = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            ApplicationInfo aplicationInfo = info.applicationInfo;
            name = pm.getApplicationLabel(aplicationInfo).toString();
        } catch (Exception e) {}
        return name;
    }

    /**
     * @return OS version
     */
    public static String getDeviceOS() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return Platform name. It looks like a Manufacturer({space})a model of device name.
     */
    public static String getPlatform() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAppVersionNumber(Context context) {
        return getAppVersionNumber(context, null);
    }

    public static String getAppVersionNumber(Context context, String packageName) {
        if (packageName == null)
            packageName = context.getPackageName();

        String versionNumber = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // The version name is returned as the package reports it, so it can be null when the
            // package declares none.
            versionNumber = info.versionName;
        } catch (Exception e) {}
        return versionNumber;
    }

    public static String getAppVersionCode(Context context) {
        return getAppVersionCode(context, null);
    }

    public static String getAppVersionCode(Context context, String packageName) {
        if (packageName == null)
            packageName = context.getPackageName();

        String versionNumber = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // The integer version code is turned into decimal text, so 42 becomes "42".
            versionNumber = Integer.toString(info.versionCode);
        } catch (Exception e) {}
        return versionNumber;
    }

    /**
     * @return SDK version on device
     */
    public static int getSdkVersion() {
        Field field;
        try {
            // SDK_INT is read by reflection; if the field cannot be found or read, the method
            // returns the Cupcake API level instead.
            field = Build.VERSION.class.getField("SDK_INT");
            return field.getInt(null);
        } catch (Exception e) {
            return Build.VERSION_CODES.CUPCAKE;
        }
    }

    /**
     * @return true when the app is running on Emulator.
     */
    public static boolean isEmulator() {
        // Only the exact model names "sdk" and "google_sdk" count, so any other emulator model
        // name gives false.
        return Build.MODEL.equals("sdk")
                || Build.MODEL.equals("google_sdk");
    }

    /**
     * Adds the flags to the given intent and returns that same intent, so it can be used inline
     * when starting an activity.
     */
    public static Intent clearActivity(Intent intent) {
        // Together these flags start the activity in a new task after clearing the existing one,
        // so Back does not return to earlier screens.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static String getMobileNumber(Activity activity) {
        TelephonyManager tMgr = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The telephony service can return null or an empty string when the line number is not
        // available.
        return tMgr.getLine1Number();

    }

}
