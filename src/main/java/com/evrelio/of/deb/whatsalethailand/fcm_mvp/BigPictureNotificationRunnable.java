/*
 * Captures the arguments for one notification image load so the work can be passed around as a
 * Runnable. run forwards the context, RemoteViews, Notification, notification id and the two image
 * URLs unchanged to FCMPresenter.loadNotificationImages.
 */
package com.evrelio.of.deb.whatsalethailand.fcm_mvp;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

public final class BigPictureNotificationRunnable implements Runnable {
    private final Context context;
    private final RemoteViews views;
    private final Notification notification;
    private final int notificationId;
    private final String logoUrl;
    private final String bigPictureUrl;

    public BigPictureNotificationRunnable(Context context, RemoteViews views,
                                    Notification notification, int notificationId, String logoUrl,
                                    String bigPictureUrl) {
        this.context = context;
        this.views = views;
        this.notification = notification;
        this.notificationId = notificationId;
        this.logoUrl = logoUrl;
        this.bigPictureUrl = bigPictureUrl;
    }

    @Override
    public final void run() {
        // Every run repeats the call with identical arguments, so running one instance twice calls
        // the loader twice for the same notification id.
        FCMPresenter.loadNotificationImages(this.context, this.views, this.notification, this.notificationId, this.logoUrl, this.bigPictureUrl);
    }
}
