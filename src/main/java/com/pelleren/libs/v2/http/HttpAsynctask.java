/*
 * Runs one HTTP request through a fresh AsyncHttpClient and forwards its outcome to a
 * CallbackHttpAsyncTask. execute percent-encodes a few URL characters. For GET and POST it then
 * asks CacheLibs for the entry under cacheName, hands any JSON object or array found to onCache,
 * and only then starts the network call. Each success handler passes the decoded body to saveCache
 * and then calls the callback, unless onCancel has set the cancel flag; failure and progress are
 * relayed under the same check. setCache fixes the key before execute reads it, and
 * execute(callback) attaches the receiver.
 */
package com.pelleren.libs.v2.http;

import android.app.Activity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HttpAsynctask extends BaseAsyntask {


    private String url;
    private RequestParams params;
    /**
     * Null until execute(callback) sets it. Every handler and loadCache check it before calling
     * out, so a plain execute() sends the request but notifies nobody.
     */
    private CallbackHttpAsyncTask callbackHttpAsyncTask;
    private Activity mActivity;

    private HttpMethod method;
    /**
     * Replaced with a new client each time a request starts, so it holds only the most recent one.
     */
    private AsyncHttpClient client;
    /**
     * Set only by onCancel. Handlers read it on each callback, so it mutes later callbacks but
     * does not stop the request.
     */
    private boolean isCancelRequest = false;


    /**
     * Stores the request settings without sending anything. CacheLibs.initCaching runs with the
     * activity on every construction.
     */
    public HttpAsynctask(Activity activity, final String url, final RequestParams params, final HttpMethod method) {
        this.mActivity = activity;
        this.url = url;
        this.params = params;
        this.method = method;
        CacheLibs.initCaching(activity);
    }


    public HttpAsynctask setCache(String cacheName) {
        this.cacheName = cacheName;
        return this;
    }

    /**
     * Uses the URL as it is at call time. Before execute that is the raw string and after execute
     * it is the encoded one, so a URL containing a space gives two different cache keys.
     */
    public HttpAsynctask setCache() {
        return setCache(url);
    }


    public void execute(CallbackHttpAsyncTask callbackHttpAsyncTask) {
        this.callbackHttpAsyncTask = callbackHttpAsyncTask;
        execute();
    }

    public void execute() {
        // Only these eight characters are encoded, and '%' is not, so running execute again leaves
        // an already encoded URL unchanged. Example: 'a b{c}' becomes 'a%20b%7Bc%7D'.
        url = url.replace(" ", "%20")
                .replace("\"", "%22")
                .replace("#", "%23")
                .replace("{", "%7B")
                .replace("}", "%7D")
                .replace("<", "%3C")
                .replace(">", "%3E")
                .replace("|", "%7C");

        // A null method throws NullPointerException here. Only GET and POST consult the cache
        // before their request.
        switch (method) {
            case GET:
                // The lookup is issued before GET starts. A miss or read error arrives at the
                // empty onFailure, so the network call goes ahead either way.
                CacheLibs.getObject(cacheName, new CacheLibs.addOnListenerGet() {

                    @Override
                    public void onSuccess(String obj) {
                        loadCache(obj);
                    }

                    @Override
                    public void onFailure(Exception obj) {

                    }
                });
                GET();
                break;
            case POST:
                CacheLibs.getObject(cacheName, new CacheLibs.addOnListenerGet() {

                    @Override
                    public void onSuccess(String obj) {
                        loadCache(obj);
                    }

                    @Override
                    public void onFailure(Exception obj) {

                    }
                });
                POST();
                break;
            case PUT:
                PUT();
                break;
            case DELETE:
                DELETE();
                break;

            case POST_IMAGE:
                POST_IMAGE();
                break;
        }

    }


    /**
     * Forwards cached text only when its first JSON value is an object or an array. Example:
     * '[1,2]' reaches onCache, a quoted string parses to a String and is dropped, and '{bad'
     * throws JSONException, which is printed and not passed on.
     */
    private void loadCache(final String obj) {
        if (callbackHttpAsyncTask == null)
            return;

        try {

            Object jsonObject = new JSONTokener(obj).nextValue();

            if (jsonObject instanceof JSONObject) {
                callbackHttpAsyncTask.onCache(obj);
            } else if (jsonObject instanceof JSONArray) {
                callbackHttpAsyncTask.onCache(obj);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void GET() {

        client = new AsyncHttpClient();
        // Sets a 30000 ms timeout, zero automatic retries and a 5000 ms retry delay. The same
        // settings are repeated for every method.
        client.setTimeout(30000);
        client.setMaxRetriesAndTimeout(0, 5000);
        client.get(url, new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The cache write comes before the cancel check, so a cancelled request still
                // reaches saveCache. new String uses the platform default charset and throws on a
                // null body.
                saveCache(new String(responseBody), statusCode);
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onSuccess(statusCode, headers, responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onFailure(statusCode, headers, errorResponse, error);
                }

            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Runs the handler's own onProgress first, then the callback's, whose default logs
                // a percentage.
                super.onProgress(bytesWritten, totalSize);
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onProgress(bytesWritten, totalSize);
                }
            }
        });
    }

    private void POST() {

        client = new AsyncHttpClient();
        client.setTimeout(30000);
        client.setMaxRetriesAndTimeout(0, 5000);
        // Sends params with the request. PUT and DELETE pass only the URL.
        client.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // Any exception from saveCache or the callback's onSuccess is caught and dropped
                // here, so it never leaves the handler. GET, PUT and DELETE have no such catch.
                try {
                    saveCache(new String(response), statusCode);
                    if (!isCancelRequest && callbackHttpAsyncTask != null) {
                        callbackHttpAsyncTask.onSuccess(statusCode, headers, response);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onFailure(statusCode, headers, errorResponse, error);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onProgress(bytesWritten, totalSize);
                }
            }
        });

    }

    private void PUT() {
        client = new AsyncHttpClient();
        client.setTimeout(30000);
        client.setMaxRetriesAndTimeout(0, 5000);
        client.put(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                saveCache(new String(responseBody), statusCode);
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onSuccess(statusCode, headers, responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onFailure(statusCode, headers, errorResponse, error);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onProgress(bytesWritten, totalSize);
                }
            }
        });
    }

    private void DELETE() {
        client = new AsyncHttpClient();
        client.setTimeout(30000);
        client.setMaxRetriesAndTimeout(0, 5000);
        client.delete(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A null body skips the cache write, since new String(null) throws
                // NullPointerException. The callback still receives the null body.
                if (responseBody != null)
                    saveCache(new String(responseBody), statusCode);
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onSuccess(statusCode, headers, responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onFailure(statusCode, headers, responseBody, error);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onProgress(bytesWritten, totalSize);
                }
            }
        });
    }


    private void POST_IMAGE() {

        client = new AsyncHttpClient();
        client.setTimeout(30000);
        client.setMaxRetriesAndTimeout(0, 5000);
        // BinaryHttpResponseHandler delivers raw bytes. They are decoded as text for saveCache and
        // then passed on unchanged.
        client.post(url, params, new BinaryHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                saveCache(new String(binaryData), statusCode);
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onSuccess(statusCode, headers, binaryData);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {

                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onFailure(statusCode, headers, binaryData, error);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                if (!isCancelRequest && callbackHttpAsyncTask != null) {
                    callbackHttpAsyncTask.onProgress(bytesWritten, totalSize);
                }
            }
        });
    }

    /**
     * Only flips the flag. The request keeps running and saveCache still runs on success, but no
     * later callback is forwarded.
     */
    public void onCancel() {
        isCancelRequest = true;
    }
}
