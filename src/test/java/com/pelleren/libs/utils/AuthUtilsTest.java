/*
 * Exercises AuthUtils and SchemeUtilsV2 against the base test class's context and server. It
 * covers resume as a guest and signed in, logout, push token updates, and language or notification
 * updates. It also checks how the web view client sorts URLs between the scheme listener, another
 * app and normal loading. Callback results come from Recorder.await, and server-side effects are
 * polled with until() on the user record.
 */
package com.pelleren.libs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.kt_lang.auth.ResumeCallback;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.scheme.SchemeModel;
import com.pelleren.libs.utils.scheme.SchemeUtils;
import com.pelleren.libs.utils.scheme.SchemeUtilsV2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** A signed-in app resuming, updating its push token, logging out, and reading deep links. */
public class AuthUtilsTest extends StandInTest {

    @Test
    public void resumeChecksTheVersionOrTheSessionAndLogoutEndsIt() throws Exception {
        Recorder<ResumeCallback> guest = record(ResumeCallback.class);
        // An empty token resumes as a guest, whose result carries allow_use.
        AuthUtils.resumeWithOutImei(context, urlBzbs, "", "android_", true, null, "", guest.view);
        assertTrue(((ResponseModel) guest.await("success")[0]).getResult().contains("allow_use"));

        Recorder<ResumeCallback> signedIn = record(ResumeCallback.class);
        AuthUtils.resumeWithOutImei(context, urlBzbs, token, "android_", true, null, "fcm-2", signedIn.view);
        // With a session token the result carries that token.
        assertTrue(((ResponseModel) signedIn.await("success")[0]).getResult().contains(token));

        // Stores the token in preferences so logout has a value to clear.
        UserPref.Put.tokenBuzz(token);
        AuthUtils.logout(context, null, urlBzbs, token, "mac-1");
        // The preference is cleared before logout returns, while the server session ends later,
        // hence the polling below.
        assertEquals("", UserPref.Get.tokenBuzz());
        until(() -> server.store().userByToken(token) == null);

        Recorder<ResumeCallback> stale = record(ResumeCallback.class);
        AuthUtils.resumeWithOutImei(context, urlBzbs, token, "android_", true, null, "", stale.view);
        // Resuming with the ended session's token fails with code 409.
        assertEquals(409, ((ResponseModel) stale.await("failure")[0]).getCode());
    }

    @Test
    public void updateDeviceSendsThePushTokenOnlyWithASession() throws Exception {
        // The empty-token call runs first, so finding fcm-3 afterwards shows the signed-in call
        // reached the user record.
        AuthUtils.updateDeviceGCM(context, urlBzbs, "", "fcm-none", "mac-1");
        AuthUtils.updateDeviceGCM(context, urlBzbs, token, "fcm-3", "mac-1");
        until(() -> "fcm-3".equals(user().get("DeviceToken")));
    }

    @Test
    public void turningNotificationsOffKeepsTheChosenLanguage() throws Exception {
        // The casts on null select the overload; this call passes a language and a null
        // notification flag.
        AuthUtils.updateLanguageAndNotification(context, urlBzbs, token, null, LanguageUtils.LANGUAGE.EN, (AuthUtils.Companion.CallbackUpdateLanguage) null);
        until(() -> "1033".equals(user().get("Locale")));

        AuthUtils.updateLanguageAndNotification(context, urlBzbs, token, false, (LanguageUtils.LANGUAGE) null);
        until(() -> "false".equals(user().get("NotificationEnable")));
        // The null language in the second call left the Locale set by the first.
        assertEquals("1033", user().get("Locale"));
    }

    @Test
    public void webSchemeLinksHandTheirKeysToTheListener() throws Exception {
        List<Object[]> heard = new ArrayList<>();
        WebView web = new WebView(context);
        // Keys id and type are read from each URL's query, and their values reach onValue in that
        // order.
        SchemeUtilsV2.webViewScheme(context, web, "rewards-app:", new SchemeUtils.OnSchemesListener() {
            @Override
            protected void onValue(String url, ArrayList<SchemeModel> list) {
                heard.add(new Object[]{url, list});
            }

            @Override
            protected void onFailed(int errorCode, String description, String failingUrl) {
            }
        }, new String[]{"id", "type"}, null, null, null, false);
        // The shadow exposes the client that webViewScheme installed on the WebView.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A URL with the given scheme is consumed, so the call returns true.
        assertTrue(client.shouldOverrideUrlLoading(web, "rewards-app://campaign?id=42&type=buzz"));
        ArrayList<?> list = (ArrayList<?>) heard.get(0)[1];
        assertEquals("42", ((SchemeModel) list.get(0)).value());
        assertEquals("buzz", ((SchemeModel) list.get(1)).value());

        assertTrue(client.shouldOverrideUrlLoading(web, "tel:021234567"));
        // A tel: link is consumed too, but with no values.
        assertEquals(0, ((ArrayList<?>) heard.get(1)[1]).size());

        // An ordinary https page loads normally, yet the listener still hears it; its missing type
        // key gives a null value.
        assertEquals(false, client.shouldOverrideUrlLoading(web, "https://shop.example/page?id=7"));
        assertEquals("7", ((SchemeModel) ((ArrayList<?>) heard.get(2)[1]).get(0)).value());
        assertNull(((SchemeModel) ((ArrayList<?>) heard.get(2)[1]).get(1)).value());

        // A web page whose address holds "tel:" further on loads as a page.
        assertEquals(false, client.shouldOverrideUrlLoading(web, "https://shop.example/contact?call=tel:021234567"));

        // An app's link whose query carries a web return address opens that app.
        ComponentName shopApp = new ComponentName("com.example.shopapp", "com.example.shopapp.PayActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("shopapp");
        // Registering the activity and its ACTION_VIEW filter lets the package manager resolve the
        // shopapp scheme.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(shopApp);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(shopApp, filter);
        String pay = "shopapp://pay?order=7&return=https://shop.example/done";
        assertTrue(client.shouldOverrideUrlLoading(web, pay));
        // The started activity gets the whole link, return address included, as its data.
        assertEquals(pay, shadowOf(context).getNextStartedActivity().getDataString());
    }
}
