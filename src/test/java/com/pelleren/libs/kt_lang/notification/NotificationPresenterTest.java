/*
 * Lists a user's notifications, marks one read, and tracks a push action and a screen view. Each
 * effect is checked directly in the server's record for that user. For the read and track calls,
 * the test polls the stored state with until instead of awaiting a view callback.
 */
package com.pelleren.libs.kt_lang.notification;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.google.gson.JsonObject;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.kt_lang.track.TrackParams;

import org.junit.Test;

import java.util.List;

import stubserver.Store;

/** The notification list, marking one read, push tracking, and the usage tracker. */
public class NotificationPresenterTest extends StandInTest {

    @Test
    public void listReadAndTrack() throws Exception {
        String token = login("noti-device");
        Store.User user = server.store().userByToken(token);
        Recorder<NotificationMVP.View> calls = record(NotificationMVP.View.class);
        NotificationPresenter presenter = new NotificationPresenter(context);
        presenter.initView(calls.view);

        presenter.callServiceNotification(urlBzbs, token);
        assertEquals(4, ((List<?>) calls.await("successNotification")[1]).size());

        // Holding the stored object itself lets until see its IsRead flag change.
        JsonObject first = user.notifications.get(0);
        String id = first.get("RowKey").getAsString();
        presenter.callServiceReadNotification(urlBzbs, id);
        until(() -> first.get("IsRead").getAsBoolean());
        // Only the chosen notification is marked; the next one stays unread.
        assertEquals(false, user.notifications.get(1).get("IsRead").getAsBoolean());

        presenter.callServiceTrackerNotification(urlBzbs, token, id, "open");
        until(() -> user.tracks.size() == 1);
        // The push track is stored under a path built from the notification id and the action.
        assertEquals("api/pushnoti/" + id + "/open", user.tracks.get(0).get("path").getAsString());

        TrackParams params = new TrackParams(context);
        params.setScreen("Home");
        params.setCategory("screen");
        // Tracking goes through its own presenter, with no view attached.
        new TrackPresenter(context).callServiceTrack(urlBzbs, token, params);
        until(() -> user.tracks.size() == 2);
        assertEquals("Home", user.tracks.get(1).get("screenname").getAsString());
        // The OS version in the stored track comes from Build.VERSION.RELEASE; the test never sets
        // it.
        assertEquals(Build.VERSION.RELEASE, user.tracks.get(1).get("systemversion").getAsString());
    }
}
