/*
 * Drives the running app through a host object against a local server started by each test, then
 * checks screen text and the server's per-user store. Each test begins with openMain, which starts
 * the server and brings a returning user to the main screen. Later steps read user() and
 * server.store() to confirm what the app sent. The push tests hand data messages straight to the
 * app's messaging service. They pick out the new system notification by comparing the notification
 * manager's list before and after, and replay its content intent as a tap would.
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
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment.MarketPlacePagerFragment;
import com.evrelio.of.deb.whatsalethailand.pages.notification.fragment.NotificationFragment;
import com.evrelio.of.deb.whatsalethailand.pages.notification_dialog.BlankActivity;
import com.evrelio.of.deb.whatsalethailand.pages.notification_setting.acitivity.NotificationSettingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.reply.activity.ReplyActivity;
import com.evrelio.of.deb.whatsalethailand.pages.saved.activity.SavedActivity;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved campaigns and notification settings from the drawer, the notification list and
 * unread count, and push messages as system notifications, with the stand-in server.
 */
public class SavedJobsTest extends JobTest {

    @Test
    public void j20SavedCampaignIsListedAndRemovingItEmptiesTheServersList() throws Exception {
        openMain();
        // The id goes into the user's record before the saved screen opens, so the list the screen
        // fetches already holds this campaign and its title can appear.
        user().savedCampaigns.add(7001L);
        host.tap(R.id.content_saved);
        // The wait covers both the screen change and its rows, because the list arrives only after
        // the saved screen has started.
        host.runUntil(a -> a instanceof SavedActivity && host.visibleTexts().contains("Free coffee voucher"), 20000);

        // This removes the only saved row.
        host.tap(R.id.img_remove);
        // The server is checked first, so the screen assertion below runs only after the removal
        // has reached it.
        host.runUntil(a -> user().savedCampaigns.isEmpty(), 10000);
        assertFalse(host.visibleTexts().contains("Free coffee voucher"));
    }

    @Test
    public void j21SwitchingNotificationsOffIsHeldByTheServerAfterAReload() throws Exception {
        openMain();
        // For this user the switch starts checked, which is why switching it off is a real change.
        CompoundButton on = openSettings();
        assertTrue(on.isChecked());
        on.setChecked(false);
        host.tap(R.id.btnNotificationSubmit);
        // The server stores the flag as the text "false", so the wait compares strings rather than
        // a boolean.
        host.runUntil(a -> "false".equals(user().get("NotificationEnable")), 10000);

        // Closing and reopening the settings screen makes it read the flag afresh, so the switch
        // reflects the server and not the earlier tap.
        host.top().finish();
        host.settle();
        CompoundButton reloaded = openSettings();
        // This extra settle lets the reloaded value reach the switch before it is read.
        host.settle();
        assertFalse(reloaded.isChecked());
        assertEquals("false", user().get("NotificationEnable"));
    }

    @Test
    public void j22ReadingANotificationLowersTheUnreadCountOnTheServerAndTheBadge() throws Exception {
        MainActivity main = openMain();
        // The badge starts at 4 unread for this user, and reading one notification must bring it
        // to 3.
        host.runUntil(a -> "4".equals(badge(main)), 10000);

        // No screen shows the bell; the list is reached by the fragment's own public use.
        NotificationFragment list = NotificationFragment.newInstance(main.notifications);
        // commitNow attaches the fragment at once, so its view exists for the wait and the lookup
        // below.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, list).commitNow();
        host.runUntil(a -> host.visibleTexts().contains("Free coffee voucher"), 10000);
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition needs the row to be laid out already, which the
        // previous wait on its title ensures.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.runUntil(a -> a instanceof MarketPlaceDetailActivity && host.visibleTexts().contains("Free coffee voucher"), 20000);
        // The server counts unread entries by each stored notification's IsRead flag: four before
        // the read, three after it.
        assertEquals(3, user().notifications.stream().filter(n -> !n.get("IsRead").getAsBoolean()).count());

        host.top().finish();
        // Main must be on top again and show the updated count; the wait covers the delay before
        // the count is fetched again.
        host.runUntil(a -> a == main && "3".equals(badge(main)), 10000);
        assertEquals(3, UserLogin.GetNotificationUnReadCount(app));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent launcherBadge = null;
        // The loop keeps the last badge broadcast, so the check is on the most recent count the
        // app sent.
        for (Intent i : sent) if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) launcherBadge = i;
        assertEquals(3, launcherBadge.getIntExtra("badge_count", -1));
    }

    @Test
    public void j29EachPushTypeOpensItsScreenFromTheNotificationAndARepeatedIdIsNotPostedTwice() throws Exception {
        openMain();
        // setupService builds the service and runs its onCreate, so onMessageReceived can be
        // called on it directly.
        FCMIntentService service = Robolectric.setupService(FCMIntentService.class);

        // The arguments are the type, object_id, alert and url fields of the data message, in that
        // order.
        Notification campaign = push(service, "campaign", "7001", "Free coffee today", "");
        // A campaign push carries a picture in its extras.
        assertNotNull(campaign.extras.get(Notification.EXTRA_PICTURE));
        // A push without a subject is titled with the app's name.
        assertEquals(app.getString(R.string.app_name), String.valueOf(campaign.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The like button on the notification: its broadcast reaches the receiver the app registered.
        app.sendBroadcast(new Intent("myOnClickTagLike7001"));
        // The like is counted in the server store under the campaign id, kept as a string key.
        host.runUntil(a -> Integer.valueOf(1).equals(server.store().saleLikes.get("7001")), 10000);
        tap(campaign);
        host.runUntil(a -> a instanceof MarketPlaceDetailActivity && host.visibleTexts().contains("Free coffee voucher"), 20000);

        // A message push opens BlankActivity showing its alert text.
        tap(push(service, "message", "m20", "Happy new year from WhatSale", ""));
        host.runUntil(a -> a instanceof BlankActivity && host.visibleTexts().contains("Happy new year from WhatSale"), 10000);

        // For a comment push, object_id holds two parts split by '|'. Only the part before the '|'
        // reaches ReplyActivity, under the GCMIntent@BuzzKey extra.
        tap(push(service, "comment", "b77|c1", "WhatSale team replied", ""));
        assertEquals("b77", host.runUntil(ReplyActivity.class, 10000).getIntent().getStringExtra("GCMIntent@BuzzKey"));

        // The url carries a literal <token> placeholder, which the app swaps for the stored token
        // before the web screen opens.
        tap(push(service, "link", "l20", "Year-end event", AppSetting.API_URL_BUZZEBEES + "pages/event.html?token=<token>"));
        String url = host.runUntil(WebViewBuyProductActivity.class, 10000).getIntent().getStringExtra("url");
        // The comparison stops at the first '&', so whatever the app appends after the token's
        // value is ignored; the url must therefore contain an '&'.
        assertEquals(AppSetting.API_URL_BUZZEBEES + "pages/event.html?token=" + UserLogin.GetTokenBuzzeBees(app), url.substring(0, url.indexOf("&")));

        // A marketplace push returns to MainActivity with the market pager fragment in its
        // container.
        tap(push(service, "marketplace", "mp1", "New rewards", ""));
        host.runUntil(a -> a instanceof MainActivity && ((MainActivity) a).getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof MarketPlacePagerFragment, 10000);

        // The same type and id again posts no new notification, so push finds nothing added and
        // returns null.
        assertNull(push(service, "campaign", "7001", "Free coffee today", ""));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** A returning user started from the launcher, logged in by device, on the main screen. */
    private MainActivity openMain() throws Exception {
        // The server is kept in the shared field so tests can read server.store() and stop or
        // replace it.
        server = StartApp.startServer();
        return StartApp.returningUserToMain(host);
    }

    private CompoundButton openSettings() {
        host.tap(R.id.content_notification);
        // The switch is returned only once NotificationSettingActivity is on top, so callers can
        // use it straight away.
        return host.runUntil(NotificationSettingActivity.class, 10000).findViewById(R.id.switch_notification);
    }

    /** A data message handed to the app's messaging service as Firebase does; the notification it posted, if any. */
    private Notification push(FCMIntentService service, String type, String objectId, String alert, String url) {
        // This is a snapshot taken before the message, so the comparison below isolates what this
        // one message added.
        List<Notification> before = posted();
        service.onMessageReceived(new RemoteMessage.Builder("whatsale@fcm.googleapis.com")
                .addData("type", type).addData("object_id", objectId).addData("alert", alert).addData("url", url).build());
        host.settle();
        List<Notification> now = posted();
        // If several notifications were added, only the first is returned; if none were added, the
        // result is null.
        now.removeAll(before);
        return now.isEmpty() ? null : now.get(0);
    }

    /** A person's tap on the notification: the system starts its intent in a new task. */
    private void tap(Notification n) {
        // getSavedIntent reads the intent wrapped by the PendingIntent, so the intent can be
        // started without sending the PendingIntent.
        Intent intent = shadowOf(n.contentIntent).getSavedIntent();
        // Closing every screen first means the notification's screen starts alone, as it would in
        // a new task.
        host.closeAll();
        host.launch(intent);
    }

    private List<Notification> posted() {
        // The list is copied, so the removeAll in push works on this copy and not on the manager's
        // own list.
        return new ArrayList<>(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications());
    }

    private static String badge(Activity main) {
        // This reads the unread count from the main screen's text_notification view.
        return ((TextView) main.findViewById(R.id.text_notification)).getText().toString();
    }

}
