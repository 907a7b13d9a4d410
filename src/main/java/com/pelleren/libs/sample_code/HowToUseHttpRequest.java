/*
 * Sends four HTTP requests through the library's HttpRequest builder: GET and POST, each with and
 * without an Authorization header. Each chain sets the URL, any body parts or headers, the method,
 * the activity and a ResponseListener, and build() always comes last. Only successfully is
 * overridden, so failures use the listener's default failure handling. The success handlers log
 * either the response body or the response headers turned into JSON.
 */
package com.pelleren.libs.sample_code;

import android.app.Activity;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpHeaders;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;

import okhttp3.Headers;

public class HowToUseHttpRequest {
    /**
     * Only the URL, method and activity are set here, so this request has no body parts and no
     * extra headers.
     */
    public static void getOnly(Activity activity) {
        new HttpRequest.Builder()
                .load("url")
                .method(HttpRequest.HttpMethod.GET)
                .with(activity)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String tag, int id, Headers headers, String response) {
                        Logg.i("---------------------------");
                        Logg.json(response);
                    }
                })
                .build();
    }

    /**
     * HttpParams collects the POST body as name/value parts through chained addPart calls. The
     * chain returns the same object so it can be passed straight to params.
     */
    public static void postOnly(Activity activity) {
        new HttpRequest.Builder()
                .load("url")
                .params(new HttpParams()
                        .addPart("???", "???")
                        .addPart("???", "???")
                        .addPart("???", "???"))
                .method(HttpRequest.HttpMethod.POST)
                .with(activity)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String tag, int id, Headers headers, String response) {
                        Logg.e("---------------------------");
                        Logg.json(response);
                    }
                })
                .build();
    }

    /**
     * This handler logs the response headers rather than the body. Gson turns the okhttp3 Headers
     * object into a JSON string so that Logg.json can print it.
     */
    public static void getWithHeader(Activity activity) {
        new HttpRequest.Builder()
                .load("url")
                .headers(new HttpHeaders()
                        .addPart("Authorization", "??? ???"))
                .method(HttpRequest.HttpMethod.GET)
                .with(activity)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String tag, int id, Headers headers, String response) {
                        Logg.t("---------------------------");
                        Logg.json(new Gson().toJson(headers));
                    }
                })
                .build();
    }

    /**
     * The header setup matches the GET variant but uses POST with no params, so this request
     * carries only the Authorization header.
     */
    public static void postWithHeader(Activity activity) {
        new HttpRequest.Builder()
                .load("url")
                .headers(new HttpHeaders()
                        .addPart("Authorization", "??? ???"))
                .method(HttpRequest.HttpMethod.POST)
                .with(activity)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String tag, int id, Headers headers, String response) {
                        Logg.d("---------------------------");
                        Logg.json(new Gson().toJson(headers));
                    }
                })
                .build();
    }
}
