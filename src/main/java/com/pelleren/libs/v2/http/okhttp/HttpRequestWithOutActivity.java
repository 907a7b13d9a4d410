/*
 * Sends one HTTP request through OkHttp and reports the outcome to listeners on the Context's main
 * thread. A Builder collects the settings, and its build() constructs the request, whose
 * constructor calls execute() at once, so building is sending. execute validates and defaults the
 * settings, appends the device_app_id query parameter and creates a client. build() then picks,
 * from a background task, a multipart upload when an image is set or else a GET or form request,
 * and enqueues it. OkHttp callbacks store the code, headers and body in fields, and callSuccess or
 * callFailure post the listener calls to the main looper, each checking the shared cancel flag
 * first.
 */
package com.pelleren.libs.v2.http.okhttp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.http.CacheLibs;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each instance is single use: the constructor sends the request, and the fields below hold its
 * settings and, after onResponse, the last response code, headers and body.
 */
public class HttpRequestWithOutActivity extends BaseRequest {

    /**
     * These timeouts are static and in seconds. A non-zero builder value applies to its own
     * request only. A zero leaves the current value in place.
     */
    public static int connectTimeOut = 20;
    public static int readTimeout = 30;
    public static int writeTimeout = 20;

    private Context mContext;
    private OkHttpClient client;
    private String key;
    private File image;
    private InputStream is;
    /**
     * Copied from the statics when the instance is created, so changing a static afterwards does
     * not affect a request already built.
     */
    private int mConnectTimeOut = connectTimeOut;
    private int mWriteTimeout = writeTimeout;
    private int mReadTimeout = readTimeout;

    /**
     * Set on an OkHttp thread in onResponse and read later on the main thread by callSuccess.
     */
    private Response responseData;
    /**
     * Assigned only by postFile; Builder.disconnect cancels it when it is set.
     */
    private Call call;

    private String mResult;
    private Headers mHeaders;
    /**
     * Stays 0 until a response arrives; the failure callbacks pass a literal 0 rather than this
     * field.
     */
    private int mCode = 0;

    private boolean cacheOnly = false;
    public boolean cache = false;
    private String url;
    private HttpMethod httpMethod;
    private HttpParams params;
    private HttpHeaders headers;
    private Integer[] customStatusCode;
    private Integer[] customErrorCode;
    private ResponseListener responseListener;
    private ErrorListener errorListener;
    private FailureListener failureListener;
    private Object progress;
    private String tag;
    private CacheListener cacheListener;


    /**
     * Copies every Builder setting, clears the cancel flag and sends immediately through
     * execute(), so validation exceptions surface from Builder.build().
     */
    public HttpRequestWithOutActivity(Builder builder) {

        this.cacheName = builder.cacheName;
        mContext = builder.mContext;
        url = builder.url;
        httpMethod = builder.httpMethod;
        params = builder.params;
        headers = builder.headers;
        image = builder.image;
        key = builder.key;
        customStatusCode = builder.customStatusCode;
        customErrorCode = builder.customErrorCode;
        responseListener = builder.responseListener;
        errorListener = builder.errorListener;
        failureListener = builder.failureListener;
        progress = builder.progress;
        tag = builder.tag;
        cache = builder.cache;
        is = builder.is;
        cacheOnly = builder.cacheOnly;
        cacheListener = builder.cacheListener;
        // Example: connectTimeOut(5) gives 5 here, while an unset Builder value of 0 keeps the 20
        // copied from the static.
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
     * Validates input, fills in defaults, appends the app id query parameter, then creates a
     * client with this request's timeouts. Throws RuntimeException for a null or empty url or
     * a null Context.
     */
    public void execute() {
        //validate content
        if (url == null)
            throw new RuntimeException("Url not null");

        if (ValidateUtils.empty(url))
            throw new RuntimeException("Url not empty");

        if (mContext == null)
            throw new RuntimeException("Context not null");


        // From here on params, httpMethod and tag are never null, so the request builders and
        // listener calls can use them directly; an unset method means GET.
        if (params == null)
            params = new HttpParams();

        if (httpMethod == null)
            httpMethod = HttpMethod.GET;

        if (tag == null)
            tag = "";

        // The parameter is added only when the string resource is not the literal "empty".
        // Example: /items becomes /items?device_app_id=ID, and /items?page=2 becomes
        // /items?page=2&device_app_id=ID; the check for an existing device_app_id runs only when
        // the url already has a query.
        if (!mContext.getString(R.string.facebook_app_id).equals("empty")) {
            if (url.contains("?")) {
                if (!url.contains("device_app_id")) {
                    url += "&device_app_id=" + mContext.getString(R.string.facebook_app_id);
                }
            } else {
                url += "?device_app_id=" + mContext.getString(R.string.facebook_app_id);
            }
        }

        // A new client for each request carries this request's timeouts, all in seconds.
        client = new OkHttpClient.Builder()
                .connectTimeout(mConnectTimeOut, TimeUnit.SECONDS)
                .writeTimeout(mWriteTimeout, TimeUnit.SECONDS)
                .readTimeout(mReadTimeout, TimeUnit.SECONDS)
                .build();

        // Without a network no request is made: failure is called directly on the calling thread
        // with code 0, null headers and an empty message, and onFailure is not called.
        if (NetUtil.isNetworkAvailable(mContext))
            build();
        else if (responseListener != null)
            responseListener.failure(tag, 0, null, "");
    }

    private void build() {
        // The background task only builds and enqueues the call, and OkHttp runs it on its own
        // threads. The result is unused, and exceptions thrown while building the request are
        // reported through callFailure.
        Tasks.executeInBackground(mContext, new BackgroundWork<Boolean>() {

            @Override
            public Boolean doInBackground() throws Exception {
                // A set image always means a multipart POST, whatever httpMethod says; otherwise
                // the enum picks GET or a form-body request.
                if (image != null)
                    postFile();
                else {
                    switch (httpMethod) {
                        case GET:
                            get();
                            break;
                        case POST:
                        case PUT:
                        case DELETE:
                            post(httpMethod);
                            break;
                        default:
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
                callFailure(e instanceof IOException ? (IOException) e : new IOException(e));
            }
        });
    }

    /**
     * Sends the url as is, with all headers and no body; params are not added to a GET.
     */
    private void get() {
        Request.Builder builder = new Request.Builder();

        if (headers != null) {
            for (HttpHeaders.HeaderValue header : headers.getKeyValueModels()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }

        builder.url(url);
        Request request = builder.build();
        run(request);
    }

    /**
     * Sends params form-encoded as the body of a POST, PUT or DELETE.
     */
    private void post(HttpMethod method) {
        // With no params the form body is empty but still attached, so DELETE and PUT always carry
        // a body.
        FormBody.Builder formBody = new FormBody.Builder();
        if (params != null) {
            for (HttpParams.PartValue part : params.getKeyValueModels()) {
                formBody.add(part.getKey(), part.getValue());
            }
        }

        Request.Builder builder = new Request.Builder();

        if (headers != null) {
            for (HttpHeaders.HeaderValue header : headers.getKeyValueModels()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }

        builder.url(url);

        // The same form body goes to POST, DELETE or PUT; GET never reaches here because build()
        // routes it to get().
        switch (method) {
            case POST:
                builder.post(formBody.build());
                break;
            case DELETE:
                builder.delete(formBody.build());
                break;
            case PUT:
                builder.put(formBody.build());
                break;
            default:
                break;
        }

        Request request = builder.build();

        run(request);
    }

    /**
     * Enqueues without storing the Call in the call field; the result flows into callSuccess and
     * any error into callFailure.
     */
    private void run(Request request) {
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                // Connection errors, timeouts and a cancelled call all arrive here.
                callFailure(e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Once cancelled, the body is closed unread and no listener is called.
                if (cancel) {
                    response.body().close();
                    return;
                }
                responseData = response;
                mCode = response.code();
                mHeaders = response.headers();
                // string() reads the whole body into memory and closes it, so it cannot be read
                // again; the fields are set before callSuccess posts to the main thread.
                mResult = response.body().string();
                callSuccess();
            }
        });
    }

    private void postFile() {
        // Captured once for the progress percentage; if it is 0, the float division later yields
        // NaN or Infinity instead of throwing.
        final long totalSize = image.length();

        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        multipartBody.setType(MultipartBody.FORM);

        if (params != null) {
            for (HttpParams.PartValue part : params.getKeyValueModels()) {
                multipartBody.addFormDataPart(part.getKey(), part.getValue());
            }
        }

        multipartBody.addPart(
                Headers.of("Content-Disposition", "form-data; name=\"" + key + "\"; filename=\"" + image.getName() + "\""),
                new CountingFileRequestBody(image, "image/*", new CountingFileRequestBody.ProgressListener() {
                    @Override
                    public void transferred(final long num) {
                        // Each progress update is posted to the main looper, so the listener may
                        // touch views; example: num 512 of totalSize 2048 gives 25.0.
                        new Handler(mContext.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                float progress = ((float) num / (float) totalSize) * 100;
                                if (responseListener != null)
                                    responseListener.progress(num, totalSize, progress);
                            }
                        });
                    }
                })
        );


        // The multipart body always goes as a POST; headers added after setting the body still
        // apply to the built request.
        Request.Builder builder = new Request.Builder().url(url)
                .post(multipartBody.build());

        if (headers != null) {
            for (HttpHeaders.HeaderValue header : headers.getKeyValueModels()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }

        Request request = builder.build();
        // Kept so Builder.disconnect can cancel the upload while it is in flight.
        call = client.newCall(request);

        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                callFailure(e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Same handling as run(): a cancelled request closes the body unread and calls no
                // listener.
                if (cancel) {
                    response.body().close();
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
     * Posts to the main looper and, unless cancelled, reports the IOException through onFailure
     * and then the generic failure with code 0, null headers and an empty message; FailureListener
     * is never used here.
     */
    private void callFailure(final IOException e) {
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancel)
                    return;
                if (responseListener != null) {
                    responseListener.onFailure(tag, e);
                    responseListener.failure(tag, 0, null, "");
                }
            }
        });
    }

    private void callSuccess() {
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                // With custom codes, success means the response code is in the list rather than in
                // the 2xx range. Example: customStatusCode(200, 201) with a 201 caches and calls
                // successfully, while a 404 goes to failureListener if set, else to
                // responseListener.failure.
                if (customStatusCode != null) {
                    boolean isTrue = false;
                    for (Integer statusCode : customStatusCode) {
                        if (responseData.code() == statusCode) {
                            isTrue = true;
                            break;
                        }
                    }
                    // In this branch nothing is called when responseListener is null, not even
                    // failureListener.
                    if (responseListener != null) {
                        if (isTrue) {
                            if (cancel)
                                return;
                            putCaching(mResult);
                            responseListener.successfully(tag, mCode, mHeaders, mResult);
                        } else if (failureListener != null) {
                            if (cancel)
                                return;
                            failureListener.failure(tag, mCode, mHeaders, mResult);
                        } else {
                            if (cancel)
                                return;
                            responseListener.failure(tag, mCode, mHeaders, mResult);
                        }
                    }
                } else if (responseListener != null) {
                    // Without custom codes OkHttp's isSuccessful decides, which is true for codes
                    // 200 to 299.
                    if (responseData.isSuccessful()) {
                        putCaching(mResult);
                        if (cancel)
                            return;
                        responseListener.successfully(tag, mCode, mHeaders, mResult);
                    } else if (failureListener != null) {
                        if (cancel)
                            return;
                        failureListener.failure(tag, mCode, mHeaders, mResult);
                    } else {
                        if (cancel)
                            return;
                        responseListener.failure(tag, mCode, mHeaders, mResult);
                    }
                }

            }
        });

    }

    /**
     * Stores the body only when caching was requested, the body is longer than 6 characters and
     * ValidateUtils does not rate it Invalid JSON; e.g. "{}" is too short and is never cached.
     */
    private void putCaching(String result) {
        if (cache) {
            // cacheName comes from BaseRequest; without one the key is the url, including any
            // appended device_app_id parameter, and the field keeps that value afterwards.
            if (cacheName == null) {
                cacheName = url;
            }
            if (result != null && result.length() > 6) {
                if (ValidateUtils.isJSONValid(result) != ValidateUtils.JSON_TYPE.Invalid) {
                    CacheLibs.putObject(mContext, cacheName, result);
                }
            }
        }
    }

    /**
     * Shared flag read on OkHttp threads and on the main thread; once true, the response and
     * failure callbacks are skipped.
     */
    private boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }


    /**
     * Collects the settings for one request; build() sends it and keeps the instance so cancel()
     * and disconnect() can act on it.
     */
    public static final class Builder {

        private CacheListener cacheListener;
        private String cacheName;
        private Integer[] customErrorCode;
        private Integer[] customStatusCode;
        private ErrorListener errorListener;
        private FailureListener failureListener;
        private HttpHeaders headers;
        private HttpMethod httpMethod;
        private File image;
        private InputStream is;
        private String key;
        private Context mContext;
        private HttpParams params;
        private Object progress;
        private HttpRequestWithOutActivity request;
        private ResponseListener responseListener;
        private String tag;
        private String url;

        private boolean cacheOnly = false;

        /**
         * 0 means keep the class-wide default timeout.
         */
        private int connectTimeOut = 0;
        private int writeTimeout = 0;
        private int readTimeout = 0;

        private boolean cache = false;

        /**
         * The deprecated setters write the same fields as cacheName, with, load, method, params,
         * headers and callback.
         */
        @Deprecated
        public Builder withCacheName(String cacheName) {
            this.cacheName = cacheName;
            return this;
        }

        @Deprecated
        public Builder activity(Activity activity) {
            this.mContext = activity;
            return this;
        }

        @Deprecated
        public Builder withActivity(Activity activity) {
            this.mContext = activity;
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

        public Builder with(Context context) {
            this.mContext = context;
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
         * Replaces any headers set before with a single Authorization header "token <token>", and
         * a later headers() call replaces that in turn; an empty token leaves headers unchanged.
         */
        public Builder tokenHeader(String token) {
            if (ValidateUtils.empty(token)) {
                return this;
            }
            this.headers = new HttpHeaders().addPart("Authorization", "token " + token);
            return this;
        }

        /**
         * A non-null image makes the request a multipart POST regardless of method(), and key
         * becomes the form field name.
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

        public Builder callback(CacheListener cacheListener) {
            this.cacheListener = cacheListener;
            return this;
        }

        public Builder callback(FailureListener failureListener) {
            this.failureListener = failureListener;
            return this;
        }

        /**
         * Sets errorListener, progress and customErrorCode; the variants without codes leave
         * customErrorCode unchanged.
         */
        public Builder withCustomErrorCallback(ErrorListener errorListener, Object progress, Integer... customErrorCode) {
            this.errorListener = errorListener;
            this.progress = progress;
            this.customErrorCode = customErrorCode;
            return this;
        }

        public Builder customErrorCallback(ErrorListener errorListener, Object progress, Integer... customErrorCode) {
            this.errorListener = errorListener;
            this.progress = progress;
            this.customErrorCode = customErrorCode;
            return this;
        }

        public Builder withCustomErrorCallback(ErrorListener errorListener, Object progress) {
            this.errorListener = errorListener;
            this.progress = progress;
            return this;
        }

        public Builder customErrorCallback(ErrorListener errorListener, Object progress) {
            this.errorListener = errorListener;
            this.progress = progress;
            return this;
        }

        /**
         * Replaces the 2xx success test with membership in these codes, as applied in callSuccess.
         */
        public Builder withStatusCode(Integer... customStatusCode) {
            this.customStatusCode = customStatusCode;
            return this;
        }

        public Builder customStatusCode(Integer... customStatusCode) {
            this.customStatusCode = customStatusCode;
            return this;
        }

        /**
         * Example: tag(7) stores "7".
         */
        public Builder tag(int tag) {
            return tag(String.valueOf(tag));
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder connectTimeOut(int seconds) {
            this.connectTimeOut = seconds;
            return this;
        }

        public Builder writeTimeout(int seconds) {
            this.writeTimeout = seconds;
            return this;
        }

        public Builder readTimeOut(int seconds) {
            this.readTimeout = seconds;
            return this;
        }

        /**
         * Caching still needs a successful response that passes the checks in putCaching.
         */
        public Builder cache() {
            this.cache(true);
            return this;
        }

        public Builder cache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public Builder cacheOnly() {
            this.cacheOnly = true;
            return this;
        }

        public Builder sslContextFactory(InputStream is) {
            this.is = is;
            return this;
        }

        /**
         * The constructor validates and sends, so this can throw RuntimeException for a missing
         * url or Context, and the request is already under way when it returns.
         */
        public HttpRequestWithOutActivity build() {
            request = new HttpRequestWithOutActivity(this);
            return request;
        }

        /**
         * Must follow build(), since it uses request without a null check; it only sets the cancel
         * flag and does not stop the transfer.
         */
        public void cancel() {
            request.setCancel(true);
        }

        /**
         * Does nothing before build(); otherwise it cancels the stored OkHttp Call when one
         * exists, which happens only for uploads, and sets the cancel flag.
         */
        public void disconnect() {
            if (request != null) {
                if (request.call != null)
                    request.call.cancel();
                request.setCancel(true);
            }
        }

    }

    /**
     * build() maps GET to get() and the other three to a form body through post().
     */
    public enum HttpMethod {
        GET,
        POST,
        DELETE,
        PUT
    }

    /**
     * Returns the url after execute() may have appended device_app_id.
     */
    public String getUrl() {
        return url;
    }
}
