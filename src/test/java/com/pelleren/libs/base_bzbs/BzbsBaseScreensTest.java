package com.pelleren.libs.base_bzbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelleren.libs.kt_lang.WalletStandInTest;
import com.pelleren.libs.listener.OnChangeMobileCallback;
import com.pelleren.libs.listener.OnGetCodeCallback;
import com.pelleren.libs.listener.OnLoadReviewCallback;
import com.pelleren.libs.listener.OnPostCallback;
import com.pelleren.libs.listener.OnProfileCallback;
import com.pelleren.libs.listener.OnProfileCountCartCallback;
import com.pelleren.libs.listener.OnProfilePointCallback;
import com.pelleren.libs.listener.OnRequestOTPCallback;
import com.pelleren.libs.models.otp.ResOTPModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** A host app's profile, request-help and change-mobile screens built on the base classes. */
public class BzbsBaseScreensTest extends WalletStandInTest {

    /**
     * AppCompatActivity throws at onCreate unless its theme descends from Theme.AppCompat, so each
     * screen here sets this theme first.
     */
    private static final int THEME = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar;

    public static class Profile extends BzbsBaseProfileActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate, because it has to be in place when the
            // window is built.
            setTheme(THEME);
            super.onCreate(savedInstanceState);
            // Profile calls no setupAppId; the other screens set the app id "app" before
            // initialBase.
            initialBase();
            setupBase();
        }
    }

    public static class ChangeMobile extends BzbsBaseChangeMobileNumberActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(THEME);
            super.onCreate(savedInstanceState);
            // The app id is set first so that initialBase and setupBase run with it already in
            // place.
            setupAppId("app");
            initialBase();
            setupBase();
        }
    }

    public static class RequestHelp extends BzbsBaseRequestHelpActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(THEME);
            super.onCreate(savedInstanceState);
            setupAppId("app");
            initialBase();
            setupBase();
        }
    }

    /**
     * Host is a plain AppCompatActivity whose only job is to hold the HelpChat fragment, since a
     * fragment needs an activity to be attached to.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(THEME);
            super.onCreate(savedInstanceState);
        }
    }

    public static class HelpChat extends BzbsBaseRequestHelpFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setupAppId("app");
            // requireActivity works here because a fragment's onCreate runs only after it is
            // attached; the fragment uses the host's Application and Activity.
            initialBase(requireActivity().getApplication(), requireActivity());
            setupBase();
        }
    }

    @Test
    public void profileScreenLoadsTheProfilePointsAndCart() throws Exception {
        Profile screen = Robolectric.buildActivity(Profile.class).setup().get();
        post("api/cart/7001/add?token=" + token);
        Recorder<OnProfileCallback> profile = record(OnProfileCallback.class);
        screen.callProfile(urlBzbs, token, profile.view);
        // In OnProfileCallback the success flag is at index 0 and the ProfileModel at index 2.
        // hideProgress is awaited after result, so that call is also checked to arrive.
        Object[] got = profile.await("result");
        profile.await("hideProgress");
        assertEquals(true, got[0]);
        assertEquals(token, ((com.pelleren.libs.models.profile.ProfileModel) got[2]).getToken());

        Recorder<OnProfilePointCallback> points = record(OnProfilePointCallback.class);
        screen.callProfilePoint(urlBzbs, token, points.view);
        Object[] balance = points.await("result");
        assertEquals(true, balance[0]);
        // balance[1] holds the raw reply body. The check looks for the store's value as text: with
        // 0 points it searches for "points":0 in the JSON.
        assertTrue(((com.pelleren.libs.models.request.ResponseModel) balance[1]).getResult().contains("\"points\":" + user().points));

        Recorder<OnProfileCountCartCallback> cart = record(OnProfileCountCartCallback.class);
        screen.callProfileCountCart(urlBzbs, token, cart.view);
        assertEquals(true, cart.await("result")[0]);
    }

    @Test
    public void changeMobileNeedsTheOtpSentToTheNewNumber() throws Exception {
        ChangeMobile screen = Robolectric.buildActivity(ChangeMobile.class).setup().get();
        Recorder<OnRequestOTPCallback> otp = record(OnRequestOTPCallback.class);
        // The OTP goes to the new number, using the same app id and the same device uuid that the
        // sign-in used.
        screen.requestOTP(urlBzbs, "app", "lib-test-device", "0899999999", otp.view);
        Object[] sent = otp.await("result");
        assertEquals(true, sent[0]);
        String refcode = ((ResOTPModel) sent[1]).getRefcode();

        Recorder<OnChangeMobileCallback> wrong = record(OnChangeMobileCallback.class);
        screen.confirmChangeMobileNumber(urlBzbs, token, "0899999999", "", "000000", refcode, wrong.view);
        assertEquals(false, wrong.await("result")[0]);
        Recorder<OnChangeMobileCallback> right = record(OnChangeMobileCallback.class);
        // The same refcode from the OTP request is used again with the right OTP. The store's
        // Contact_Number then changes to the new number.
        screen.confirmChangeMobileNumber(urlBzbs, token, "0899999999", "", "123456", refcode, right.view);
        assertEquals(true, right.await("result")[0]);
        assertEquals("0899999999", user().get("Contact_Number"));
    }

    @Test
    public void requestHelpPostsAndListsTheThreadAndGivesTheCode() throws Exception {
        RequestHelp screen = Robolectric.buildActivity(RequestHelp.class).setup().get();
        Recorder<OnGetCodeCallback> code = record(OnGetCodeCallback.class);
        // The only checks on the help code are a true flag and a non-empty string at index 1.
        screen.getCode(urlBzbs, token, "help", code.view);
        Object[] got = code.await("result");
        assertEquals(true, got[0]);
        assertTrue(((String) got[1]).length() > 0);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        HelpChat chat = new HelpChat();
        // commitNow runs HelpChat's onCreate synchronously, so its app id and base set-up are done
        // before postMessageRequestHelp is called.
        host.getSupportFragmentManager().beginTransaction().add(chat, "help").commitNow();
        Recorder<OnPostCallback> posted = record(OnPostCallback.class);
        // The three optional arguments are passed as null, null and false, so a text-only message
        // is posted.
        chat.postMessageRequestHelp(urlBzbs, token, user().id, "My coupon did not arrive", null, null, false, posted.view);
        assertEquals(true, posted.await("result")[0]);
        Recorder<OnLoadReviewCallback> thread = record(OnLoadReviewCallback.class);
        chat.loadRequestHelp(urlBzbs, token, user().id, thread.view);
        Object[] loaded = thread.await("result");
        // OnLoadReviewCallback puts its success flag at index 1 and its list at index 2, unlike
        // the other callbacks here.
        assertEquals(true, loaded[1]);
        // Gson turns the whole list into JSON text, so the message can be found without knowing
        // the type of the list's items.
        String all = new com.google.gson.Gson().toJson((ArrayList<?>) loaded[2]);
        assertTrue(all, all.contains("My coupon did not arrive"));
    }
}
