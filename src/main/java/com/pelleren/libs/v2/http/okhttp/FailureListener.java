package com.pelleren.libs.v2.http.okhttp;

import okhttp3.Headers;

/**
 * Takes non-success answers instead of ResponseListener.failure.
 */
public interface FailureListener {
    void failure(String tag, int code, Headers headers, String body);
}
