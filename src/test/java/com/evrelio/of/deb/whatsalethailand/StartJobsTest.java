/*
 * Runs the app from its launcher intent into each start-up branch. It checks the result on screen,
 * in the login state kept by UserLogin, and in the server's user store. Each test picks its branch
 * through the state it sets before launch: a fresh install walks the intro, while
 * setUpReturningUser skips it. A zero last-promotion time brings up the welcome promotions, and
 * unaccepted terms bring up the terms view. A changed server setting or a restarted server drives
 * the resume checks. System.err is silenced for each test and restored after it.
 */
package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrelio.of.deb.whatsalethailand.pages.interest.activity.FollowingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.intro.activity.IntroActivity;
import com.evrelio.of.deb.whatsalethailand.pages.intro_dashboard.activity.IntroDashboardActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.pelleren.libs.analytics.AnalyticsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import stubserver.Store;
import stubserver.StubServer;

/** The start, the resume check and the terms, through the app with the stand-in server. */
public class StartJobsTest extends JobTest {

    /**
     * This is captured when the test instance is built, before quietAppErrors swaps the stream, so
     * restoreErrors can put the console stream back.
     */
    private final PrintStream err = System.err;

    /** The app's own error output goes to its log on a device, not to the test console. */
    @Before
    public void quietAppErrors() {
        System.setErr(new PrintStream(OutputStream.nullOutputStream()));
    }

    @After
    public void restoreErrors() {
        System.setErr(err);
    }

    @Test
    public void j1FreshInstallReachesMainAndTheServerHoldsTheChosenGender() throws Exception {
        server = StartApp.startServer();
        host.launch(StartApp.launcherIntent());
        StartApp.walkIntro(host, host.runUntil(IntroActivity.class, 60000));
        host.runUntil(FollowingActivity.class, 60000);
        host.tap(R.id.btnNotificationSubmit);
        StartApp.toMain(host, false);

        // The user is found by the token the app saved at login, which ties the server record to
        // this install.
        Store.User user = server.store().userByToken(UserLogin.GetTokenBuzzeBees(app));
        assertNotNull(user);
        // walkIntro taps the male row, so the server must hold "male".
        assertEquals("male", user.get("Gender"));
        assertTrue(host.visibleTexts().contains(app.getString(R.string.title_tab_1)));
        assertNotNull(AnalyticsUtils.mTracker);
    }

    @Test
    public void j1IntroLeftWithoutAGenderSendsNone() throws Exception {
        server = StartApp.startServer();
        host.launch(StartApp.launcherIntent());
        IntroActivity intro = host.runUntil(IntroActivity.class, 60000);
        ViewPager pager = intro.findViewById(R.id.pager);
        // This jumps to the last page without touching either gender row, then only ticks the
        // terms and submits.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        host.settle();
        host.tap(R.id.img_chkbox);
        host.tap(R.id.btnSubmit);
        host.runUntil(FollowingActivity.class, 60000);

        // An unchosen gender is stored as an empty string.
        assertEquals("", server.store().userByToken(UserLogin.GetTokenBuzzeBees(app)).get("Gender"));
    }

    @Test
    public void j1WelcomePromotionsTurnOpenTheTappedOneAndCloseToMain() throws Exception {
        server = StartApp.startServer();
        StartApp.setUpReturningUser(true);
        // A last display time of 0 makes the welcome promotions due again, overriding the current
        // time set just above.
        UserLogin.SetLastDisplayPromotion(app, 0);
        host.launch(StartApp.launcherIntent());
        IntroDashboardActivity welcome = host.runUntil(IntroDashboardActivity.class, 60000);

        // The seed's welcome promotions and the screens they open; the pages turn by themselves.
        Map<String, Class<?>> opens = Map.of("Blue Thread year-end sale up to 70%", PromotionDetailActivity.class,
                "Free coffee voucher", MarketPlaceDetailActivity.class);
        Set<String> seen = new HashSet<>();
        // The pages turn by themselves, so texts are collected on every step of the wait until
        // both titles have been seen while the welcome screen is on top.
        host.runUntil(a -> {
            seen.addAll(host.visibleTexts());
            return a == welcome && seen.containsAll(opens.keySet());
        }, 30000);
        assertTrue(host.visibleTexts().contains(app.getString(R.string.string_close)));

        RecyclerView pager = welcome.findViewById(R.id.viewpager);
        // The page under the pager's centre is the one shown now; its title picks, through opens,
        // which screen the click must lead to.
        View page = pager.findChildViewUnder(pager.getWidth() / 2f, pager.getHeight() / 2f);
        String title = ((TextView) page.findViewById(R.id.textViewLine)).getText().toString();
        page.performClick();
        host.runUntil(a -> opens.get(title).isInstance(a) && host.visibleTexts().contains(title), 60000);

        // Closing the opened screen returns to the welcome screen, whose sign-in row leads to main
        // and finishes the welcome screen.
        host.top().finish();
        host.runUntil(IntroDashboardActivity.class, 10000);
        host.tap(R.id.layoutSignIn);
        host.runUntil(MainActivity.class, 10000);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void j2ResumeNotAllowingUseShowsTheBlockingDialog() throws Exception {
        // The server's settings get allow_use set to false, so the resume check must show the
        // blocking message over main.
        server = serverWith("allow_use", false);
        StartApp.setUpReturningUser(true);
        host.launch(StartApp.launcherIntent());
        host.runUntil(a -> a instanceof MainActivity
                && host.visibleTexts().contains(app.getString(R.string.auth_allow_use_message)), 60000);

        // button1 is the dialog's positive button, and pressing it clears the saved token.
        host.tap(android.R.id.button1);
        assertEquals("", UserLogin.GetTokenBuzzeBees(app));
    }

    @Test
    public void j2ResumeFromARevokedSessionShowsTheForcedLogout() throws Exception {
        server = StartApp.startServer();
        StartApp.returningUserToMain(host);
        server.stop();   // the server restarts and no longer holds the app's session
        server = StartApp.startServer();

        // Coming back to the foreground makes the app run its resume check against the new server.
        // The dialog text must then carry the error id 1905 along with an OK button.
        host.leaveAndReturn();
        host.runUntil(a -> a instanceof MainActivity && host.visibleTexts().stream().anyMatch(t -> t.contains("\"id\":\"1905\"")), 20000);
        assertTrue(host.visibleTexts().contains(app.getString(R.string.txt_ok)));
    }

    @Test
    public void j3AcceptingTheTermsIsKept() throws Exception {
        server = StartApp.startServer();
        StartApp.setUpReturningUser(false);
        host.launch(StartApp.launcherIntent());
        // With the terms unaccepted, the wait lasts until the terms view with its accept control
        // is present over main.
        host.runUntil(a -> a instanceof MainActivity && host.find(R.id.imgAccept) != null, 60000);

        host.tap(R.id.imgAccept);
        assertTrue(UserLogin.GetIsAcceptTerm(app));
        // Accepting leaves the top screen open.
        assertFalse(host.top().isFinishing());
    }

    @Test
    public void j3CancellingTheTermsLogsOut() throws Exception {
        server = StartApp.startServer();
        StartApp.setUpReturningUser(false);
        host.launch(StartApp.launcherIntent());
        Activity main = host.runUntil(a -> a instanceof MainActivity && host.find(R.id.imgCancel) != null, 60000);
        // The token is read before the tap, because cancelling clears it and the server lookup
        // below needs the old value.
        String token = UserLogin.GetTokenBuzzeBees(app);

        host.tap(R.id.imgCancel);
        assertTrue(main.isFinishing());
        assertEquals("", UserLogin.GetTokenBuzzeBees(app));
        assertFalse(UserLogin.GetIsAcceptTerm(app));
        // Cancelling also makes the server drop the user held under that token.
        assertNull(server.store().userByToken(token));
    }

    /** A server whose data file has one setting changed. */
    private static StubServer serverWith(String setting, boolean value) throws Exception {
        // The edit writes the setting as a JSON boolean into the data's settings object, then
        // hands it to the one-argument serverWith.
        return serverWith(data -> data.getAsJsonObject("settings").addProperty(setting, value));
    }
}
