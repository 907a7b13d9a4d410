package com.evtevan.flowlayout.util;

import android.content.Context;

import com.pelleren.libs.utils.NetUtil;

/**
 * Connectivity check for NetworkReceiver; the same test as NetUtil.isNetworkAvailable.
 */
public class NetworkUtil {

    public static boolean getConnectivityStatus(Context context) {
        return NetUtil.isNetworkAvailable(context);
    }
}
