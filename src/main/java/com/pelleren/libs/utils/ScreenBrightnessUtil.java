package com.pelleren.libs.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Raises the window to full brightness while a code is shown, and gives the brightness back to
 * the system setting afterwards.
 */
public class ScreenBrightnessUtil {

    public static void openDialog(Activity activity) {
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    public static void closeDialog(Activity activity) {
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void setBrightness(Activity activity, float brightness) {
        if (activity == null || activity.getWindow() == null) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }
}
