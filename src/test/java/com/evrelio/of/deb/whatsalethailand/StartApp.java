package com.evrelio.of.deb.whatsalethailand;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.evrelio.of.deb.whatsalethailand.pages.interest.activity.FollowingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.intro.activity.IntroActivity;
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
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            AppHost host = new AppHost(System.out);
            host.launch(launcherIntent());
            host.printScreen();

            IntroActivity intro = host.runUntil(IntroActivity.class, 30000);
            host.printScreen();
            walkIntro(host, intro);

            host.runUntil(FollowingActivity.class, 30000);
            host.printScreen();
            host.tap(R.id.btnNotificationSubmit);

            host.runUntil(MainActivity.class, 30000);
            host.printScreen();
        } finally {
            server.stop();
        }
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
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            host.settle();
            host.printScreen();
        }
        host.tap(R.id.content_male);
        host.tap(R.id.img_chkbox);
        host.tap(R.id.btnSubmit);
    }
}
