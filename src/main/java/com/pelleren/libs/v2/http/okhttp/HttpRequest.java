package com.pelleren.libs.v2.http.okhttp;

import android.app.Activity;
import android.content.Context;

import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.backup.BackupHttpRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Headers;

/**
 * The v2 request. With an Activity it is sent by BackupHttpRequest (cache read and write, SSL
 * pinning, results through runOnUiThread), with any other Context by HttpRequestWithOutActivity
 * (results on the main looper). Either way no listener is called once the Activity is destroyed.
 */
public class HttpRequest {

    private final BackupHttpRequest.Builder activityRequest;
    private final HttpRequestWithOutActivity.Builder contextRequest;

    private HttpRequest(Builder builder) {
        ResponseListener listener = builder.responseListener == null ? null
                : new ActivityGuard(builder.mContext, builder.responseListener);
        if (builder.mContext instanceof Activity) {
            contextRequest = null;
            activityRequest = new BackupHttpRequest.Builder()
                    .with((Activity) builder.mContext)
                    .load(builder.url)
                    .params(builder.params)
                    .headers(builder.headers)
                    .tag(builder.tag)
                    .cache(builder.cache)
                    .sslContextFactory(builder.is)
                    .postImage(builder.key, builder.image)
                    .callback(listener);
            if (builder.httpMethod != null)
                activityRequest.method(BackupHttpRequest.HttpMethod.valueOf(builder.httpMethod.name()));
            if (builder.sslPinning)
                activityRequest.sslPinning();
            activityRequest.build();
        } else {
            activityRequest = null;
            contextRequest = new HttpRequestWithOutActivity.Builder()
                    .with(builder.mContext)
                    .load(builder.url)
                    .params(builder.params)
                    .headers(builder.headers)
                    .tag(builder.tag)
                    .cache(builder.cache)
                    .sslContextFactory(builder.is)
                    .postImage(builder.key, builder.image)
                    .callback(listener);
            if (builder.httpMethod != null)
                contextRequest.method(HttpRequestWithOutActivity.HttpMethod.valueOf(builder.httpMethod.name()));
            contextRequest.build();
        }
    }

    /**
     * Aborts an upload in flight and drops every later result.
     */
    public void disconnect() {
        if (activityRequest != null)
            activityRequest.disconnect();
        if (contextRequest != null)
            contextRequest.disconnect();
    }

    /**
     * Collects settings. build() sends the request; a builder kept in a field may be built again
     * to resend it, and disconnect() stops the latest one.
     */
    public static final class Builder {
        private Context mContext;
        private String url;
        private HttpMethod httpMethod;
        private HttpParams params;
        private HttpHeaders headers;
        private String tag;
        private boolean cache;
        private InputStream is;
        private boolean sslPinning;
        private String key;
        private File image;
        private ResponseListener responseListener;
        private HttpRequest request;

        public Builder() {
        }

        /**
         * Same as with(activity).load(url).method(httpMethod).callback(responseListener).
         */
        public Builder(Activity activity, String url, HttpMethod httpMethod, ResponseListener responseListener) {
            this.mContext = activity;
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

        public Builder headers(HttpHeaders headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Replaces the headers with "Authorization: token <token>"; an empty token changes nothing.
         */
        public Builder tokenHeader(String token) {
            if (!ValidateUtils.empty(token))
                this.headers = new HttpHeaders().addPart("Authorization", "token " + token);
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Offers the cached body to ResponseListener.cache (Activity only) and stores successful
         * JSON bodies under the url.
         */
        public Builder cache() {
            return cache(true);
        }

        public Builder cache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public Builder sslContextFactory(InputStream is) {
            this.is = is;
            return this;
        }

        public Builder sslPinning() {
            this.sslPinning = true;
            return this;
        }

        /**
         * A non-null file makes the request a multipart POST with the file under key.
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
         * Sends the request; callers keep the builder, whose disconnect() cancels it.
         */
        public Builder build() {
            request = new HttpRequest(this);
            return this;
        }

        public void disconnect() {
            if (request != null)
                request.disconnect();
        }
    }

    public enum HttpMethod {
        GET,
        POST,
        DELETE
    }

    /**
     * Passes each result on unless the Context is an Activity that is destroyed. A finishing one
     * still gets it: the splash starts the welcome screen from an answer that arrives after its
     * finish().
     */
    private static class ActivityGuard extends ResponseListener {
        private final Context context;
        private final ResponseListener listener;

        ActivityGuard(Context context, ResponseListener listener) {
            this.context = context;
            this.listener = listener;
        }

        private boolean gone() {
            return context instanceof Activity && ((Activity) context).isDestroyed();
        }

        @Override
        public void successfully(String tag, int code, Headers headers, String message) {
            if (!gone()) listener.successfully(tag, code, headers, message);
        }

        @Override
        public void failure(ResponseModel response) {
            if (!gone()) listener.failure(response);
        }

        @Override
        public void disconnect() {
            if (!gone()) listener.disconnect();
        }

        @Override
        public void failure(String tag, int code, Headers headers, String message) {
            if (!gone()) listener.failure(tag, code, headers, message);
        }

        @Override
        public void failure(String tag, int code, Headers headers, String message, ErrorAction.ErrorStatus error) {
            if (!gone()) listener.failure(tag, code, headers, message, error);
        }

        @Override
        public void onFailure(String tag, IOException e) {
            if (!gone()) listener.onFailure(tag, e);
        }

        @Override
        public void progress(long num, long totalSize, float progress) {
            if (!gone()) listener.progress(num, totalSize, progress);
        }

        @Override
        public void cache(String tag, String cache) {
            if (!gone()) listener.cache(tag, cache);
        }
    }
}
