/*
 * Shows the two ways SchemeUtils handles app scheme URLs: one watches a WebView for URLs with the
 * app's scheme prefix, and the other reads named values out of an activity's launch intent. The
 * two empty methods hold the manifest intent filter and the server return-URL format. Together
 * these let such URLs be routed back into the app.
 */
package com.pelleren.libs.sample_code;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.pelleren.libs.utils.scheme.SchemeModel;
import com.pelleren.libs.utils.scheme.SchemeUtils;

import java.util.ArrayList;

public class HowToUseAndroidScheme {
    /**
     * This is the scheme declared in the manifest snippet below, plus its trailing colon, which is
     * how return URLs begin.
     */
    private static final String APP_SCHEME = "rewards-app:";

    public void For_WebView(Activity mActivity, WebView webSsoRegister) {
        // onResult is where the app reacts to a matching URL loaded in the WebView, and here it is
        // left empty.
        SchemeUtils.webViewScheme(mActivity, webSsoRegister, APP_SCHEME, new SchemeUtils.OnSchemeListener() {
            @Override
            protected void onResult(String data) {
            }
        });
    }

    public void For_Activity_getIntent(Activity mActivity, Intent intent) {
        // The trailing varargs are the keys to read from the intent, matching the name=value pairs
        // in the return URL format below. onValue gets the URL and the list of SchemeModel
        // results, while onFailed gets an error code, a description and the failing URL.
        SchemeUtils.schemeIntent(intent, new SchemeUtils.OnSchemesListener() {
            @Override
            protected void onFailed(int errorCode, String description, String failingUrl) {
            }

            @Override
            protected void onValue(String url, ArrayList<SchemeModel> data) {
            }
        }, "key_for_get_id_1", "key_for_get_id_2", "...");
    }

    /*
    * configure AndroidManifest.xml
    *
    *   <activity android:name=".SignInActivity" android:screenOrientation="portrait">
    *       <intent-filter>
    *           <action android:name="android.intent.action.MAIN" />
    *           <category android:name="android.intent.category.LAUNCHER" />
    *           <data
    *               android:host="back_to_app"
    *               android:scheme="rewards-app" />
    *       </intent-filter>
    *   </activity>
    * */
    public void For_Manifest() {
    }

    /*
    * ตั้งค่าที่ Server
    *
    *  return URL =
    *  rewards-app:?scheme-type-name-1=scheme-type-value-1&scheme-type-name-2=scheme-type-value-2...
    *
    *  คำสั่ง    : SchemeUtils.schemeIntent
    *  Intent    : getIntent
    * */
    public void For_URL_RETURN_URL() {
    }
}
