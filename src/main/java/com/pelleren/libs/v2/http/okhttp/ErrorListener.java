package com.pelleren.libs.v2.http.okhttp;

import android.app.Activity;

import okhttp3.Headers;

/**
 * Takes answers whose code is one of the custom error codes, with the progress object given to
 * the builder.
 */
public interface ErrorListener {
    void failure(String tag, int code, Headers headers, String body, Object progress, Activity activity);
}
