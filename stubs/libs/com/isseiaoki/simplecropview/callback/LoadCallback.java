// Stand-in for simplecropview LoadCallback (not served): told whether an image load worked.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError();
}
