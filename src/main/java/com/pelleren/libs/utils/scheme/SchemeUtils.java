package com.pelleren.libs.utils.scheme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class SchemeUtils {

    private static ArrayList<SchemeModel> list;

    /**
     * Intents whose action is not ACTION_VIEW give an empty list rather than null.
     */
    public static ArrayList<SchemeModel> getParams(Intent intent, String... key) {
        list = new ArrayList<>();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {

            Uri uri = intent.getData();

            for (String k : key) {
                list.add(new SchemeModel(k, uri.getQueryParameter(k)));
            }

            Logg.i(new Gson().toJson(list));

            return list;
        }
        return list;
    }

    /**
     * A null key array gives an empty list; the URL may use any scheme.
     */
    public static ArrayList<SchemeModel> getParams(String url, String... key) {
        list = new ArrayList<>();

        Uri uri = Uri.parse(url);

        if (key != null) {
            for (String k : key) {
                list.add(new SchemeModel(k, uri.getQueryParameter(k)));
            }
        }

        Logg.i(new Gson().toJson(list));

        return list;
    }

    /**
     * The listener is called only for ACTION_VIEW intents, with the data URI as a string; for
     * other intents nothing happens.
     */
    public static void schemeIntent(Intent intent, OnSchemesListener onSchemeListener, String... key) {
        list = new ArrayList<>();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {

            Uri uri = intent.getData();

            for (String k : key) {
                list.add(new SchemeModel(k, uri.getQueryParameter(k)));
            }

            Logg.i(new Gson().toJson(list));

            onSchemeListener.onValue(String.valueOf(uri), list);
        }
    }

    /**
     * Returning true consumes the navigation; the listener gets the full URL including the scheme
     * prefix, while only the decoded remainder is logged.
     */
    public static void webViewScheme(final Activity mActivity, WebView webView, final String APP_SCHEME, final OnSchemeListener onSchemeListener) {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url != null && url.startsWith(APP_SCHEME)) {

                    try {
                        Logg.i(URLDecoder.decode(url.substring(APP_SCHEME.length()), "UTF-8"));
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    onSchemeListener.onResult(url);
                    return true;
                } else if (url != null && url.startsWith("market://")) {
                    try {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse(url));
                        mActivity.startActivity(marketIntent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }


        });
    }

    /**
     * Shows the dialog when a page starts, dismisses it on finish, error or interception, and
     * reports intercepted navigations to onValue.
     */
    public static void webViewScheme(final Activity mActivity, final WebView webView, final String APP_SCHEME, final OnSchemesListener onSchemeListener, final String[] key, final HttpParams.PartValue partValue, final Dialog dialog) {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                final Uri url_uri = Uri.parse(url);
                Logg.i(url);

                try {
                    // Checked before the scheme prefix: on a match the dialog closes and the
                    // listener is told, but returning false still lets the WebView load the page.
                    if (partValue != null && ValidateUtils.value(url_uri.getQueryParameter(partValue.getKey())).equals(partValue.getValue())) {
                        if (dialog != null) dialog.dismiss();
                        onSchemeListener.onValue(url, getParams(url, partValue.getKey() + "=" + partValue.getValue()));
                        return false;
                    }

                    // A scheme URL is consumed and reported with the requested keys.
                    if (url != null && url.startsWith(APP_SCHEME)) {

                        try {
                            Logg.i(URLDecoder.decode(url.substring(APP_SCHEME.length()), "UTF-8"));
                        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        if (dialog != null) dialog.dismiss();
                        onSchemeListener.onValue(url, getParams(url, key));
                        return true;
                    } else if (url != null && url.startsWith("market://")) {
                        try {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse(url));
                            mActivity.startActivity(marketIntent);
                            // The hosting activity is closed once the market link has been opened.
                            mActivity.finish();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    }
                    // Any other URL is also reported, then loaded normally by returning false.
                    if (dialog != null) dialog.dismiss();

                    onSchemeListener.onValue(url, getParams(url, key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    // A failure to show or dismiss the dialog is only logged as a warning and does
                    // not stop page handling.
                    if (dialog != null) dialog.show();
                } catch (Exception ex) {
                    Logg.w(ex.getMessage());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    if (dialog != null) dialog.dismiss();
                } catch (Exception ex) {
                    Logg.w(ex.getMessage());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    if (dialog != null) dialog.dismiss();
                } catch (Exception ex) {
                    Logg.w(ex.getMessage());
                }

                // The dialog is dismissed first so a failed load does not leave it showing.
                onSchemeListener.onFailed(errorCode, description, failingUrl);
            }

        });
    }

    public static abstract class OnSchemeListener {
        protected abstract void onResult(String scheme);
    }

    /**
     * onFailed is called only by the seven-argument webViewScheme, from onReceivedError.
     */
    public static abstract class OnSchemesListener {
        protected abstract void onValue(String url, ArrayList<SchemeModel> list);

        protected abstract void onFailed(int errorCode, String description, String failingUrl);
    }

}
