/*
 * Runs one HTTP request per instance over OkHttp and delivers its outcome to the caller's
 * listeners on the activity's UI thread. The nested Builder collects the url, method, form params,
 * headers, an optional file upload, status-code lists and listeners, and its build() constructs
 * the request, whose constructor immediately calls execute(). execute() validates the input and
 * appends the app id query parameter. It then either answers from a string cache or configures an
 * OkHttpClient with per-request timeouts and optional pinned certificates and hands off to a
 * background task that enqueues the call. Response fields are filled on OkHttp's callback thread
 * and read in callSuccess on the UI thread, where the code and the custom status and error lists
 * pick which listener fires; a shared cancel flag suppresses most deliveries.
 */
package com.pelleren.libs.v2.http.okhttp.backup;

import android.app.Activity;
import android.content.Context;

import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.http.CacheLibs;
import com.pelleren.libs.v2.http.okhttp.BaseRequest;
import com.pelleren.libs.v2.http.okhttp.CacheListener;
import com.pelleren.libs.v2.http.okhttp.CountingFileRequestBody;
import com.pelleren.libs.v2.http.okhttp.ErrorListener;
import com.pelleren.libs.v2.http.okhttp.FailureListener;
import com.pelleren.libs.v2.http.okhttp.HttpHeaders;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.pelleren.libs.v2.http.okhttp.SslTrustFactory;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request starts as soon as it is constructed, and there is no separate start call, so every
 * setting must be on the Builder before build().
 */
public class BackupHttpRequest extends BaseRequest {

    /**
     * Process-wide timeout defaults in seconds. Each instance copies them when its fields
     * initialize, so changing them affects only requests constructed afterwards.
     */
    public static int connectTimeOut = 20;
    public static int writeTimeout = 20;
    public static int readTimeout = 30;

    /**
     * Built per request inside execute(); it stays null when the cacheOnly path returns early.
     */
    private OkHttpClient client;
    /**
     * Assigned only in postFile(), which lets Builder.disconnect() cancel an upload in flight;
     * calls made through run() are not stored here.
     */
    private Call call;

    /**
     * When non-null, build() turns the request into a multipart upload whatever httpMethod says,
     * and key names its form part.
     */
    private File image;
    private String key;
    private String url;
    private HttpHeaders headers;
    private HttpParams params;
    /**
     * mHeaders, mResult, mCode and responseData are written on OkHttp's callback thread just
     * before callSuccess() posts to the UI thread, which reads them.
     */
    private Headers mHeaders;
    private String mResult;
    private int mCode = 0;
    private ResponseListener responseListener;
    private ErrorListener errorListener;
    private FailureListener failureListener;
    private CacheListener cacheListener;
    /**
     * Codes that send a non-success response to errorListener instead of failureListener or
     * responseListener; they are checked only when errorListener is also set.
     */
    private Integer[] customErrorCode;
    /**
     * When set, this replaces response.isSuccessful() as the test for success: only a listed code
     * counts, so with {200, 201} a 204 takes the failure route.
     */
    private Integer[] customStatusCode;
    private Activity mActivity;
    private HttpMethod httpMethod;
    /**
     * Passed back unchanged to errorListener.failure together with the activity.
     */
    private Object progress;
    /**
     * Makes execute() deliver any stored JSON for cacheName to responseListener.cache, and makes
     * putCaching store successful bodies.
     */
    public boolean cache = false;
    private Response responseData;
    private String tag;
    /**
     * Read before cache delivery, when a response arrives, and before each listener call in
     * callSuccess; callFailure does not read it.
     */
    private boolean cancel;
    /**
     * Certificate stream for SslTrustFactory; when sslPinningEnabled is set, execute() overwrites
     * it with the stream from ValidateUtils.
     */
    private InputStream is;
    private boolean cacheOnly = false;
    private boolean sslPinningEnabled;
    /**
     * Copied from the statics at construction, e.g. a static connectTimeOut of 20 gives 20 s here
     * even if the static is later set to 60.
     */
    private int mConnectTimeOut = connectTimeOut;
    private int mWriteTimeout = writeTimeout;
    private int mReadTimeout = readTimeout;

    /**
     * Copies every Builder setting, resets cancel and then runs execute() on the caller's thread,
     * so the RuntimeExceptions for a bad url or a missing activity surface from Builder.build().
     */
    public BackupHttpRequest(Builder builder) {
        this.cacheName = builder.cacheName;
        this.mActivity = builder.mActivity;
        this.url = builder.url;
        this.httpMethod = builder.httpMethod;
        this.params = builder.params;
        this.headers = builder.headers;
        this.image = builder.image;
        this.key = builder.key;
        this.customStatusCode = builder.customStatusCode;
        this.customErrorCode = builder.customErrorCode;
        this.responseListener = builder.responseListener;
        this.errorListener = builder.errorListener;
        this.failureListener = builder.failureListener;
        this.progress = builder.progress;
        this.tag = builder.tag;
        this.cache = builder.cache;
        this.is = builder.is;
        this.cacheOnly = builder.cacheOnly;
        this.cacheListener = builder.cacheListener;
        this.sslPinningEnabled = builder.sslPinningEnabled;
        // Each non-zero builder timeout applies to this request only. A value of 0 keeps the
        // current shared default.
        if (builder.connectTimeOut != 0) {
            mConnectTimeOut = builder.connectTimeOut;
        }
        if (builder.writeTimeout != 0) {
            mWriteTimeout = builder.writeTimeout;
        }
        if (builder.readTimeout != 0) {
            mReadTimeout = builder.readTimeout;
        }
        setCancel(false);
        execute();
    }

    /**
     * Fills in the defaults, then takes one of two paths: cacheOnly answers from the cache and
     * returns without network work; otherwise a client is built, an optional cache read starts and
     * the call is launched if a network is available. Being public, it can run again, and it then
     * reuses the current url, which already carries device_app_id.
     */
    @SuppressWarnings("WeakerAccess")
    public void execute() {

        // Null and empty urls are rejected with a RuntimeException before any listener is
        // involved.
        if (url == null) {
            throw new RuntimeException("Url not null");
        }

        if (ValidateUtils.empty(url)) {
            throw new RuntimeException("Url not empty");
        }

        if (mActivity == null) {
            throw new RuntimeException("Activity not null");
        }

        // Defaulting here means post() and postFile() always iterate a non-null params object; an
        // absent method becomes GET and an absent tag becomes an empty string, so listeners never
        // receive a null tag.
        if (params == null) {
            params = new HttpParams();
        }
        if (httpMethod == null) {
            httpMethod = HttpMethod.GET;
        }
        if (tag == null) {
            tag = "";
        }

        // Append the app id as a query parameter unless it is unset or already present
        if (!mActivity.getString(R.string.facebook_app_id).equals("empty")) {
            // With no query yet, the id starts one, so a url ending in /items becomes
            // /items?device_app_id=<id>. With an existing query it is appended with &, unless
            // device_app_id already appears anywhere in the url.
            if (!url.contains("?")) {
                url = url + "?device_app_id=" + mActivity.getString(R.string.facebook_app_id);
            } else {
                if (!url.contains("device_app_id")) {
                    url = url + "&device_app_id=" + mActivity.getString(R.string.facebook_app_id);
                }
            }
        }

        // cacheOnly takes precedence over cache and over the network: only cacheListener can
        // receive a result, and no client is built.
        if (cacheOnly) {

            // At this point url already carries the device_app_id parameter, so the default key
            // matches the one a cache() request uses for the same url.
            if (cacheName == null){
                cacheName = this.url;
            }

            // initCaching runs before each read; the value arrives through the listener, and a
            // failed read only prints its stack trace.
            CacheLibs.initCaching(mActivity);
            CacheLibs.getObject(cacheName, new CacheLibs.addOnListenerGet() {
                @Override
                public void onSuccess(String result) {
                    // Only strings that ValidateUtils does not classify as Invalid JSON are
                    // delivered, and a request cancelled by then delivers nothing.
                    if (ValidateUtils.isJSONValid(result) != ValidateUtils.JSON_TYPE.Invalid) {
                        if (cancel) return;

                        if (cacheListener != null) {
                            cacheListener.cache(tag, result);
                        }

                    }

                }

                @Override
                public void onFailure(final Exception e) {
                    e.printStackTrace();
                }
            });


            return;
        }

        // Pinning takes its certificate from ValidateUtils and replaces any stream passed through
        // sslContextFactory.
        if (sslPinningEnabled) {
            is = ValidateUtils.getInputStream(mActivity);
        }

        // Without a stream the client keeps OkHttp's default TLS settings; all three client
        // branches apply the same per-request timeouts.
        if (is == null) {
            client = new OkHttpClient.Builder().connectTimeout(mConnectTimeOut, TimeUnit.SECONDS).writeTimeout(mWriteTimeout, TimeUnit.SECONDS).readTimeout(mReadTimeout, TimeUnit.SECONDS).build();
        } else {
                SslTrustFactory sslTrustFactory = new SslTrustFactory(is);
                SSLSocketFactory mSslSocketFactory = sslTrustFactory.sslContextTrusted().getSocketFactory();
                // A null socket factory falls back to the default client rather than failing the
                // request.
                if (mSslSocketFactory != null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(mConnectTimeOut, TimeUnit.SECONDS)
                            .writeTimeout(mWriteTimeout, TimeUnit.SECONDS)
                            .readTimeout(mReadTimeout, TimeUnit.SECONDS)
                            .sslSocketFactory(mSslSocketFactory)
                            .build();
                } else {
                    client = new OkHttpClient.Builder().connectTimeout(mConnectTimeOut, TimeUnit.SECONDS).writeTimeout(mWriteTimeout, TimeUnit.SECONDS).readTimeout(mReadTimeout, TimeUnit.SECONDS).build();
                }
        }


        // The network request below is started whether or not a cached value exists, so
        // responseListener can receive both cache(...) and a network result for one request.
        if (cache) {

            if (cacheName == null){
                cacheName = this.url;
            }

            CacheLibs.initCaching(mActivity);
            CacheLibs.getObject(cacheName, new CacheLibs.addOnListenerGet() {
                @Override
                public void onSuccess(String result) {
                    if (ValidateUtils.isJSONValid(result) != ValidateUtils.JSON_TYPE.Invalid) {
                        if (cancel) return;

                        if (responseListener != null) {
                            responseListener.cache(tag, result);
                        }

                    }

                }

                @Override
                public void onFailure(final Exception e) {
                    e.printStackTrace();
                }
            });
        }

        // Offline, responseListener gets failure with code 0, null headers and an empty body, the
        // same failure(...) arguments callFailure passes, and no request is sent.
        if (NetUtil.isNetworkAvailable(mActivity)) {
            build();
        } else {
            if (responseListener != null) {
                responseListener.failure(tag, 0, null, "");
            }
        }
    }

    /**
     * Chooses the request shape: a file upload whenever image is set, otherwise GET through get(),
     * and POST, PUT or DELETE through post().
     */
    private void build() {

        // The background task only builds and enqueues the call. Results arrive through the OkHttp
        // callbacks, so the returned Boolean and onSuccess carry nothing; onError reports an
        // exception thrown by the background work.
        Tasks.executeInBackground(mActivity, new BackgroundWork<Boolean>() {
            @Override
            public Boolean doInBackground() throws Exception {
                if (image != null) {
                    postFile();
                } else {
                    switch (httpMethod) {
                        case GET:
                            get();
                            break;
                        case POST:
                        case PUT:
                        case DELETE:
                            post(httpMethod);
                            break;
                    }
                }
                return false;
            }
        }, new Completion<Boolean>() {
            @Override
            public void onSuccess(Context context, Boolean result) {

            }

            @Override
            public void onError(Context context, Exception e) {
                // Wrapping the exception in IOException lets errors thrown while building the
                // request share the network-failure path, e.g. an invalid url rejected by
                // Request.Builder.url.
                callFailure(new IOException(e));
            }
        });

    }


    /**
     * GET sends headers only, and params are not encoded into the url, so any query must already
     * be part of url.
     */
    private void get() {
        Request.Builder request = new Request.Builder();
        if (headers != null) {
            for (HttpHeaders.HeaderValue keyValue : headers.getKeyValueModels()) {
                request.addHeader(keyValue.getKey(), keyValue.getValue());
            }
        }
        request.url(url);
        run(request.build());
    }

    private void post(HttpMethod httpMethod) {
        // Params become a form-urlencoded body. With no params the body is empty but is still
        // attached.
        FormBody.Builder mBody = new FormBody.Builder();
        if (params != null) {
            for (HttpParams.PartValue keyValue : params.getKeyValueModels()) {
                mBody.add(keyValue.getKey(), keyValue.getValue());
            }
        }

        Request.Builder request = new Request.Builder();
        if (headers != null) {
            for (HttpHeaders.HeaderValue keyValue : headers.getKeyValueModels()) {
                request.addHeader(keyValue.getKey(), keyValue.getValue());
            }
        }

        request.url(url);

        switch (httpMethod) {
            case POST:
                request.post(mBody.build());
                break;
            case DELETE:
                request.delete(mBody.build());
                break;
            case PUT:
                request.put(mBody.build());
                break;
            // Only POST, PUT and DELETE reach this method from build(), so this case leaves the
            // builder's default method in place.
            case GET:
                break;
        }

        run(request.build());
    }

    /**
     * Shared response handling for get() and post(); the call is enqueued and is not kept in the
     * call field.
     */
    private void run(Request request) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call mCall, IOException ex) {
                callFailure(ex);
            }

            @Override
            public void onResponse(Call mCall, Response response) throws IOException {

                // A cancelled request closes the response without reading it and reports
                // disconnect() instead of a result.
                if (cancel) {
                    if (responseListener != null) {
                        responseListener.disconnect();
                    }
                    response.close();
                    return;
                }

                responseData = response;
                mCode = response.code();
                mHeaders = response.headers();
                // string() reads the whole body into memory and closes it. This happens here on
                // the callback thread, before callSuccess moves to the UI thread.
                mResult = response.body().string();
                callSuccess();
            }
        });

    }

    /**
     * Multipart form upload: each param becomes a form field and the file one part named by key,
     * always sent as POST whatever httpMethod holds.
     */
    private void postFile() {


        // File size is read once up front, and every progress report is measured against it.
        final long totalSize = image.length();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (params != null) {
            for (HttpParams.PartValue keyValue : params.getKeyValueModels()) {
                builder.addFormDataPart(keyValue.getKey(), keyValue.getValue());
            }
        }

        builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\"; filename=\"" + image.getName() + "\""),
                new CountingFileRequestBody(image, "image/*", new CountingFileRequestBody.ProgressListener() {
                    @Override
                    public void transferred(final long num) {
                        // CountingFileRequestBody reports from the upload thread, and each report
                        // is reposted to the UI thread before responseListener sees it.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Percentage of bytes sent, e.g. 512 of 2048 bytes gives 0.25 and
                                // then 25.0.
                                float num2 = (float) num / totalSize;
                                float progress = num2 * 100;
                                if (responseListener != null)
                                    responseListener.progress(num, totalSize, progress);
                            }
                        });
                    }
                }));

        Request.Builder request = new Request.Builder().url(url).post(builder.build());
        if (headers != null) {
            for (HttpHeaders.HeaderValue keyValue : headers.getKeyValueModels()) {
                request.addHeader(keyValue.getKey(), keyValue.getValue());
            }
        }
        // Kept so that Builder.disconnect() can cancel this upload through OkHttp.
        call = client.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call mCall, IOException ex) {
                callFailure(ex);
            }

            @Override
            public void onResponse(Call mCall, Response response) throws IOException {

                // Same cancellation handling as in run(): the response is closed unread and only
                // disconnect() is reported.
                if (cancel) {
                    if (responseListener != null) {
                        responseListener.disconnect();
                    }
                    response.close();
                    return;
                }

                responseData = response;
                mCode = response.code();
                mHeaders = response.headers();
                mResult = response.body().string();
                callSuccess();

            }
        });
    }

    /**
     * Transport failures and background exceptions both land here. responseListener gets onFailure
     * with the exception and then failure with code 0, null headers and an empty body.
     * failureListener and errorListener are not used on this path.
     */
    private void callFailure(final IOException ex) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (responseListener != null) {
                    responseListener.onFailure(tag, ex);
                    responseListener.failure(tag, 0, null, "");
                }
            }
        });
    }

    /**
     * Runs on the UI thread and picks one listener per response. On success the body is cached and
     * successfully(...) fires; otherwise errorListener gets codes listed in customErrorCode, then
     * failureListener is tried, with responseListener.failure last. Everything sits inside a
     * responseListener null check, so without a responseListener no listener is called, not even
     * errorListener.
     */
    private void callSuccess() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (customStatusCode != null) {

                    boolean flag = false;

                    // The boxed Integers are compared with == against the int code, which unboxes
                    // them, so the comparison is by value.
                    for (Integer item : customStatusCode) {
                        if (responseData.code() == item) {
                            flag = true;
                            break;
                        }
                    }

                    if (responseListener != null) {
                        if (flag) {
                            if (cancel) {
                                responseListener.disconnect();
                                return;
                            }

                            // In this branch the cancel check comes first, so a cancelled request
                            // stores nothing in the cache.
                            putCaching(mResult);
                            responseListener.successfully(tag, mCode, mHeaders, mResult);

                        } else {
                            // errorListener needs both itself and a code list; a code not in
                            // customErrorCode falls through to failureListener and then to
                            // responseListener.
                            if (errorListener != null && customErrorCode != null) {

                                boolean isStatus = false;

                                for (Integer item : customErrorCode) {
                                    if (responseData.code() == item) {
                                        isStatus = true;
                                        break;
                                    }
                                }

                                if (isStatus) {
                                    if (cancel) {
                                        responseListener.disconnect();
                                        return;
                                    }

                                    errorListener.failure(tag, mCode, mHeaders, mResult, progress, mActivity);

                                } else {
                                    if (failureListener != null) {
                                        if (cancel) {
                                            responseListener.disconnect();
                                            return;
                                        }

                                        failureListener.failure(tag, mCode, mHeaders, mResult);

                                    } else {
                                        if (cancel) {
                                            responseListener.disconnect();
                                            return;
                                        }

                                        responseListener.failure(tag, mCode, mHeaders, mResult);
                                    }
                                }

                            } else if (failureListener != null) {
                                if (cancel) {
                                    responseListener.disconnect();
                                    return;
                                }

                                failureListener.failure(tag, mCode, mHeaders, mResult);
                            } else {
                                if (cancel) {
                                    responseListener.disconnect();
                                    return;
                                }

                                responseListener.failure(tag, mCode, mHeaders, mResult);
                            }
                        }
                    }
                } else {

                    // Without customStatusCode any 2xx counts as success, e.g. 204, while 304 or
                    // 404 take the failure route.
                    if (responseListener != null) {
                        if (responseData.isSuccessful()) {
                            // Here the body is cached before the cancel check, so a response
                            // cancelled after it arrived can still be stored.
                            putCaching(mResult);
                            if (cancel) {
                                responseListener.disconnect();
                                return;
                            }

                            responseListener.successfully(tag, mCode, mHeaders, mResult);

                        } else {
                            // Same error routing as in the customStatusCode branch: a listed code
                            // goes to errorListener, then failureListener, then
                            // responseListener.failure.
                            if (errorListener != null && customErrorCode != null) {

                                boolean isStatus = false;

                                for (Integer item : customErrorCode) {
                                    if (responseData.code() == item) {
                                        isStatus = true;
                                        break;
                                    }
                                }

                                if (isStatus) {
                                    if (cancel) {
                                        responseListener.disconnect();
                                        return;
                                    }

                                    errorListener.failure(tag, mCode, mHeaders, mResult, progress, mActivity);

                                } else {
                                    if (failureListener != null) {
                                        if (cancel) {
                                            responseListener.disconnect();
                                            return;
                                        }

                                        failureListener.failure(tag, mCode, mHeaders, mResult);

                                    } else {
                                        if (cancel) {
                                            responseListener.disconnect();
                                            return;
                                        }

                                        responseListener.failure(tag, mCode, mHeaders, mResult);
                                    }
                                }

                            } else if (failureListener != null) {
                                if (cancel) {
                                    responseListener.disconnect();
                                    return;
                                }

                                failureListener.failure(tag, mCode, mHeaders, mResult);
                            } else {
                                if (cancel) {
                                    responseListener.disconnect();
                                    return;
                                }

                                responseListener.failure(tag, mCode, mHeaders, mResult);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Stores only when cache is on, under the same default key execute() reads. Bodies of six
     * characters or fewer are skipped, e.g. "{}" or "[]", as are strings ValidateUtils classifies
     * as Invalid JSON.
     */
    private void putCaching(String jsonString) {

        if (cache) {

            if (cacheName == null) {
                cacheName = url;
            }

            if (jsonString != null) {
                if (jsonString.length() > 6) {
                    if (ValidateUtils.isJSONValid(jsonString) != ValidateUtils.JSON_TYPE.Invalid) {
                        CacheLibs.putObject(mActivity, cacheName, jsonString);
                    }
                }
            }
        }
    }

    /**
     * Public so that Builder.cancel() and disconnect() can set the flag; passing false after a
     * cancel lets later deliveries through again.
     */
    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void destroy() {
        cancel();
    }

    public void disconnect() {
        cancel();
    }

    /**
     * cancel(), destroy() and disconnect() on the request only set the flag; the OkHttp call keeps
     * running until its response arrives.
     */
    public void cancel() {
        cancel = true;
    }

    public String getUrl() {
        return url;
    }

    /**
     * post() gives DELETE and PUT a form body as well as POST; GET never has one.
     */
    public enum HttpMethod {GET, POST, DELETE, PUT}

    /**
     * Collects the settings and starts the request from build(). Deprecated and current setters
     * write the same fields, and a later call for a field overwrites the earlier one.
     */
    public static final class Builder {
        private Activity mActivity;
        private String cacheName;
        private String url;
        private HttpMethod httpMethod;
        private HttpParams params;
        private HttpHeaders headers;
        private File image;
        private String key;
        private Object progress;
        private ResponseListener responseListener;
        private CacheListener cacheListener;
        private ErrorListener errorListener;
        private FailureListener failureListener;
        private String tag;
        private Integer[] customStatusCode;
        private Integer[] customErrorCode;
        private boolean cacheOnly = false;
        /**
         * A value of 0 means not set, so the request keeps the static default; 0 itself cannot be
         * forced through the Builder.
         */
        private int connectTimeOut = 0;
        private int writeTimeout = 0;
        private int readTimeout = 0;
        private boolean cache = false;
        private InputStream is;
        /**
         * Holds the request after build() so that cancel() and disconnect() here can reach it; it
         * is null before build().
         */
        private BackupHttpRequest request;
        private boolean sslPinningEnabled = false;

        @Deprecated
        public Builder withCacheName(String cacheName) {
            this.cacheName = cacheName;
            return this;
        }

        @Deprecated
        public Builder activity(Activity mActivity) {
            this.mActivity = mActivity;
            return this;
        }

        @Deprecated
        public Builder withActivity(Activity mActivity) {
            this.mActivity = mActivity;
            return this;
        }

        @Deprecated
        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        @Deprecated
        public Builder url(String url) {
            this.url = url;
            return this;
        }

        @Deprecated
        public Builder withHttpMethod(HttpMethod httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        @Deprecated
        public Builder withParams(HttpParams params) {
            this.params = params;
            return this;
        }

        @Deprecated
        public Builder withHeaders(HttpHeaders headers) {
            this.headers = headers;
            return this;
        }

        @Deprecated
        public Builder withCallback(ResponseListener responseListener) {
            this.responseListener = responseListener;
            return this;
        }

        @Deprecated
        public Builder withCallback(FailureListener failureListener) {
            this.failureListener = failureListener;
            return this;
        }

        public Builder cacheName(String cacheName) {
            this.cacheName = cacheName;
            return this;
        }

        public Builder with(Activity mActivity) {
            this.mActivity = mActivity;
            return this;
        }

        public Builder load(String url) {
            this.url = url;
            return this;
        }

        public Builder method(HttpMethod httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public Builder params(HttpParams params) {
            this.params = params;
            return this;
        }

        public Builder headers(HttpHeaders headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Replaces the whole header set with a single Authorization header, e.g. token abc gives
         * Authorization: token abc. Calling headers(...) afterwards replaces it again, and an
         * empty token leaves the headers unchanged.
         */
        public Builder tokenHeader(String token){
            if (ValidateUtils.empty(token)){
                return this;
            }
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.addPart("Authorization", "token "+token);
            this.headers = httpHeaders;
            return this;
        }

        /**
         * A non-null file turns the request into a multipart POST whatever method() set.
         */
        public Builder postImage(String key, File image) {
            this.key = key;
            this.image = image;
            return this;
        }

        public Builder callback(ResponseListener responseListener) {
            this.responseListener = responseListener;
            return this;
        }

        /**
         * The CacheListener overload only receives values under cacheOnly(); with cache(), cache
         * hits go to the ResponseListener instead.
         */
        public Builder callback(CacheListener cacheListener) {
            this.cacheListener = cacheListener;
            return this;
        }

        public Builder callback(FailureListener failureListener) {
            this.failureListener = failureListener;
            return this;
        }

        /**
         * Sets the listener, the progress object and the codes together. The overloads without
         * codes keep any earlier code list, and with no list at all errorListener is never called.
         */
        public Builder withCustomErrorCallback(
                ErrorListener errorListener,
                Object progress, Integer... customErrorCode) {
            this.errorListener = errorListener;
            this.progress = progress;
            this.customErrorCode = customErrorCode;
            return this;
        }

        public Builder customErrorCallback(
                ErrorListener errorListener,
                Object progress, Integer... customErrorCode) {
            this.errorListener = errorListener;
            this.progress = progress;
            this.customErrorCode = customErrorCode;
            return this;
        }

        public Builder withCustomErrorCallback(
                ErrorListener errorListener,
                Object progress) {
            this.errorListener = errorListener;
            this.progress = progress;
            return this;
        }

        public Builder customErrorCallback(
                ErrorListener errorListener,
                Object progress) {
            this.errorListener = errorListener;
            this.progress = progress;
            return this;
        }

        public Builder withStatusCode(Integer... customStatusCode) {
            this.customStatusCode = customStatusCode;
            return this;
        }

        public Builder customStatusCode(Integer... customStatusCode) {
            this.customStatusCode = customStatusCode;
            return this;
        }

        /**
         * Numeric tags become their decimal string, e.g. 7 becomes "7".
         */
        public Builder tag(int tag) {
            return tag(String.valueOf(tag));
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder connectTimeOut(int connectTimeOut) {
            this.connectTimeOut = connectTimeOut;
            return this;
        }

        public Builder writeTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder readTimeOut(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder cache() {
            cache(true);
            return this;
        }

        public Builder cache(boolean cache) {
            this.cache = cache;
            return this;
        }

        /**
         * with(...) and load(...) are still required, because execute() validates the url and
         * activity before it checks cacheOnly.
         */
        public Builder cacheOnly() {
            cacheOnly = true;
            return this;
        }

        /**
         * Ignored when sslPinning() is also set, since execute() then replaces the stream.
         */
        public Builder sslContextFactory(InputStream is) {
            this.is = is;
            return this;
        }

        public Builder sslPinning() {
            this.sslPinningEnabled = true;
            return this;
        }

        /**
         * Each call constructs and starts a new request, and this Builder then tracks only the
         * latest one.
         */
        public BackupHttpRequest build() {
            this.request = new BackupHttpRequest(this);
            return request;
        }

        /**
         * Sets only the flag, so the callbacks that check it report disconnect() or stay silent.
         */
        public void cancel() {
            if (request != null) {
                request.setCancel(true);
            }
        }

        /**
         * Also cancels the OkHttp call when one is stored, which happens only for uploads; OkHttp
         * then reports the cancellation through onFailure, which reaches callFailure.
         */
        public void disconnect() {
            if (request != null) {
                if (request.call != null) {
                    request.call.cancel();
                }
                request.setCancel(true);
            }
        }

    }
}
