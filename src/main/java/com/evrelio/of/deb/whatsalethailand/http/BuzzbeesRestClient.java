/*
 * Routes every POST through one static AsyncHttpClient, so all callers share its settings. The
 * call returns at once, and the outcome reaches the given handler.
 */
package com.evrelio.of.deb.whatsalethailand.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * One shared android-async-http client for the resume and device-update calls.
 */
public class BuzzbeesRestClient {
    /**
     * Created once, when the class loads, and never replaced.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(url, params, responseHandler);
    }
}
