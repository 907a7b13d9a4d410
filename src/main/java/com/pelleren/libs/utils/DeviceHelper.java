/*
 * Reads device and app identity through the Context kept since construction: phone number, version
 * name, telephony device id, ANDROID_ID, the serial property, Wi-Fi MAC, model and manufacturer.
 * getDeviceId chains getRealDeviceId and getAndroidID. getRealDeviceId, getSerialNumber and
 * getAppVersionName turn failures into an empty string or null instead of throwing.
 */
package com.pelleren.libs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

@SuppressWarnings("all")
public class DeviceHelper {

    private Context mContext;

    public DeviceHelper(Context context) {
        this.mContext = context;
    }

    public final String getPhoneNumber() {
        TelephonyManager telemamanger = (TelephonyManager) mContext.getSystemService(
                Context.TELEPHONY_SERVICE);
        return telemamanger.getLine1Number();
    }

    @SuppressLint("PackageManagerGetSignatures")
    public final String getAppVersionName() {
        String versionName = "";
        try {
            // Flag 0 asks for no extra package details; if the package is not found the empty
            // string is returned.
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionName;
    }

    @SuppressLint("MissingPermission")
    public final String getRealDeviceId() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception, such as a missing phone-state permission, yields the empty string.
            return telephonyManager.getDeviceId();

        } catch (Exception e) {
            return "";
        }
    }

    public final String getDeviceId() {
        try {
            // Prefers the telephony id and then ANDROID_ID, skipping null and empty values; if
            // both are unusable or a call throws, the empty string is returned.
            String deviceId = getRealDeviceId();
            if (deviceId != null && !deviceId.equals("")) return deviceId;

            deviceId = getAndroidID();
            if (deviceId != null && !deviceId.equals("")) return deviceId;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public final String getSerialNumber() {
        Class<?> c = null;
        String serial = null;
        try {
            // SystemProperties is reached by reflection, and get(key, null) reads ro.serialno; any
            // failure leaves serial null.
            c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            serial = (String) get.invoke(c, "ro.serialno", null);
        } catch (Exception ignored) {

        }

        return serial;
    }

    public final String getWifiAddress() {
        WifiManager wifiMan = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();

        return wifiInfo.getMacAddress();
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
