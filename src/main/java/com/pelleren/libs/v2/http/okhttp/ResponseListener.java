/*
 * Base callback for requests: only successfully must be implemented, and every other hook does
 * nothing by default except progress, which logs the upload percentage.
 */
package com.pelleren.libs.v2.http.okhttp;

import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.Logg;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.Headers;

public abstract class ResponseListener {

    public abstract void successfully(String tag, int code, Headers headers, String message);


    public void failure(ResponseModel response) {

    }

    public void disconnect() {

    }

    public void failure(String tag, int code, Headers headers, String message) {

    }

    public void failure(String tag, int code, Headers headers, String message, ErrorAction.ErrorStatus error) {

    }

    public void onFailure(String tag, IOException e) {

    }

    /**
     * Example: num 512 of totalSize 2048 logs 25.0; Logg.l declares UnsupportedEncodingException,
     * which is printed rather than rethrown.
     */
    public void progress(long num, long totalSize, float progress) {
        try {
            Logg.l("OkHttp Upload", String.valueOf(((float) num / (float) totalSize) * 100));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void cache(String tag, String cache) {

    }
}
