/*
 * Opens screens and fragments that no navigation in the app reaches. Each is started through its
 * own intent, a public static call, or a fragment placed into a host activity. Results are checked
 * against the server's store and the app's saved state. Most tests first reach main as a returning
 * user through openMain, so a login token and a running server exist. show replaces a container
 * with a fragment, commits at once and lets the app settle.
 */
package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evrelio.of.deb.whatsalethailand.control.devsmart.horlistview.devsmart.horlistview.devsmart.android.ui.ProgressDialogFragment;
import com.evrelio.of.deb.whatsalethailand.pages.interest.fragment.InterestFragment;
import com.evrelio.of.deb.whatsalethailand.pages.intro.activity.IntroActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.StoreFragment;
import com.evrelio.of.deb.whatsalethailand.pages.map.activity.MapListActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.activity.MarketPlaceActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment.MarketPlaceMenuFragment;
import com.evrelio.of.deb.whatsalethailand.pages.setting.activity.LanguageActivity;
import com.evrelio.of.deb.whatsalethailand.pages.setting.activity.SettingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.setting.activity.WebConditionActivity;
import com.evrelio.of.deb.whatsalethailand.util.BBUtil;
import com.evrelio.of.deb.whatsalethailand.util.ResumeUtil;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;

import java.util.Arrays;
import java.util.Set;

/** The parts nothing in the app starts: each opened by its own intent or public call, or hosted where its code casts. */
public class UnreachedPartsTest extends JobTest {
    /** A plain screen for a fragment no screen of the app hosts. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because AppCompatActivity requires an
            // AppCompat theme when the activity is created.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void marketPlaceMenuListsTheServersCategories() throws Exception {
        openMain();
        Bundle args = new Bundle();
        // The fragment reads this flag from its arguments; this test covers the false case.
        args.putBoolean(MarketPlaceActivity.KEY_IS_DASHBOARD, false);
        // launch returns the started Host activity, and show uses it as the fragment's activity.
        show(host.launch(new Intent(app, Host.class)), android.R.id.content, new MarketPlaceMenuFragment(), args);
        host.runUntil(a -> host.visibleTexts().containsAll(Arrays.asList("Food and drink", "Shopping", "Gadget", "Beauty")), 20000);
    }

    @Test
    public void storeFragmentListsTheGroupsAndTheFirstGroupsTags() throws Exception {
        MainActivity main = openMain();
        StoreFragment store = new StoreFragment();
        // The fragment replaces whatever main was showing in its container.
        show(main, R.id.container, store, new Bundle());
        host.runUntil(a -> host.visibleTexts().containsAll(Arrays.asList("Blue Thread", "Canvas Walk", "Silk Lane")), 20000);
        // A store outside the first group must not be listed, since only the first group's tags
        // are shown.
        assertFalse(host.visibleTexts().contains("Noodle House"));
        MaterialSpinner groups = store.getView().findViewById(R.id.spinner);
        // The spinner must hold exactly these group names, in this order.
        assertEquals(Arrays.asList("แฟชั่น", "อาหาร", "แกดเจ็ต", "ความงาม", "บ้าน"), groups.getItems());
    }

    @Test
    public void mapListWithoutAgencyDataListsTheMalls() throws Exception {
        openMain();
        // The intent has no agency extras, which is the case where the screen lists the malls.
        host.launch(new Intent(app, MapListActivity.class));
        host.runUntil(a -> host.visibleTexts().containsAll(Arrays.asList("Central Plaza Lat Phrao", "Siam Square Main", "Mega Bangna")), 20000);

        // A turn keeps the floor plan's title on the toolbar.
        host.turn();
        // After the turn, both the header and the list must be back on screen.
        host.runUntil(a -> host.visibleTexts().containsAll(Arrays.asList(app.getString(R.string.floorplan_header), "Central Plaza Lat Phrao")), 20000);
    }

    @Test
    public void languageScreenSavesTheLocaleOnTheServer() throws Exception {
        openMain();
        // Alone: a main screen left open under it would take the saved profile while stopped.
        host.closeAll();
        host.launch(new Intent(app, LanguageActivity.class));
        host.tap(R.id.content_english);
        // The English row sends the value "1033", which is checked on the server first and then in
        // UserLogin.
        host.runUntil(a -> "1033".equals(user().get("Locale")), 10000);
        assertEquals("1033", UserLogin.GetLocale(app));

        // With the server unreached the choice is not saved, and the app keeps the server's one.
        server.stop();
        host.tap(R.id.content_thai);
        // After the failed save the screen's radio returns to English, matching the locale still
        // stored.
        host.runUntil(a -> ((RadioButton) a.findViewById(R.id.rbEnglish)).isChecked(), 10000);
        assertEquals("1033", UserLogin.GetLocale(app));
    }

    @Test
    public void settingScreenOpensItsPages() throws Exception {
        openMain();
        host.launch(new Intent(app, SettingActivity.class));
        host.runUntil(a -> host.visibleTexts().contains(app.getString(R.string.menu_settings_item_3)), 10000);
        host.tap(R.id.contentSetting);   // the first row, About us
        WebConditionActivity page = host.runUntil(WebConditionActivity.class, 10000);
        // settle lets the WebView's load run before its last loaded URL is read through the
        // shadow.
        host.settle();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(AppSetting.URL_ABOUT_TH, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void savedInterestsReplaceTheUsersCategoriesAndEndTheIntro() throws Exception {
        openMain();
        // Category 1 is added first, so the test shows that saving replaces the user's set rather
        // than adding to it.
        user().cats.add(1);
        Activity intro = host.launch(new Intent(app, IntroActivity.class));
        InterestFragment interest = new InterestFragment();
        show(intro, android.R.id.content, interest, null);
        // The comma-separated ids 2 and 4 become the user's category set, and the intro activity
        // finishes with RESULT_OK.
        interest.saveInterested("2,4");
        host.runUntil(a -> intro.isFinishing(), 10000);
        assertEquals(Set.of(2, 4), user().cats);
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
    }

    @Test
    public void resumeAndUnregisterHandTheDevicesPushTokenToTheServer() throws Exception {
        MainActivity main = openMain();
        UserLogin.SetFCM_ID(app, "fcm-resume");
        // callResume returns the time it recorded, which must match the saved last resume time.
        // The FCM id set just above must reach the server as DeviceToken.
        long sent = ResumeUtil.callResume(app, main, true);
        host.runUntil(a -> "fcm-resume".equals(user().get("DeviceToken")), 10000);
        assertEquals(sent, UserLogin.GetLastResumeTime(app));

        // Unregistering sends an empty device token.
        BBUtil.unRegisterGCM(app);
        host.runUntil(a -> "".equals(user().get("DeviceToken")), 10000);
    }

    @Test
    public void networkTypeIsTheActiveNetworks() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setBackgroundDataSetting(true);   // always on for apps since Android 4.0
        // CheckNetworkType must equal the type of the network that ConnectivityManager reports as
        // active.
        assertEquals(manager.getActiveNetworkInfo().getType(), BBUtil.CheckNetworkType());
    }

    @Test
    public void failureActionLogsOutOnlyForTheForcedLogoutIds() throws Exception {
        MainActivity main = openMain();
        String token = UserLogin.GetTokenBuzzeBees(app);
        // An error with id 1409 leaves the token in place, while the id 1905 error below clears
        // it.
        ErrorUtils.onFailureAction(main, "{\"error\":{\"id\":\"1409\",\"code\":\"409\",\"message\":\"already registered\"}}");
        assertEquals(token, UserLogin.GetTokenBuzzeBees(app));

        ErrorUtils.onFailureAction(main, "{\"error\":{\"id\":\"1905\",\"code\":\"401\",\"message\":\"token expired\"}}");
        assertEquals("", UserLogin.GetTokenBuzzeBees(app));
    }

    @Test
    public void loadingDialogShowsAgainAfterTheDeviceTurns() throws Exception {
        // No openMain here: only the bare Host screen is needed to hold the dialog.
        Activity screen = host.launch(new Intent(app, Host.class));
        ProgressDialogFragment.showLoadingProgress(((FragmentActivity) screen).getSupportFragmentManager());
        host.settle();
        host.turn();
        // The loading text must be on screen again in the activity recreated by the turn.
        assertTrue(host.visibleTexts().contains("Loading..."));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private MainActivity openMain() throws Exception {
        server = StartApp.startServer();
        return StartApp.returningUserToMain(host);
    }

    private void show(Activity screen, int container, Fragment fragment, Bundle args) {
        // args may be null, as the interest test passes it.
        fragment.setArguments(args);
        ((FragmentActivity) screen).getSupportFragmentManager().beginTransaction().replace(container, fragment).commitNow();
        // The settle lets the new fragment's start-up work run before the caller checks the
        // screen.
        host.settle();
    }

}
