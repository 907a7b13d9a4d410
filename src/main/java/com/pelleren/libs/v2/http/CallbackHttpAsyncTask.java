/*
 * Abstract receiver for HttpAsynctask results: success and failure must be implemented, progress
 * logs by default, and onCache(String) receives cached JSON text.
 */
package com.pelleren.libs.v2.http;

import android.util.Log;

import cz.msebera.android.httpclient.Header;

public abstract class CallbackHttpAsyncTask extends AbstractCache {

    public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    public void onProgress(long bytesWritten, long totalSize) {
        // Example: 512 of 1024 logs 'Progress 512 from 1024 (50%)'. A totalSize of zero or less
        // prints -1 in place of the ratio.
        Log.d("onProgress", String.format("Progress %d from %d (%2.0f%%)", bytesWritten, totalSize, (totalSize > 0) ? (bytesWritten * 1.0 / totalSize) * 100 : -1));
    }

    public void onCache(String obj) {
    }
}
