// Stand-in for Tracker (Google Analytics, an outside service; see GoogleAnalytics): hits go to its queue.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Holds the values set on it and adds them to each hit it sends. */
public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> values = new HashMap<>();

    Tracker(GoogleAnalytics analytics) {
        this.analytics = analytics;
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /** No advertising id is read on this host. */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    /** Queues the hit over the tracker's values; the hit's own values win. */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(values);
        hit.putAll(params);
        analytics.queue(hit);
    }
}
