/*
 * Sends HTTPS requests whose SSL setup comes from certificate files in the app's assets. The
 * public test opens one certificate, passes its stream to sslContextFactory and adds sslPinning.
 * main opens three certificates and calls the private test overload once per stream, plus once
 * with no stream. Each request is tagged with its certificate's file name, so the success and
 * failure log lines show which setup was used.
 */
package com.pelleren.libs.sample_code;

import android.app.Activity;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Headers;

/*
*   ********************************* IMPORTANT *********************************
*
*   - รองรับ SSL
*
*   ********************************* IMPORTANT *********************************
*
*       ---------------- Http Request ----------------
*
*   InputStream => get certName
*       file name => certificate.crt
*
*   Position => assets/certificate.crt
*
*       .sslContextFactory(inputStream)
*       .sslPinning()
*
* */
public class HowToUseSslHttpRequest {
    /**
     * If the asset cannot be opened, the request below is not built.
     */
    public void test(final Activity mActivity) {
        // The stream is declared outside the try so that it stays in scope for the builder after a
        // successful open.
        InputStream ins = null;

        try {
            ins = mActivity.getAssets().open("certificate.crt");    // this cert file is stored in the assets folder
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // sslPinning is set only in this public variant, while the private overload below passes
        // the stream without it.
        new HttpRequest.Builder()
                .with(mActivity)
                .load("url from cert")
                .sslContextFactory(ins)
                .sslPinning()
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String tag, int id, Headers headers, String response) {
                        Logg.i("successfully "+tag);
                    }

                    @Override
                    public void failure(String tag, int id, Headers headers, String response) {
                        // Calling super first keeps the listener's default failure handling before
                        // the extra log line.
                        super.failure(tag, id, headers, response);
                        Logg.e("failure "+tag);
                    }
                })
                .build();
    }

    private void main(Activity mActivity) {
        // All three start as null. If an open throws, the catch only prints the trace, so that
        // stream and any opened after it stay null and are still passed to the four requests.
        InputStream inStr_nvidia = null;
        InputStream inStr_buzzebees = null;
        InputStream inStr_example = null;

        try {
            inStr_nvidia = mActivity.getAssets().open("nvidia.crt");
            inStr_buzzebees = mActivity.getAssets().open("buzzebees.crt");
            inStr_example = mActivity.getAssets().open("example.crt");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Every call uses the same URL and changes only the tag and the stream, so any difference
        // in outcome comes from the certificate.
        test(mActivity,
                "https://stg.rewards.example/api/main/dashboard?app_name=rewards",
                "nvidia.crt",
                inStr_nvidia);

        test(mActivity,
                "https://stg.rewards.example/api/main/dashboard?app_name=rewards",
                "buzzebees.crt",
                inStr_buzzebees);

        test(mActivity,
                "https://stg.rewards.example/api/main/dashboard?app_name=rewards",
                "example.crt",
                inStr_example);

        // This call passes a null stream with the tag "null", so its log lines can be compared
        // with the three certificate runs.
        test(mActivity,
                "https://stg.rewards.example/api/main/dashboard?app_name=rewards",
                "null",
                null);
    }

    /**
     * The value given to tag labels the request. The anonymous listener captures url, so each log
     * line names the URL next to the tag it receives.
     */
    private void test(Activity mActivity, String url, String value, InputStream ins) {
        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .tag(value)
                .sslContextFactory(ins)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String tag, int id, Headers headers, String response) {
                        Logg.i("success : " + url + " " + tag);
                    }

                    @Override
                    public void failure(String tag, int id, Headers headers, String response) {
                        super.failure(tag, id, headers, response);

                        Logg.e("failure : " + url + " " + tag);
                    }
                })
                .build();
    }
}
