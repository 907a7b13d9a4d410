/*
 * Reads identifiers and descriptive values about the device and the app from system services,
 * package info, build constants and secure settings, all through the context given to the
 * constructor. Each getter works on its own, except getDeviceId, which tries the telephony device
 * ID first and falls back to the Android ID.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class DeviceHelper {

    /**
     * Context used for every system-service, package-manager and content-resolver lookup, so it
     * must be set before any getter other than the Build-based ones is called.
     */
    private Context mContext;

    public DeviceHelper(Context context) {
        mContext = context;
    }

    public final String getPhoneNumber() {
        TelephonyManager tMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tMgr.getLine1Number();
    }

    public final String getAppVersionName() {
        // Starts empty so that a NameNotFoundException gives the caller "" rather than null.
        String versionName = "";
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public final String getRealDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    public final String getDeviceId() {
        String id = getRealDeviceId();
        // Null and "" both count as missing, so either one moves on to the Android ID; if that is
        // also missing the result is "".
        if (id != null && !id.equals("")) {
            return id;
        }
        id = getAndroidID();
        if (id != null && !id.equals("")) {
            return id;
        }
        return "";
    }

    public final String getSerialNumber() {
        String serialNumber = null;
        try {
            // SystemProperties is reached by reflection, and any failure in the lookup or the
            // invoke is swallowed, leaving the result null.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            serialNumber = (String) (get.invoke(c, "ro.serialno", null));
        } catch (Exception ignored) {
        }
        return serialNumber;
    }

    public final String getWifiAddress() {
        WifiManager manager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        return info.getMacAddress();
    }

    public final String getDeviceModel() {
        return Build.MODEL;
    }

    public final String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public final String getAndroidID() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
