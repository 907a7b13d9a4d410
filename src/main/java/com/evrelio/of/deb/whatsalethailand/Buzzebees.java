package com.evrelio.of.deb.whatsalethailand;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.pelleren.libs.utils.UserPref;

/**
 * The application: keeps the app context, the bold font, the newbie badge of the last login and
 * whether an activity of the app is in front. It opens the library's preference store and starts
 * Firebase with a local project (no google-services config is built in), so the push calls find
 * an app and fail without network instead of throwing.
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
        UserPref.initial(this);
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("local")
                    .setProjectId("whatsale-local")
                    .setGcmSenderId("000000000000")
                    .build());
        }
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
