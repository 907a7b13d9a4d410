package com.pelleren.libs.v2.http;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Response bodies kept by key (usually the request url) in a private SharedPreferences file, so
 * they outlive the process.
 */
public class CacheLibs {

    private static final String NAME = "CacheLibs";

    private static SharedPreferences preferences;

    public static void initCaching(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Answers at once on the calling thread. A key never stored, or a call before initCaching,
     * gets no answer; a value that cannot be read goes to onFailure.
     */
    public static void getObject(String key, addOnListenerGet listener) {
        String value;
        try {
            value = preferences == null ? null : preferences.getString(key, null);
        } catch (ClassCastException e) {
            listener.onFailure(e);
            return;
        }
        if (value != null) {
            listener.onSuccess(value);
        }
    }

    public static void putObject(Context context, String key, String json) {
        initCaching(context);
        preferences.edit().putString(key, json).apply();
    }

    public interface addOnListenerGet {
        void onSuccess(String result);

        void onFailure(Exception e);
    }
}
