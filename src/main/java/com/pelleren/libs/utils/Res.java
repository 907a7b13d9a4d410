package com.pelleren.libs.utils;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * Resource lookups that tolerate a missing context.
 */
public class Res {

    /**
     * The string for resId, or "" when the context is null.
     */
    public static String getString(Context context, @StringRes int resId) {
        if (context == null) return "";
        return context.getString(resId);
    }
}
