/*
 * Runs the Facebook SDK's Graph requests over plain HTTP against the server at
 * AppSetting.URL_GRAPH_FACEBOOK by replacing GraphRequest.executeAsync. The request's parameters,
 * token, path and method are read on the calling thread. A background thread then sends them and
 * turns the JSON reply, or any failure, into a GraphResponse. That response reaches the request's
 * callback through the main looper.
 */
package com.evrelio.of.deb.whatsalethailand;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The network under the Facebook SDK's Graph requests, which can't reach Graph here: each request
 * goes, over plain HTTP, to the stand-in server's graph/ endpoints (AppSetting.URL_GRAPH_FACEBOOK),
 * with its path, parameters, method and access token, and its answer goes back to the request's
 * callback as the SDK hands it on. Tests that use it name it with instrumentedPackages "com.facebook".
 */
@Implements(GraphRequest.class)
public class GraphStandIn {
    @RealObject
    private GraphRequest request;

    @Implementation
    protected GraphRequestAsyncTask executeAsync() {
        // A copy, so adding the token below leaves the request's own parameter bundle unchanged.
        Bundle params = new Bundle(request.getParameters());
        if (request.getAccessToken() != null) params.putString("access_token", request.getAccessToken().getToken());
        String method = request.getHttpMethod().name();
        new Thread(() -> {
            GraphResponse response;
            try {
                StringBuilder query = new StringBuilder();
                // Builds key=value pairs joined by "&" in the bundle's key order, with each value
                // UTF-8 URL-encoded. For example, fields "id,message" and token "t" give
                // "fields=id%2Cmessage&access_token=t".
                for (String key : params.keySet()) {
                    query.append(query.length() == 0 ? "" : "&").append(key).append('=')
                            .append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
                }
                // Leading slashes are stripped, so "/whatsalethailand_9003/comments" is appended
                // to the base as "whatsalethailand_9003/comments".
                String path = AppSetting.URL_GRAPH_FACEBOOK + request.getGraphPath().replaceFirst("^/+", "");
                // POST sends the query as the request body; any other method puts it after "?",
                // which leaves a bare "?" when there are no parameters.
                boolean form = method.equals("POST");
                HttpURLConnection c = (HttpURLConnection) new URL(form ? path : path + "?" + query).openConnection();
                c.setRequestMethod(method);
                if (form) {
                    c.setDoOutput(true);
                    c.getOutputStream().write(query.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = c.getResponseCode();
                String body;
                // Statuses of 400 and above carry their body on the error stream.
                try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                JSONObject json = new JSONObject(body);
                JSONObject error = json.optJSONObject("error");
                // A top-level "error" object becomes a FacebookRequestError from its code, type
                // and message, and a missing code reads as 0. Any other body becomes a success
                // carrying both the raw text and the parsed JSON.
                response = error == null ? new GraphResponse(request, null, body, json)
                        : new GraphResponse(request, null, new FacebookRequestError(error.optInt("code"), error.optString("type"), error.optString("message")));
            } catch (Exception e) {
                // Every failure, including a refused connection or a body that is not JSON, is
                // reported as code -1 with type "IOException".
                response = new GraphResponse(request, null, new FacebookRequestError(-1, "IOException", e.getMessage()));
            }
            GraphResponse answer = response;
            // The callback runs only once the test lets the main looper process its queue.
            new Handler(Looper.getMainLooper()).post(() -> request.getCallback().onCompleted(answer));
        }).start();
        // Callers receive no task object.
        return null;
    }
}
