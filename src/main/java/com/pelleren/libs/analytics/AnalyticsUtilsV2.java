/*
 * Keeps one shared Google Analytics tracker and sends screen views and events, optionally tagged
 * with the stored user ID either as custom dimension 1 or as the tracker's "&uid" field.
 * getDefaultTracker or getDefaultTrackerCustom must run first to store the context. The tracker is
 * built from customTracker when that is non-zero and from the default XML config otherwise. The
 * plain send methods catch and log all exceptions. The CustomDimension and UserId variants let
 * checkTarget's exception reach the caller, and when no user ID is stored they fall back to the
 * plain methods.
 */
package com.pelleren.libs.analytics;

import android.content.Context;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsUtilsV2 {
    private static final String format2pie = "%s|%s";

    /**
     * Shared by all methods; built lazily by getDefaultTracker or replaced on each
     * getDefaultTrackerCustom call.
     */
    private static Tracker mTracker;
    private static Context mContext;
    /**
     * 0 means no custom config was given. getDefaultTrackerCustom stores the resource ID here so
     * that a later lazy build uses it too.
     */
    private static int customTracker;

    /**
     * Updates the stored context on every call but builds the tracker only while mTracker is null.
     * If building throws, the error is logged, mTracker stays null and the next call retries.
     * Example: a customTracker of 0 selects R.xml.app_analytics_tracker, and any other value is
     * used as the resource ID unchanged.
     */
    public static synchronized Tracker getDefaultTracker(Context mContext){
        AnalyticsUtilsV2.mContext = mContext;
        if(mTracker == null){
            try{
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(mContext);
                analytics.setLocalDispatchPeriod(0);
                analytics.dispatchLocalHits();

                int trackerId = customTracker == 0 ? R.xml.app_analytics_tracker : customTracker;
                mTracker = analytics.newTracker(trackerId);
            }
            catch (Exception e){
                Logg.e("init context not null");
            }
        }
        return mTracker;
    }

    /**
     * Unlike getDefaultTracker, this builds a new tracker on every call and replaces the shared
     * one, so later sends use this config. If building throws, the previous tracker, possibly
     * null, is returned, while customTracker has already been updated.
     */
    public static synchronized Tracker getDefaultTrackerCustom(Context mContext, int customTrack){
        AnalyticsUtilsV2.mContext = mContext;
        AnalyticsUtilsV2.customTracker = customTrack;
        try{
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(mContext);
            analytics.setLocalDispatchPeriod(0);
            analytics.dispatchLocalHits();
            mTracker = analytics.newTracker(customTrack);
        }
        catch (Exception e){
            Logg.e("init context not null");
        }

        return mTracker;
    }

    public static void sendAnalyticsScreen(String screenName){
        try{
            // A missing context or screen name skips the hit silently, and so does a null tracker,
            // since it is checked before use.
            if(mContext != null && screenName != null){
                if(getDefaultTracker(mContext) != null ){
                    getDefaultTracker(mContext).setScreenName(screenName);
                    getDefaultTracker(mContext).send(new HitBuilders.ScreenViewBuilder().build());
                    // Sends queued hits now, since the tracker is set up with a dispatch period of
                    // 0 and has no timed dispatch.
                    GoogleAnalytics.getInstance(mContext).dispatchLocalHits();
                }
            }
        }catch (Exception e){
            Logg.e("Exception:= "+ e);
        }
    }

    public static void sendAnalyticsEvent(String category, String action, String label, Long value){
        try {
            // If no context is stored, checkTarget throws inside the try, so the failure is only
            // logged and no event is sent. A null value fails on unboxing and is logged the same
            // way.
            checkTarget();
            if(mContext != null){
                // The event methods do not call dispatchLocalHits, so this hit waits in the queue
                // until a later dispatch, such as one from a screen method.
                getDefaultTracker(mContext).send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .setValue(value)
                        .build());
            }
        }catch (Exception e){
            Logg.e("Exception:= "+ e);
        }
    }

    public static void sendAnalyticsEvent(String category, String action, String label){
        try{
            checkTarget();
            if(mContext != null){
                getDefaultTracker(mContext).send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .build());
            }
        }catch (Exception e){
            Logg.e("Exception:= "+ e);
        }
    }

    public static void sendAnalyticsEvent(String category, String action){
        try{
            checkTarget();
            if(mContext != null){
                getDefaultTracker(mContext).send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .build());
            }
        }catch (Exception e){
            Logg.e("Exception:= "+ e);
        }
    }

    /**
     * checkTarget is outside any try block here, so a missing context throws to the caller, and so
     * does a null tracker on the tagged branch. With a stored user ID the screen view carries it
     * as custom dimension 1; otherwise sendAnalyticsScreen sends it untagged.
     */
    public static void sendAnalyticsScreenCustomDimension(String screenName){
        checkTarget();

        if(ValidateUtils.notEmptyOrNull(UserPref.Get.login().getUserId())){
            Tracker tracker = getDefaultTracker(mContext);
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, ValidateUtils.value(UserPref.Get.login().getUserId()))
                    .build());
        }
        else{
            sendAnalyticsScreen(screenName);
        }

        // Runs on both branches, so after the fallback, dispatchLocalHits runs a second time.
        GoogleAnalytics.getInstance(mContext).dispatchLocalHits();
    }

    /**
     * On the tagged path, exceptions from checkTarget, a null tracker or a null value unboxed for
     * setValue go to the caller; the untagged fallback logs them instead.
     */
    public static void sendAnalyticsEventCustomDimension(String category, String action, String label, Long value){
        checkTarget();
        if(mContext != null){
            // When ValidateUtils.notEmptyOrNull rejects the user ID, the event goes out through
            // the plain overload without dimension 1.
            if(ValidateUtils.notEmptyOrNull(UserPref.Get.login().getUserId())) {

                getDefaultTracker(mContext).send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .setValue(value)
                        .setCustomDimension(1, ValidateUtils.value(UserPref.Get.login().getUserId()))
                        .build());
            }
            else{
                sendAnalyticsEvent(category, action, label, value);
            }
        }
    }

    /**
     * Same flow as the four-argument version, without a value.
     */
    public static void sendAnalyticsEventCustomDimension(String category, String action, String label){
        checkTarget();
        if(mContext != null){
            if(ValidateUtils.notEmptyOrNull(UserPref.Get.login().getUserId())) {
                getDefaultTracker(mContext).send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .setCustomDimension(1, ValidateUtils.value(UserPref.Get.login().getUserId()))
                        .build());
            }
            else{
                sendAnalyticsEvent(category, action, label);
            }
        }
    }

    /**
     * Same flow again, with category and action only.
     */
    public static void sendAnalyticsEventCustomDimension(String category, String action){
        checkTarget();
        if(mContext != null){
            if(ValidateUtils.notEmptyOrNull(UserPref.Get.login().getUserId())){
                getDefaultTracker(mContext).send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setCustomDimension(1, ValidateUtils.value(UserPref.Get.login().getUserId()))
                        .build());
            }
            else{
                sendAnalyticsEvent(category, action);
            }
        }
    }

    /**
     * Setting "&uid" on the shared tracker keeps it for every later hit from that tracker until it
     * is set again, including hits from the plain and CustomDimension methods.
     */
    public static void sendAnalyticsScreenUserId(String screenName){
        checkTarget();
        if(ValidateUtils.notEmptyOrNull(UserPref.Get.login().getUserId())) {
            Tracker tracker = getDefaultTracker(mContext);
            tracker.setScreenName(screenName);
            tracker.set("&uid", ValidateUtils.value(UserPref.Get.login().getUserId()));
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        else{
            sendAnalyticsScreen(screenName);
        }

        GoogleAnalytics.getInstance(mContext).dispatchLocalHits();
    }

    /**
     * Like sendAnalyticsEventCustomDimension, but tags the hit through the tracker field, so the
     * ID also sticks to later hits. No dispatch happens here.
     */
    public static void sendAnalyticsEventUserId(String category, String action, String label, Long value){
        checkTarget();
        if(mContext != null){
            if(ValidateUtils.notEmptyOrNull(UserPref.Get.login().getUserId())) {
                Tracker tracker = getDefaultTracker(mContext);
                tracker.set("&uid", ValidateUtils.value(UserPref.Get.login().getUserId()));
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .setValue(value)
                        .build());
            }
            else{
                sendAnalyticsEvent(category, action, label, value);
            }
        }
    }

    public static void sendAnalyticsEventUserId(String category, String action, String label){
        checkTarget();
        if(mContext != null){
            if(ValidateUtils.notEmptyOrNull(UserPref.Get.login().getUserId())) {
                Tracker tracker = getDefaultTracker(mContext);
                tracker.set("&uid", ValidateUtils.value(UserPref.Get.login().getUserId()));
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .build());
            }
            else{
                sendAnalyticsEvent(category, action, label);
            }
        }
    }

    public static void sendAnalyticsEventUserId(String category, String action){
        checkTarget();
        if(mContext != null){
            if(ValidateUtils.notEmptyOrNull(UserPref.Get.login().getUserId())) {
                Tracker tracker = getDefaultTracker(mContext);
                tracker.set("&uid", ValidateUtils.value(UserPref.Get.login().getUserId()));
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .build());
            }
            else{
                sendAnalyticsEvent(category, action);
            }
        }
    }

    /**
     * Only the context is checked. Callers that are not inside a try block receive this exception
     * directly.
     */
    private static void checkTarget(){
        if(mContext == null ) {
            throw new RuntimeException("Context not null please init with function -> \"AnalyticsUtils.getDefaultTracker(Context mContext, TARGET target)\"");
        }
    }

    /**
     * Same pipe join as in AnalyticsUtils: ("a", "b") gives "a|b" and (null, "b") gives "|b".
     */
    public static String setFormatPie(String param1, String param2) {
	    if(param1==null) {
	        param1 = "";
        }

		if(param2==null) {
	        param2 = "";
        }

	    return String.format(format2pie, param1, param2);
    }
}
