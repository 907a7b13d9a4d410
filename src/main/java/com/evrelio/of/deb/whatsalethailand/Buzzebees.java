package com.evrelio.of.deb.whatsalethailand;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel;
import com.facebook.FacebookSdk;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.UserPref;
import com.google.firebase.FirebaseApp;

/**
 * The application: keeps the app context, the bold font, the newbie badge of the last login and
 * whether an activity of the app is in front.
 */
public class Buzzebees extends Application {
    public static Context mContext;
    /** The bold font from assets/Fonts; the default bold typeface when the file is absent. */
    public static Typeface fontBold;
    /** The newbie badge the last login returned; shown once, then set back to null. */
    public static LoginFacebookModel.BuzzebeesEntity buzzebeesNewbie;

    private static boolean activityVisible;
    private static Class<?> cls;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Started here as their library manifests' providers would: Firebase from the
        // google_app_id values, Facebook from the facebook_app_id meta-data.
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
        // The library's preferences (Hawk) must be ready before any UserPref read or write.
        UserPref.initial(this);
        // Every analytics call needs the context and target stored here, with the tracker of the
        // build's variant.
        AnalyticsUtils.getDefaultTracker(this, AnalyticsUtils.TARGET.valueOf(BuildConfig.variant.name()));
        try {
            fontBold = Typeface.createFromAsset(getAssets(), "Fonts/kit55p.ttf");
        } catch (RuntimeException e) {
            fontBold = Typeface.DEFAULT_BOLD;
        }
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    /** Remembers the class of the activity last resumed or paused. */
    public static void setCls(Class<?> cls) {
        Buzzebees.cls = cls;
    }
}
