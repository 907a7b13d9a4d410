// Stand-in for GoogleAnalytics (Google Analytics, an outside service; its SDK's implementation,
// play-services-analytics-impl, is not served, and 8.4.0 cannot load beside play-services-basement 17.0.0).
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Makes trackers from the app's tracker settings and keeps the hits they send queued: there is no
 * collection service to hand them to, as on a device without network.
 */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;
    private final List<Map<String, String>> queue = new ArrayList<>();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics(context.getApplicationContext());
        return instance;
    }

    /** There is no dispatcher to time: hits stay queued whatever the period. */
    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
    }

    /** Sending needs the collection service, which is not here: the hits stay queued. */
    public void dispatchLocalHits() {
    }

    /**
     * A tracker from an xml resource of string, integer and bool items: ga_trackingId is the
     * property it sends to, ga_anonymizeIp asks for the sender's address to be cut.
     */
    public Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker(this);
        try (XmlResourceParser xml = context.getResources().getXml(configResId)) {
            for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
                if (e != XmlPullParser.START_TAG || xml.getAttributeValue(null, "name") == null) continue;
                String name = xml.getAttributeValue(null, "name");
                String value = xml.nextText().trim();
                if (name.equals("ga_trackingId")) tracker.set("&tid", value);
                else if (name.equals("ga_anonymizeIp") && Boolean.parseBoolean(value)) tracker.set("&aip", "1");
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("tracker settings " + configResId, e);
        }
        return tracker;
    }

    synchronized void queue(Map<String, String> hit) {
        queue.add(hit);
    }
}
