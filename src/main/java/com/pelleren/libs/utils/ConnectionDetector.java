package com.pelleren.libs.utils;

import android.content.Context;

/**
 * Instance form of NetUtil: checks the network through the Context given to the constructor.
 */
public class ConnectionDetector {

    private final Context mContext;

    public ConnectionDetector(Context context) {
        this.mContext = context;
    }

    public boolean isConnectingToInternet() {
        return NetUtil.isNetworkAvailable(mContext);
    }
}
