/*
 * Tests the lock screen of followed brands' promotions by sending the device broadcasts the app
 * listens for. Boot is expected to start LockscreenService. After that, screen-on fills the cached
 * promotions, screen-off starts LockScreenActivity, and the small-notification switch plus its
 * back, next and close actions manage one notification. The tests share the app's UserLogin
 * preferences and its NotificationManager. Helpers build the cache JSON, read the shown
 * notification's title, count registered receivers, and drag the glow pad's handle.
 */
package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evrelio.of.deb.whatsalethailand.control.lockscreen.LockScreenActivity;
import com.evrelio.of.deb.whatsalethailand.control.lockscreen.fragment.AdsFragment;
import com.evrelio.of.deb.whatsalethailand.control.lockscreen.service.LockscreenService;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.setting.activity.LockScreenSettingActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The lock screen of the followed brands' promotions, as the device's broadcasts drive it. */
public class LockScreenJobsTest extends JobTest {

    /**
     * Runs the whole path. It sets up a user who follows one brand and turns the setting on, then
     * boots and starts the service. Screen-on caches the promotions, the small notification is
     * toggled and closed, and screen-off opens the lock screen. Dragging the handle there opens
     * the promotion's detail.
     */
    @Test
    public void j26ScreenOffShowsTheFollowedBrandsPromotionsAndATapOpensOne() throws Exception {
        server = StartApp.startServer();
        // These flags are set before the launch, so the start sequence already sees intro,
        // following and terms as done.
        UserLogin.SetIsPlayingIntro(app, true);
        UserLogin.SetIsFollowing(app, true);
        UserLogin.SetIsAcceptTerm(app, true);
        host.launch(StartApp.launcherIntent());
        StartApp.toMain(host, false);
        // The followed brands are stored as a JSON array string.
        UserLogin.SetFollowing(app, "[\"silklane\"]");

        host.tap(R.id.content_lockscreen);
        host.runUntil(LockScreenSettingActivity.class, 30000);
        host.tap(R.id.switch_lockscreen);
        assertTrue(UserLogin.getPrefLockScreen(app));

        bootAndStartService();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Polls for at most 300 host steps; if "5003" never arrives, the loop ends quietly and the
        // assertion below reports it.
        for (int i = 0; i < 300 && !UserLogin.getCacheLockScreen(app).contains("5003"); i++) host.step();
        WhatSaleListModel cached = new Gson().fromJson(UserLogin.getCacheLockScreen(app), WhatSaleListModel.class);
        assertEquals("5003", cached.getFavorite_item().get(0).getSale_id());

        // Switched on, off, then on again: one notification, then none. The close broadcast then
        // removes the third one and turns the widget preference off.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        host.tap(R.id.switch_lockscreen_small);
        assertEquals(1, shadowOf(notifications).size());
        host.tap(R.id.switch_lockscreen_small);
        assertEquals(0, shadowOf(notifications).size());
        host.tap(R.id.switch_lockscreen_small);
        app.sendBroadcast(new Intent("myOnClickTagClose"));
        // Idling the main looper lets the registered receivers handle the broadcast before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(UserLogin.getPrefWidgetLockScreen(app));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric, startActivity only records the intent, so the test launches it
        // through the host itself.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
        LockScreenActivity lock = (LockScreenActivity) host.launch(started);
        host.settle();
        AdsFragment ads = (AdsFragment) lock.getSupportFragmentManager().findFragmentById(R.id.container);
        // The ads pager has one page for each cached favourite item.
        assertEquals(cached.getFavorite_item().size(), ads.viewPager.getAdapter().getCount());
        assertTrue(host.visibleTexts().contains("Silk Lane new collection 20% off"));

        dragHandleOntoTarget(lock.findViewById(R.id.glow_pad_view), 0);
        host.runUntil(a -> a instanceof PromotionDetailActivity
                && host.visibleTexts().contains("Silk Lane new collection 20% off"), 30000);
        // The detail screen receives the tapped item parceled under "ItemMarketPlace".
        WhatSaleListModel.ItemEntity shown = Parcels.unwrap(host.top().getIntent().getParcelableExtra("ItemMarketPlace"));
        assertEquals("5003", shown.getSale_id());
    }

    /**
     * A session exists but the lock-screen preference was never switched on, so screen-off must
     * start no activity.
     */
    @Test
    public void j26WithTheSettingOffScreenOffOpensNothing() {
        UserLogin.SetTokenBuzzeBees(app, "a-session");
        bootAndStartService();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Caches three items, then toggles the small notification on, off and on. It checks that
     * re-enabling leaves a single receiver per action and that back from the first item wraps to
     * the last. A new one-item cache is shown after re-toggling. Close clears the notification and
     * the switch, and closing all screens unregisters every receiver.
     */
    @Test
    public void smallLockScreenNotificationTakesEachTapOnceAndBackShowsThePreviousItem() throws Exception {
        server = StartApp.startServer();
        UserLogin.setCacheLockScreen(app, cacheOf("First sale", "Second sale", "Third sale"));
        Activity setting = host.launch(new Intent(app, LockScreenSettingActivity.class));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        host.tap(R.id.switch_lockscreen_small);
        host.tap(R.id.switch_lockscreen_small);
        host.tap(R.id.switch_lockscreen_small);
        assertEquals("First sale", shownTitle(notifications));
        // Exactly one receiver per action after three taps, so switching on twice does not
        // register twice.
        assertEquals(1, receiversOf("myOnClickTagBack"));
        assertEquals(1, receiversOf("myOnClickTagClose"));

        app.sendBroadcast(new Intent("myOnClickTagBack"));
        shadowOf(Looper.getMainLooper()).idle();
        // Back from the first of three items shows the third.
        assertEquals("Third sale", shownTitle(notifications));

        UserLogin.setCacheLockScreen(app, cacheOf("Only sale"));
        host.tap(R.id.switch_lockscreen_small);
        host.tap(R.id.switch_lockscreen_small);
        assertEquals("Only sale", shownTitle(notifications));

        app.sendBroadcast(new Intent("myOnClickTagClose"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(((SwitchCompat) setting.findViewById(R.id.switch_lockscreen_small)).isChecked());

        // Closing the screens must leave no receiver for back, next or close.
        host.closeAll();
        assertEquals(0, receiversOf("myOnClickTagBack") + receiversOf("myOnClickTagNext") + receiversOf("myOnClickTagClose"));
    }

    /** The lock screen's cache holding these favourite items, as the service saves it. */
    private static String cacheOf(String... titles) {
        // Only titles are set; every other item field keeps its default.
        ArrayList<WhatSaleListModel.ItemEntity> items = new ArrayList<>();
        for (String title : titles) {
            WhatSaleListModel.ItemEntity item = new WhatSaleListModel.ItemEntity();
            item.setTitle(title);
            items.add(item);
        }
        WhatSaleListModel model = new WhatSaleListModel();
        model.setFavorite_item(items);
        return new Gson().toJson(model);
    }

    /** The title on the one notification shown, as its layout draws it. */
    private String shownTitle(NotificationManager notifications) {
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        // Inflates the notification's RemoteViews into a throwaway parent so its title view can be
        // read as the notification draws it.
        View drawn = shown.get(0).contentView.apply(app, new FrameLayout(app));
        return ((TextView) drawn.findViewById(R.id.text_view_title)).getText().toString();
    }

    /** How many receivers the app has registered for this action. */
    private int receiversOf(String action) {
        int n = 0;
        // Counts each registered receiver whose filter includes the action; a receiver listening
        // to several actions counts once for each action queried.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction(action)) n++;
        }
        return n;
    }

    /** Boot reaches the manifest's receivers; the host then runs the service one of them started. */
    private void bootAndStartService() {
        // Clears earlier starts so a later getNextStartedActivity sees only activities started
        // after boot.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow only records the service start, so the service is built and given
        // onStartCommand (flags 0, startId 1) here.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(LockscreenService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LockscreenService.class, service).create().startCommand(0, 1);
    }

    /** A person's drag of the glow pad's handle from its centre onto the target at this index. */
    private void dragHandleOntoTarget(View pad, int index) {
        // The handle radius is a quarter of half the shorter side, and the target orbit is the
        // half-side minus that. For a 400×400 pad: centre (200,200), handle 50, orbit 150.
        float cx = pad.getWidth() / 2f, cy = pad.getHeight() / 2f;
        float handle = Math.min(pad.getWidth(), pad.getHeight()) / 8f;
        float orbit = Math.min(pad.getWidth(), pad.getHeight()) / 2f - handle;
        // The angle is -π·index: index 0 releases at (cx+orbit, cy), which is (350,200) on a
        // 400×400 pad, and index 1 releases to the left.
        double angle = -2 * Math.PI * index / 2;
        long t = SystemClock.uptimeMillis();
        // A press at the centre and a release on the target 300 ms later, with no move events
        // between them.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP,
                cx + (float) (orbit * Math.cos(angle)), cy + (float) (orbit * Math.sin(angle)), 0));
    }
}
