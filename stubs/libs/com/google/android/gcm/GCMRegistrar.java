// Stand-in for GCMRegistrar (Google Cloud Messaging client, not served): no push service; the device is never registered.
package com.google.android.gcm;

import android.content.Context;

/** Push goes through Firebase in this app; the old GCM calls do nothing. */
public final class GCMRegistrar {

    private GCMRegistrar() {
    }

    /** Every device is accepted. */
    public static void checkDevice(Context context) {
    }

    /** Always "": nothing ever registers with GCM. */
    public static String getRegistrationId(Context context) {
        return "";
    }

    public static void unregister(Context context) {
    }
}
