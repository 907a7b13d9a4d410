/*
 * Drives the app end to end under Robolectric against a local HTTP server, whose Store of users
 * shows what the app sent, for profile edits, language switching, logout, Facebook login, the
 * static web pages and the points balance. Each test reaches the main screen through openMain or
 * its own launch, acts through the shared host by tapping view ids and waiting with runUntil, and
 * then checks the server's Store through user() or a token lookup. The call helper sends raw
 * requests to the same server as another device would, so a test can set up conflicting data
 * before the app acts. The MediaScanner shadow takes the place of the media scanner for every test
 * in the class.
 */
package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment.MarketPlaceDetailFragment;
import com.evrelio.of.deb.whatsalethailand.pages.profile.activity.CropActivity;
import com.evrelio.of.deb.whatsalethailand.pages.profile.activity.ProfileActivity;
import com.evrelio.of.deb.whatsalethailand.pages.setting.activity.WebConditionActivity;
import com.facebook.FacebookActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Store;

/** Profile, language, logout, static pages and points, through the app with the stand-in server. */
@Config(shadows = ProfileJobsTest.MediaScanner.class)
public class ProfileJobsTest extends JobTest {

    /** The system's media scanner: it reports each file scanned, from its own thread. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * With no callback this does nothing; otherwise it reports each path with a file Uri built
         * from that path, on a new thread rather than inline, so callers still receive the
         * completion later and not during their own call.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            if (callback == null) return;
            new Thread(() -> {
                for (String p : paths) callback.onScanCompleted(p, Uri.fromFile(new File(p)));
            }).start();
        }
    }

    /**
     * Saving must show the completion toast and also reach the server; Gender stays empty because
     * none was on file and the form chose none.
     */
    @Test
    public void j23ChangedNameIsHeldByTheServerAndShownAfterAReload() throws Exception {
        ProfileActivity profile = openProfile();
        fill(profile, "Somchai", "somchai@example.com");
        host.tap(R.id.btnNotificationSubmit);
        assertTrue(host.visibleTexts().contains(app.getString(R.string.toast_alert_update_complete)));
        assertEquals("Somchai", user().get("FirstName"));
        assertEquals("", user().get("Gender"));   // none on file and none chosen

        // Closing, finishing and settling return the app to the main screen, so the second
        // openProfile builds a new ProfileActivity whose form is filled again from the server, not
        // from the first one's views.
        host.tap(R.id.btnClose);
        profile.finish();
        host.settle();
        profile = openProfile();
        assertEquals("Somchai", ((EditText) profile.findViewById(R.id.edtFirstName)).getText().toString());
    }

    @Test
    public void j23WestOfUtcTheBirthdayKeepsItsDayAndAHyphenatedMailDomainIsSaved() throws Exception {
        // The default zone is saved and then set to New York, which is behind UTC, and it is
        // restored in finally so a failed assertion cannot leave the changed zone for later tests.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            openMain();
            // The BirthDate is written straight into the server's profile before the form loads;
            // the field must read 01/01/ and the same number must come back after saving, so the
            // conversion in the local zone may not shift the day.
            user().profile.addProperty("BirthDate", "946684800");
            ProfileActivity profile = openProfile();
            assertTrue(((EditText) profile.findViewById(R.id.edtBirthDay)).getText().toString().startsWith("01/01/"));
            fill(profile, "Somchai", "somchai@my-mail.co.th");
            host.tap(R.id.btnNotificationSubmit);
            assertEquals("somchai@my-mail.co.th", user().get("Email"));
            assertEquals("946684800", user().get("BirthDate"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /**
     * Another device logs in and takes the email through the API with its own token, so the app's
     * later save of that email is refused: the app's user keeps an empty Email and the error
     * string for that failure is shown.
     */
    @Test
    public void j23FieldErrorFromTheServerIsShown() throws Exception {
        ProfileActivity profile = openProfile();
        String taken = "taken@example.com";
        post("api/auth/device_login", "uuid=other-device");
        Store.User other = server.store().userByUuid("other-device");
        post("api/profile/me/", "Email=" + taken, str(other.profile, "Token"));

        fill(profile, "Somchai", taken);
        host.tap(R.id.btnNotificationSubmit);
        assertEquals("", user().get("Email"));
        assertTrue(host.visibleTexts().contains(app.getString(R.string.error_profile_update_409_1423)));
    }

    @Test
    public void j23CroppedPhotoIsUploaded() throws Exception {
        // A 120 by 80 red PNG is written to the cache and registered as the answer to the next
        // ACTION_PICK, so the gallery button gets this file back.
        File picked = new File(app.getCacheDir(), "picked.png");
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.answer(Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picked)));
        ProfileActivity profile = openProfile();

        host.tap(R.id.content_image_profile);
        host.tap(R.id.btnOpenGallery);
        // The crop screen must open, and after the crop the host waits until this same profile
        // activity is on top again.
        host.runUntil(CropActivity.class, 10000);
        host.tap(R.id.ivCrop);
        host.runUntil(a -> a == profile, 10000);
        fill(profile, "Somchai", "somchai@example.com");
        host.tap(R.id.btnNotificationSubmit);

        byte[] uploaded = user().picture;
        assertNotNull(uploaded);
        Bitmap shown = android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The uploaded bytes must decode to a square image, which shows that the crop and not the
        // 120 by 80 original was sent.
        assertEquals(shown.getWidth(), shown.getHeight());
    }

    @Test
    public void j24SwitchingLanguageSavesTheLocaleAndChangesTheTexts() throws Exception {
        MainActivity main = openMain();
        // The label is read before the tap so the test can show that the text really changed after
        // switching.
        String thai = app.getString(R.string.icon_tab_1);
        host.tap(R.id.btnEnglishLanguage);

        // The English button must store 1033 as the locale on the server and relabel the home tab
        // as Home.
        assertEquals("1033", user().get("Locale"));
        TextView home = main.findViewById(R.id.tv_button_home);
        assertEquals("Home", home.getText().toString());
        assertNotEquals(thai, home.getText().toString());
    }

    @Test
    public void j25LogoutClearsTheSessionAndLogsInByDeviceAgain() throws Exception {
        // The session is built by hand from an account login on the server instead of openMain, so
        // the app starts in mode 0 with the drawer's logout item visible.
        server = StartApp.startServer();
        JsonObject login = JsonParser.parseString(post("api/auth/login", "access_token=fb-token&uuid=a1b2c3d4e5f60718")).getAsJsonObject();
        String token = login.get("token").getAsString();
        UserLogin.SetTokenBuzzeBees(app, token);
        UserLogin.setWalletToken(app, login.getAsJsonObject("detail").get("ewallet_token").getAsString());
        UserLogin.SetModeLogin(app, 0);
        StartApp.setUpReturningUser(true);
        host.launch(StartApp.launcherIntent());
        host.runUntil(MainActivity.class, 30000);
        assertEquals(View.VISIBLE, host.find(R.id.content_logout).getVisibility());

        host.tap(R.id.content_logout);
        host.tap(R.id.btnOK);
        // Waits for a token that is both non-empty and different from the old one, which appears
        // only once the logout has cleared the session and a device login has finished.
        host.runUntil(a -> !UserLogin.GetTokenBuzzeBees(app).isEmpty() && !token.equals(UserLogin.GetTokenBuzzeBees(app)), 30000);

        // The server no longer knows the old token, the new token belongs to a user with the
        // device uuid used earlier, and the mode is 1, as after a device login.
        assertNull(server.store().userByToken(token));
        Store.User device = server.store().userByToken(UserLogin.GetTokenBuzzeBees(app));
        assertEquals("a1b2c3d4e5f60718", device.uuid);
        assertEquals(1, UserLogin.GetModeLogin(app));
    }

    @Test
    public void j25BackingOutOfTheFacebookLoginLogsInByDeviceAgain() throws Exception {
        openMain();
        String before = UserLogin.GetTokenBuzzeBees(app);
        facebookLoginPage();
        // Pressing back on the SDK's login dialog cancels the login; the app must then log in by
        // device again, so the token changes while the uuid stays the device's.
        ShadowDialog.getLatestDialog().onBackPressed();
        host.runUntil(a -> a instanceof MainActivity && !UserLogin.GetTokenBuzzeBees(app).isEmpty(), 20000);

        assertNotEquals(before, UserLogin.GetTokenBuzzeBees(app));
        assertEquals("a1b2c3d4e5f60718", user().uuid);
        assertEquals(1, UserLogin.GetModeLogin(app));
    }

    /**
     * The com.facebook package is instrumented so that the GraphStandIn shadow applies inside the
     * SDK.
     */
    @Test
    @Config(shadows = GraphStandIn.class, instrumentedPackages = "com.facebook")
    public void j25FacebookLoginTakesTheAccountAndMovesTheDevicePoints() throws Exception {
        openMain();
        Store.User device = user();
        int devicePoints = device.points;
        WebView page = facebookLoginPage();
        // The login page's answer for the stand-in's Graph person 1001: back to the app with the token.
        String signed = "sig." + Base64.encodeToString("{\"user_id\":\"1001\"}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // Hands the success redirect straight to the page's WebViewClient, as a finished web login
        // would, with the unpadded URL-safe Base64 built above as the signed request.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "fbconnect://success#access_token=fb-token&expires_in=5183999&signed_request=" + signed);
        // The transfer offer names the device's points, so the exact text proves the app read the
        // device balance before switching; the account's uuid is the token prefixed with fb:, and
        // the mode becomes 0.
        String offer = app.getString(R.string.transferpoint).replace("{point}", String.valueOf(devicePoints));
        host.runUntil(a -> host.visibleTexts().contains(offer), 20000);
        assertEquals("fb:fb-token", user().uuid);
        assertEquals(0, UserLogin.GetModeLogin(app));

        // Closing the offer moves the points: the captured device user drops to zero and the
        // account gains exactly what the device had, e.g. 50 and 30 give 80.
        int accountPoints = user().points;
        host.tap(R.id.btnClose);
        host.runUntil(a -> device.points == 0, 10000);
        assertEquals(accountPoints + devicePoints, user().points);
    }

    @Test
    public void j27EachPageItemOpensItsLocalesPage() throws Exception {
        openMain();
        // Locale 1054 selects the Thai pages and anything else selects English, so in Thai the
        // terms item must load pages/term_th.html under the API base URL.
        boolean thai = "1054".equals(UserLogin.GetLocale(app));
        int[] items = {R.id.content_about_us, R.id.content_privacy, R.id.content_terms, R.id.content_faq, R.id.content_contact_us};
        String[] pages = {"about", "privacy", "term", "faq", "contact"};
        for (int i = 0; i < items.length; i++) {
            host.tap(items[i]);
            Activity page = host.runUntil(WebConditionActivity.class, 10000);
            WebView web = AppHost.findWebView(page.getWindow().getDecorView());
            assertEquals(AppSetting.API_URL_BUZZEBEES + "pages/" + pages[i] + (thai ? "_th" : "_en") + ".html",
                    shadowOf(web).getLastLoadedUrl());
            // Finishing and settling bring the main screen back on top for the next item's tap.
            page.finish();
            host.settle();
        }
    }

    @Test
    public void j27PointsPageOpensInItsDialogAndContactLinksGoToTheDialerAndMail() throws Exception {
        openMain();
        host.tap(R.id.content_whats_point);
        // The points page opens in a dialog, so its WebView is found in the latest dialog's
        // window, and its URL follows the same 1054 rule.
        WebView points = AppHost.findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("1054".equals(UserLogin.GetLocale(app)) ? AppSetting.URL_POINT_TH : AppSetting.URL_POINT_EN,
                shadowOf(points).getLastLoadedUrl());
        host.tap(R.id.imgCancel);

        host.tap(R.id.content_contact_us);
        WebView web = AppHost.findWebView(host.runUntil(WebConditionActivity.class, 10000).getWindow().getDecorView());
        // The contact page's WebViewClient must turn tel: and mailto: links into dial and send-to
        // intents; host.outside keeps them in order, so the dial intent is at index 0 and the mail
        // intent at 1.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:021234567");
        host.settle();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:help@example.com");
        host.settle();
        assertEquals(Intent.ACTION_DIAL, host.outside.get(0).getAction());
        assertEquals("tel:021234567", host.outside.get(0).getDataString());
        assertEquals(Intent.ACTION_SENDTO, host.outside.get(1).getAction());
        assertEquals("mailto:help@example.com", host.outside.get(1).getDataString());
    }

    @Test
    public void j28BalanceShownFollowsTheServerAfterARedeem() throws Exception {
        MainActivity main = openMain();
        MarketPlaceDetailActivity detail = openCampaignDetail(main, "7001", "Free coffee voucher");
        host.tap(R.id.btnSubmit);
        host.tap(R.id.btnOK);
        // Submitting and confirming must record exactly one redeem on the server before the detail
        // screen is closed.
        host.runUntil(a -> user().redeems.size() == 1, 10000);
        detail.finish();
        host.runUntil(a -> a == main, 10000);

        long points = user().points;
        TextView header = main.findViewById(R.id.text_view_points);
        // The header must show the label, a colon and a space, then the server's balance formatted
        // with the detail fragment's formatter; runUntil waits because the header may update after
        // the main screen returns.
        String expected = app.getString(R.string.more_yourpoint) + ": " + MarketPlaceDetailFragment.formatter.format(points);
        host.runUntil(a -> expected.equals(header.getText().toString()), 5000);
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** A returning user started from the launcher, logged in by device, on the main screen. */
    private MainActivity openMain() throws Exception {
        // The server starts only when none is running, so a test that started its own keeps it.
        if (server == null) server = StartApp.startServer();
        return StartApp.returningUserToMain(host);
    }

    /** The drawer's Facebook item, agreed to: the SDK's login screen with its web login page. */
    private WebView facebookLoginPage() {
        // The Facebook item first asks for agreement, so the OK tap is needed before the SDK
        // activity opens.
        host.tap(R.id.content_button_facebook);
        host.tap(R.id.btnOK);
        host.runUntil(FacebookActivity.class, 10000);
        // The SDK shows its web login in a dialog, so the WebView is found in the latest dialog's
        // window and not in the activity.
        return AppHost.findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private ProfileActivity openProfile() throws Exception {
        // Opens the main screen first unless it is already on top.
        if (!(host.top() instanceof MainActivity)) openMain();
        host.tap(R.id.content_edit_profile);
        // Loaded once the form is filled from the server's profile.
        return (ProfileActivity) host.runUntil(a -> a instanceof ProfileActivity
                && ((TextView) a.findViewById(R.id.textViewDisplay)).length() > 0, 10000);
    }

    /**
     * Fills the required fields with a fixed last name; the mobile number is set only when the
     * form leaves that field enabled.
     */
    private void fill(ProfileActivity profile, String firstName, String email) {
        ((EditText) profile.findViewById(R.id.edtFirstName)).setText(firstName);
        ((EditText) profile.findViewById(R.id.edtLastName)).setText("Jaidee");
        ((EditText) profile.findViewById(R.id.edtEmail)).setText(email);
        EditText mobile = profile.findViewById(R.id.edtMobile);
        if (mobile.isEnabled()) mobile.setText("0812345678");
    }

    private static String str(JsonObject o, String key) {
        // A missing key and a JSON null both give an empty string instead of throwing.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private String get(String path) throws Exception {
        return call("GET", path, null, UserLogin.GetTokenBuzzeBees(app));
    }

    private String post(String path, String form) throws Exception {
        return call("POST", path, form, null);
    }

    private String post(String path, String form, String token) throws Exception {
        return call("POST", path, form, token);
    }

    /** A request to the stand-in as another device would send it. */
    private String call(String method, String path, String form, String token) throws Exception {
        // Connects over loopback to the server's own port and sends the token, when given, as
        // "token <value>" in the Authorization header.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "token " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // For a status of 400 or above the error stream is read, so a refused request returns its
        // body instead of throwing.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
