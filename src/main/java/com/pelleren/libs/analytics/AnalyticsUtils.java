/*
 * Holds one process-wide Google Analytics tracker and sends screen views and events through it.
 * getDefaultTracker must run first: it stores the context and target in static fields and builds
 * the tracker once from the production or staging XML config. Each send method checks those
 * fields, fetches the tracker through getDefaultTracker again, sends the hit and turns on
 * advertising-ID collection. Every exception is printed and swallowed, so callers never see a
 * failure.
 */
package com.pelleren.libs.analytics;

import android.content.Context;
import android.util.Log;

import com.pelleren.libs.v2.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsUtils {
    private static final String format2pie = "%s|%s";
    public static final String CategorySurvey = "Survey Category";


    public enum TARGET {
        STAGING, PRODUCTION
    }

    //Goal : Screen View
    public static final String ScreenSurvey = "Survey Screen";
    //Goal : Event Click
    public static final String EventViewSurvey = "Survey Screen";
    public static final String EventClickSurveyComplete = "Click Survey Complete";
    public static final String EventClickExitYes = "Click Yes Exit Survey Pop-Up";
    public static final String EventClickExitNo = "Click No Exit Survey Pop-Up";
    public static final String EventClickExit = "Click Exit Icon";
    public static final String EventClickRefresh = "Click Refresh Icon";
    public static final String CatStampProfile = "Stamp Profile";

    /**
     * Created once by getDefaultTracker and reused by every send; being public, it can also be
     * read or replaced from outside.
     */
    public static Tracker mTracker;
    /**
     * target and mContext are overwritten on every getDefaultTracker call, and checkTarget needs
     * both to be non-null.
     */
    private static TARGET target;
    private static Context mContext;

    /**
     * Only the first successful call chooses the config; later calls with another target return
     * the existing tracker and just update the stored fields. If creation throws, the error is
     * dropped, mTracker stays null and the next call tries again.
     */
    public static synchronized Tracker getDefaultTracker(Context mContext, TARGET target) {
        AnalyticsUtils.mContext = mContext;
        AnalyticsUtils.target = target;
        if (mTracker == null) {
            try {
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(mContext);
                // With a dispatch period of 0 nothing is sent on a timer, so queued hits leave
                // only through dispatchLocalHits calls like the one below and the one in
                // sendAnalyticsScreen.
                analytics.setLocalDispatchPeriod(0);
                analytics.dispatchLocalHits();
                switch (target) {
                    case PRODUCTION:
                        mTracker = analytics.newTracker(R.xml.app_tracker_production);
                        break;
                    case STAGING:
                        mTracker = analytics.newTracker(R.xml.app_tracker_staging);
                        break;
                }
            } catch (Exception e) {
            }
        }
        return mTracker;
    }

    public static void sendAnalyticsScreen(String screenName) {
        try {
            // A missing context or target is only printed and the method goes on. Each later step
            // has its own try block, so one failing step, such as a null tracker, does not stop
            // the next.
            checkTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            getDefaultTracker(mContext, target).setScreenName(screenName);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            getDefaultTracker(mContext, target).send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            GoogleAnalytics.getInstance(mContext).dispatchLocalHits();
            // Advertising-ID collection is switched on after the hit is sent, so it applies to
            // later hits from the shared tracker.
            getDefaultTracker(mContext, target).enableAdvertisingIdCollection(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null value fails when unboxed for setValue. The exception is caught and printed, no event
     * is sent, and advertising-ID collection is not switched on in that call.
     */
    public static void sendAnalyticsEvent(String category, String action, String label, Long value) {
        try {
            checkTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            getDefaultTracker(mContext, target).send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value)
                    .build());
            getDefaultTracker(mContext, target).enableAdvertisingIdCollection(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the four-argument overload without a value, plus a debug log of the arguments.
     */
    public static void sendAnalyticsEvent(String category, String action, String label) {
        try {
            checkTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Log.d("sendAnalyticsEvent", "sendAnalyticsEvent() called with: " + "category = [" + category + "], action = [" + action + "], label = [" + label + "]");
            getDefaultTracker(mContext, target).send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
            getDefaultTracker(mContext, target).enableAdvertisingIdCollection(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendAnalyticsEvent(String category, String action) {
        try {
            checkTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Log.d("sendAnalyticsEvent", "sendAnalyticsEvent() called with: " + "category = [" + category + "], action = [" + action + "]");
            getDefaultTracker(mContext, target).send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .build());
            getDefaultTracker(mContext, target).enableAdvertisingIdCollection(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws unless getDefaultTracker has stored both a context and a target; every caller in this
     * class catches it.
     */
    private static void checkTarget() {
        if (mContext == null || target == null)
            throw new RuntimeException("Context not null please init with function -> \"AnalyticsUtils.getDefaultTracker(Context mContext, TARGET target)\"");
    }

    /**
     * Null arguments become empty strings, so ("Home", null) gives "Home|" and (null, null) gives
     * "|".
     */
    public static String setFormatPie(String param1, String param2) {
        if (param1 == null) {
            param1 = "";
        }

        if (param2 == null) {
            param2 = "";
        }

        return String.format(format2pie, param1, param2);
    }
}
