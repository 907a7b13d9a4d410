/*
 * Launches a minimal subclass of BzbsBaseLoginActivity and calls each of its login methods in turn
 * against the local server from the base test class. Every call gets a fresh recorder for its
 * callback interface; the test waits for the named callback method and reads its arguments, index
 * 1 being the login model and index 2 the LoginType. Where a result is checked further, its token
 * is looked up in the server's own store to confirm which user was signed in. All steps share one
 * activity and one server, so the account registered midway is the one the password logins use.
 */
package com.pelleren.libs.base_bzbs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.kt_lang.auth.AuthLoginCallback;
import com.pelleren.libs.kt_lang.auth.AuthLoginFacebookCallback;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.models.request.ResponseModel;

import com.facebook.FacebookSdk;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A host app's login screen built on BzbsBaseLoginActivity, signing in every way the base offers. */
public class BzbsBaseLoginActivityTest extends StandInTest {

    /** The host app's login screen. */
    public static class Login extends BzbsBaseLoginActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Applied before super.onCreate, so the base's own set-up already runs under an
            // AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void signsInByDeviceNumberUsernameMerchantAndLine() throws Exception {
        // Fixes ANDROID_ID in Robolectric's secure settings before the activity is built, so any
        // read of it gets a known value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        Login login = Robolectric.buildActivity(Login.class).setup().get();

        Recorder<AuthLoginCallback> device = record(AuthLoginCallback.class);
        login.loginWithDevice(login, urlBzbs, "app", "android_", "fcm-1", device.view);
        Object[] ok = device.await("success");
        assertEquals(LoginType.Device, ok[2]);
        String deviceToken = ((LoginFacebookModel) ok[1]).getToken();
        // The "fcm-1" value passed to the device login must be stored on the server's user as
        // DeviceToken.
        assertEquals("fcm-1", server.store().userByToken(deviceToken).get("DeviceToken"));

        Recorder<AuthLoginCallback> number = record(AuthLoginCallback.class);
        login.loginWithDeviceContractNumber(login, urlBzbs, "app", "android_", "number-device", null, "0811111111", null, number.view);
        Object[] byNumber = number.await("success");
        assertEquals(LoginType.Device, byNumber[2]);
        // Logging in by contact number makes the server key the user as "tel:" plus the number,
        // not by the device id "number-device" given alongside.
        assertEquals("tel:0811111111", server.store().userByToken(((LoginFacebookModel) byNumber[1]).getToken()).uuid);

        // Registers the account directly on the server; the wrong password must then fail with a
        // 401 before the right one succeeds.
        post("api/auth/register", "username", "somchai", "password", "secret1", "contact_number", "0822222222");
        Recorder<AuthLoginCallback> wrong = record(AuthLoginCallback.class);
        login.loginWithUsernamePassword(login, urlBzbs, "app", "android_", "somchai", "nope", null, wrong.view);
        assertEquals(401, ((ResponseModel) wrong.await("failure")[0]).getCode());
        Recorder<AuthLoginCallback> user = record(AuthLoginCallback.class);
        login.loginWithUsernamePassword(login, urlBzbs, "app", "android_", "somchai", "secret1", null, user.view);
        Object[] signedIn = user.await("success");
        assertEquals(LoginType.Username, signedIn[2]);
        assertEquals("somchai", server.store().userByToken(((LoginFacebookModel) signedIn[1]).getToken()).get("Username"));

        Recorder<AuthLoginCallback> merchant = record(AuthLoginCallback.class);
        // The merchant login, with its three extra ids, reports LoginType.Username, the same type
        // as the plain username login.
        login.loginWithUsernamePasswordMerchant(login, urlBzbs, "app", "android_", "cashier", "pw", null, "b1", "t1", "br1", merchant.view);
        assertEquals(LoginType.Username, merchant.await("success")[2]);

        Recorder<AuthLoginFacebookCallback> line = record(AuthLoginFacebookCallback.class);
        login.loginLine(login, urlBzbs, "app", "android_", "line-token", null, null, null, line.view);
        assertEquals(LoginType.Line, line.await("success")[2]);

        // Facebook sign-in can't be had: the host's SDK set-up runs none of its background work
        // (no request leaves this machine), and the Facebook screen answers "cancelled".
        FacebookSdk.setExecutor(work -> { });
        FacebookSdk.setApplicationId("0");
        FacebookSdk.setClientToken("0");
        FacebookSdk.sdkInitialize(context);
        // Registering the Facebook activity under this package lets the started intent resolve to
        // it, so the test can catch and answer it.
        ActivityInfo facebookScreen = new ActivityInfo();
        facebookScreen.name = "com.facebook.FacebookActivity";
        facebookScreen.packageName = context.getPackageName();
        shadowOf(context.getPackageManager()).addOrUpdateActivity(facebookScreen);
        Recorder<AuthLoginFacebookCallback> facebook = record(AuthLoginFacebookCallback.class);
        login.loginWithFacebook(urlBzbs, "app", "android_", "fb-device", null, false, null, null, facebook.view);
        Intent asked = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.FacebookActivity", asked.getComponent().getClassName());
        // The cancelled result is delivered and the main looper idled so any callback would have
        // run; the recorder must then hold no call at all, neither success nor failure.
        shadowOf(login).receiveResult(asked, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, facebook.calls().size());
    }
}
