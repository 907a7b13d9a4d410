package com.pelleren.libs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks. Static so Kotlin can import the members and Java can call them.
 */
public class NetUtil {

    /**
     * True when there is an active network that is connected or connecting. A null context gives
     * false.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    public static boolean isNotNetworkAvailable(Context context) {
        return !isNetworkAvailable(context);
    }
}
