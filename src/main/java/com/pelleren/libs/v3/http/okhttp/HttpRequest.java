/*
 * Builds and sends one HTTP request with OkHttp from the Builder's settings, starting it in the
 * constructor so that build() both creates and sends it. execute() checks the url and Context,
 * appends a device_app_id query value, optionally offers a cached body, then either posts a
 * failure or enqueues the call made by client() and request(). Every listener call goes through
 * post(), which hops to the Context's main looper and checks the volatile cancel flag when it
 * runs, so a disconnect() on the main thread also drops results already queued. The url, after the
 * device_app_id suffix is added, keys both the cache read and the cache write.
 */
package com.pelleren.libs.v3.http.okhttp;

import android.content.Context;
import android.os.Handler;

import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.http.CacheLibs;
import com.pelleren.libs.v2.http.okhttp.CountingFileRequestBody;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.SslTrustFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends one OkHttp request as soon as it is built. Every result reaches the ResponseListener as a
 * ResponseModel on the main looper of the given Context, and nothing after disconnect().
 */
public class HttpRequest {

    /**
     * Timeouts in seconds, shared by all requests.
     */
    public static int connectTimeOut = 20;
    /**
     * These values are read in client() as each request is built, so changing them affects only
     * requests built afterwards.
     */
    public static int writeTimeout = 20;
    public static int readTimeout = 30;

    private final Context mContext;
    private final HttpMethod httpMethod;
    private final HttpParams params;
    private final String token;
    private final String appId;
    private final String key;
    private final File image;
    private final boolean cache;
    private final boolean sslPinning;
    private final ResponseListener responseListener;
    /**
     * Not final because execute() appends device_app_id to it; the Builder's own url is untouched,
     * so building again starts from the original string.
     */
    private String url;
    /**
     * Stays null when the request never reaches OkHttp (offline or no client), and then
     * disconnect() only sets the flag.
     */
    private Call call;
    /**
     * Written by disconnect() and read on the main thread inside post(); volatile makes the write
     * visible across threads.
     */
    private volatile boolean cancel;

    /**
     * Fields are assigned before execute() because it reads them; a missing method becomes GET and
     * missing params an empty HttpParams, so request() never sees null for either.
     */
    private HttpRequest(Builder builder) {
        mContext = builder.mContext;
        url = builder.url;
        httpMethod = builder.httpMethod == null ? HttpMethod.GET : builder.httpMethod;
        params = builder.params == null ? new HttpParams() : builder.params;
        token = builder.token;
        appId = builder.appId;
        key = builder.key;
        image = builder.image;
        cache = builder.cache;
        sslPinning = builder.sslPinning;
        responseListener = builder.responseListener;
        execute();
    }

    /**
     * Throws RuntimeException for a null or empty url or a null Context. Without a network the
     * failure (code 0, empty body) is posted at once.
     */
    private void execute() {
        // These exceptions leave the constructor and so Builder.build(), before anything is sent
        // or posted.
        if (url == null || ValidateUtils.empty(url))
            throw new RuntimeException("Url not empty");
        if (mContext == null)
            throw new RuntimeException("Context not null");

        // The given app id wins; without one the facebook_app_id resource is used, as in v2.
        String deviceAppId = ValidateUtils.empty(appId) ? mContext.getString(R.string.facebook_app_id) : appId;
        // With app id 42, "/items" becomes "/items?device_app_id=42" and "/items?page=2" becomes
        // "/items?page=2&device_app_id=42"; a url that already names device_app_id, or an id equal
        // to "empty", is left as it is.
        if (!deviceAppId.equals("empty") && !url.contains("device_app_id")) {
            url += (url.contains("?") ? "&" : "?") + "device_app_id=" + deviceAppId;
        }

        if (cache) {
            CacheLibs.initCaching(mContext);
            // The lookup key is the url with device_app_id already appended, the same key
            // putObject writes to below, so a hit needs the same path, query and app id.
            CacheLibs.getObject(url, new CacheLibs.addOnListenerGet() {
                @Override
                public void onSuccess(final String result) {
                    // A stored body that is not valid JSON is ignored rather than offered.
                    if (ValidateUtils.isJSONValid(result) == ValidateUtils.JSON_TYPE.Invalid)
                        return;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // A cached answer is reported with code 200 and no headers, whatever
                            // the original response carried.
                            responseListener.cache(new ResponseModel(url, 200, null, result));
                        }
                    });
                }

                @Override
                public void onFailure(Exception e) {
                }
            });
        }

        // The cache lookup above comes before this check, so a cache read is attempted even
        // offline.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            post(new Runnable() {
                @Override
                public void run() {
                    responseListener.failure(new ResponseModel(url, 0, null, ""));
                }
            });
            return;
        }

        OkHttpClient client = client();
        // A null client means pinning could not be applied; the request is reported with the same
        // code 0 model as the offline case instead of being sent unpinned.
        if (client == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    responseListener.failure(new ResponseModel(url, 0, null, ""));
                }
            });
            return;
        }
        // Stored before enqueue so that disconnect() can cancel it; enqueue runs the call on
        // OkHttp's dispatcher threads, so both callbacks below arrive off the main thread.
        call = client.newCall(request());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The IOException detail is dropped: timeouts, refused connections and
                        // cancellation all become code 0 with an empty body, and a cancelled call
                        // is then dropped by post().
                        responseListener.failure(new ResponseModel(url, 0, null, ""));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final Headers headers = response.headers();
                // The body is read in full here, on the background thread, since it can be
                // consumed only once and string() closes it; the values are final so the posted
                // Runnable can capture them.
                final String result = response.body().string();
                final boolean success = response.isSuccessful();
                // Only 2xx answers longer than six characters that parse as JSON are stored; for
                // example "{}" is too short and an HTML error page is not JSON.
                if (success && cache && result.length() > 6
                        && ValidateUtils.isJSONValid(result) != ValidateUtils.JSON_TYPE.Invalid) {
                    // The write happens here on the callback thread and does not check cancel, so
                    // a body is stored even when its listener call is later dropped.
                    CacheLibs.putObject(mContext, url, result);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        ResponseModel model = new ResponseModel(url, code, headers, result);
                        // isSuccessful covers codes 200 to 299; a 404 or 500 reaches failure with
                        // its code, headers and body.
                        if (success)
                            responseListener.successfully(model);
                        else
                            responseListener.failure(model);
                    }
                });
            }
        });
    }

    /**
     * A fresh client is built for each request; when pinning is off, no stream is found, or
     * SslTrustFactory returns no SSLContext, the client keeps OkHttp's default TLS set-up.
     */
    private OkHttpClient client() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeOut, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS);
        InputStream is = sslPinning ? ValidateUtils.getInputStream(mContext) : null;
        if (is != null) {
            SSLContext sslContext = new SslTrustFactory(is).sslContextTrusted();
            if (sslContext != null) {
                try {
                    builder.sslSocketFactory(sslContext.getSocketFactory());
                } catch (RuntimeException e) {
                    // Platforms that cannot read the trust manager back cannot pin, so no client is made.
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return builder.build();
    }

    /**
     * A file makes a multipart POST (params as form fields). Otherwise params go form-encoded in
     * the body of POST, DELETE and PATCH, and GET sends none.
     */
    private Request request() {
        Request.Builder builder = new Request.Builder().url(url);
        if (!ValidateUtils.empty(token))
            builder.addHeader("Authorization", "token " + token);

        if (image != null) {
            // The length is read once, before the upload, and is the divisor for every progress
            // report.
            final long totalSize = image.length();
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (HttpParams.PartValue part : params.getKeyValueModels()) {
                body.addFormDataPart(part.getKey(), part.getValue());
            }
            body.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\"; filename=\"" + image.getName() + "\""),
                    new CountingFileRequestBody(image, "image/*", new CountingFileRequestBody.ProgressListener() {
                        @Override
                        public void transferred(final long num) {
                            // Each byte count is posted to the main looper like every other
                            // listener call, so progress also stops after disconnect().
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    responseListener.progress(num, totalSize, ((float) num / (float) totalSize) * 100);
                                }
                            });
                        }
                    }));
            // httpMethod is not consulted in this branch, so a file upload is a POST even when
            // DELETE or PATCH was chosen.
            return builder.post(body.build()).build();
        }

        if (httpMethod == HttpMethod.GET)
            return builder.build();

        // With no params the form body is empty but still present, which OkHttp requires for POST
        // and PATCH; DELETE carries it too.
        FormBody.Builder form = new FormBody.Builder();
        for (HttpParams.PartValue part : params.getKeyValueModels()) {
            form.add(part.getKey(), part.getValue());
        }
        return builder.method(httpMethod.name(), form.build()).build();
    }

    /**
     * Runs on the main looper unless disconnected or without a listener.
     */
    private void post(final Runnable runnable) {
        // Posting even from the main thread queues the Runnable, so listener calls never run
        // inside execute() or build().
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked when the Runnable runs, not when it is posted, so a disconnect() in
                // between still drops it; a null listener turns every result into a no-op.
                if (!cancel && responseListener != null)
                    runnable.run();
            }
        });
    }

    /**
     * Aborts the call in flight; no listener is called afterwards.
     */
    public void disconnect() {
        // The flag is set before cancelling, so the onFailure that OkHttp delivers for the
        // cancelled call is dropped by post().
        cancel = true;
        if (call != null)
            call.cancel();
    }

    /**
     * Each build() makes and sends a new HttpRequest and keeps only the latest in request, so
     * disconnect() stops only that one.
     */
    public static final class Builder {
        private Context mContext;
        private String url;
        private HttpMethod httpMethod;
        private HttpParams params;
        private String token;
        private String appId;
        private String key;
        private File image;
        private boolean cache;
        private boolean sslPinning;
        private ResponseListener responseListener;
        private HttpRequest request;

        public Builder() {
        }

        /**
         * Defaults the method to GET.
         */
        public Builder(Context context, String url, ResponseListener responseListener) {
            this(context, url, HttpMethod.GET, responseListener);
        }

        public Builder(Context context, String url, HttpMethod httpMethod, ResponseListener responseListener) {
            this.mContext = context;
            this.url = url;
            this.httpMethod = httpMethod;
            this.responseListener = responseListener;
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

        /**
         * Sent as "Authorization: token <token>". An empty token sends no header.
         */
        public Builder tokenHeader(String token) {
            this.token = token;
            return this;
        }

        /**
         * The device_app_id query value. Empty falls back to the facebook_app_id resource.
         */
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Trusts only the certificate from ValidateUtils.getInputStream, when there is one.
         */
        public Builder sslPinning() {
            this.sslPinning = true;
            return this;
        }

        /**
         * Offers the cached body of the same url to ResponseListener.cache before the network
         * answers, and stores successful JSON bodies.
         */
        public Builder cache() {
            this.cache = true;
            return this;
        }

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
         * Sends the request. A builder kept in a field may be built again to resend it.
         */
        public HttpRequest build() {
            request = new HttpRequest(this);
            return request;
        }

        public void disconnect() {
            if (request != null)
                request.disconnect();
        }
    }

    /**
     * GET is sent without a body; the others carry params as a form body unless a file is
     * attached.
     */
    public enum HttpMethod {
        GET,
        POST,
        DELETE,
        PATCH
    }
}
