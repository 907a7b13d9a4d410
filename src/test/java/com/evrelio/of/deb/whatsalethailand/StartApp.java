package com.evrelio.of.deb.whatsalethailand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.evrelio.of.deb.whatsalethailand.pages.interest.activity.FollowingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.intro.activity.IntroActivity;
import com.evrelio.of.deb.whatsalethailand.pages.intro_dashboard.activity.IntroDashboardActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The start: the stand-in server on 8089, then the app from its launcher activity through login,
 * the intro (a person's swipes and taps) and the follow screen to the main screen, printing each
 * screen reached and its texts. Run by name (-Dtest=StartApp); `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = startServer();
        // The app's own error output goes to its log on a device, not to this console.
        java.io.PrintStream err = System.err;
        System.setErr(new java.io.PrintStream(java.io.OutputStream.nullOutputStream()));
        try {
            AppHost host = new AppHost(System.out);
            host.launch(launcherIntent());

            IntroActivity intro = host.runUntil(IntroActivity.class, 60000);
            host.printScreen();
            walkIntro(host, intro);

            host.runUntil(FollowingActivity.class, 60000);
            host.printScreen();
            host.tap(R.id.btnNotificationSubmit);

            toMain(host, true);
            host.printScreen();
            host.tap(R.id.contain_brand_button);
            host.printScreen();
            host.tap(R.id.contain_home_button);
            host.printScreen();
        } finally {
            System.setErr(err);
            server.stop();
        }
    }

    /**
     * The stand-in server on the port the app's setting names, waiting up to two minutes while
     * another run on this machine holds the port.
     */
    static StubServer startServer() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return StubServer.start(StubServer.DEFAULT_PORT);
            } catch (java.net.BindException e) {
                if (i == 240) throw e;
                Thread.sleep(500);
            }
        }
    }

    /**
     * Runs on to the main screen. The welcome promotions screen may open over it once the
     * splash's request answers: printed if asked (again when its page has turned by itself),
     * then closed with its sign-in row.
     */
    static MainActivity toMain(AppHost host, boolean print) {
        Activity a = host.runUntil(x -> x instanceof MainActivity || x instanceof IntroDashboardActivity, 60000);
        if (a instanceof IntroDashboardActivity) {
            if (print) {
                host.printScreen();
                java.util.Set<String> shown = host.visibleTexts();
                long end = System.currentTimeMillis() + 10000;
                while (host.visibleTexts().equals(shown) && System.currentTimeMillis() < end) host.step();
                host.settle();
                host.printScreen();
            }
            host.tap(R.id.layoutSignIn);
        }
        return host.runUntil(MainActivity.class, 60000);
    }

    /** A user who has seen the intro, the follow screen and (just now) the welcome promotions. */
    static void setUpReturningUser(boolean acceptedTerms) {
        Context app = RuntimeEnvironment.getApplication();
        UserLogin.SetIsPlayingIntro(app, true);
        UserLogin.SetIsFollowing(app, true);
        UserLogin.SetLastDisplayPromotion(app, System.currentTimeMillis());
        UserLogin.SetIsAcceptTerm(app, acceptedTerms);
    }

    /** Such a user, terms accepted, from the launcher (device login included) to the main screen. */
    static MainActivity returningUserToMain(AppHost host) {
        setUpReturningUser(true);
        host.launch(launcherIntent());
        return toMain(host, false);
    }

    /** The launcher's intent for the app's main activity. */
    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
    }

    /** Swipes through the slides, then on the last page chooses male, ticks the terms and starts. */
    static void walkIntro(AppHost host, IntroActivity intro) {
        ViewPager pager = intro.findViewById(R.id.pager);
        while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            // Where a swipe ends (the pager's own scroll animation needs drawing, which does not run here).
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            host.out().println("== swipe to page " + (pager.getCurrentItem() + 1));
            host.settle();
            host.printScreen();
        }
        host.tap(R.id.content_male);
        host.tap(R.id.img_chkbox);
        host.tap(R.id.btnSubmit);
    }
}
