/*
 * Reads screen size and density from an activity's resources and converts dp to pixels; initScreen
 * copies the current width and height into two static fields that other code can read without an
 * activity.
 */
package com.pelleren.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and unit conversions. initScreen stores the size in ScreenWidth and ScreenHeight.
 */
public class ScreenUtils {

    /**
     * Zero until initScreen runs; afterwards they keep the values from that call and do not follow
     * later rotation or resizing.
     */
    public static int ScreenWidth;
    public static int ScreenHeight;

    public static void initScreen(Activity activity) {
        ScreenWidth = getScreenWidth(activity);
        ScreenHeight = getScreenHeight(activity);
    }

    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    /**
     * The screen size class: 1 small, 2 normal, 3 large, 4 xlarge (Configuration.SCREENLAYOUT_SIZE_*).
     */
    public static int getScreenType(Activity activity) {
        // The mask keeps only the size bits of screenLayout, so 0 (undefined) can also come back.
        return activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    /**
     * Converts dips to pixels, rounded down.
     */
    public static int pixelToDips(Activity activity, float dips) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, activity.getResources().getDisplayMetrics());
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by densityDpi over 160 without rounding, e.g. 10 dp at 480 dpi gives 10 * 480 /
        // 160 = 30.0.
        return dp * context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
