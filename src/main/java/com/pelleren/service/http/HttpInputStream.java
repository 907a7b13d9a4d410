package com.pelleren.service.http;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Streams of the pinned server certificates, read from the app's assets. A certificate that is
 * not shipped gives null, and callers then keep the default TLS set-up.
 */
public class HttpInputStream {

    public static InputStream inputStream2015_2018(Context context) {
        return open(context, "certificate/server_2015_2018.cer");
    }

    public static InputStream inputStream2018_2021(Context context) {
        return open(context, "certificate/server_2018_2021.cer");
    }

    private static InputStream open(Context context, String name) {
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }
}
