package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CompoundButton;

import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.notification_setting.acitivity.NotificationSettingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.saved.activity.SavedActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;

import stubserver.Store;
import stubserver.StubServer;

/** J20-J21: saved campaigns and notification settings, from the drawer, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SavedJobsTest {
    private StubServer server;
    private final AppHost host = new AppHost(new PrintStream(System.out));
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        // The screens left open unregister from the app's event bus, which outlives a test.
        try {
            host.closeAll();
        } finally {
            if (server != null) server.stop();
        }
    }

    @Test
    public void j20SavedCampaignIsListedAndRemovingItEmptiesTheServersList() throws Exception {
        openMain();
        user().savedCampaigns.add(7001L);
        host.tap(R.id.content_saved);
        host.runUntil(a -> a instanceof SavedActivity && host.visibleTexts().contains("Free coffee voucher"), 20000);

        host.tap(R.id.img_remove);
        host.runUntil(a -> user().savedCampaigns.isEmpty(), 10000);
        assertFalse(host.visibleTexts().contains("Free coffee voucher"));
    }

    @Test
    public void j21SwitchingNotificationsOffIsHeldByTheServerAfterAReload() throws Exception {
        openMain();
        CompoundButton on = openSettings();
        assertTrue(on.isChecked());
        on.setChecked(false);
        host.tap(R.id.btnNotificationSubmit);
        host.runUntil(a -> "false".equals(user().get("NotificationEnable")), 10000);

        host.top().finish();
        host.settle();
        CompoundButton reloaded = openSettings();
        host.settle();
        assertFalse(reloaded.isChecked());
        assertEquals("false", user().get("NotificationEnable"));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** A returning user started from the launcher, logged in by device, on the main screen. */
    private MainActivity openMain() throws Exception {
        server = StartApp.startServer();
        return StartApp.returningUserToMain(host);
    }

    private CompoundButton openSettings() {
        host.tap(R.id.content_notification);
        return host.runUntil(NotificationSettingActivity.class, 10000).findViewById(R.id.switch_notification);
    }

    private Store.User user() {
        return server.store().userByToken(UserLogin.GetTokenBuzzeBees(app));
    }
}
