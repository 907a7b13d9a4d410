package com.pelleren.libs.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows an unread count on the launcher icon through the badge broadcast that launchers which
 * support badges listen to. Launchers without badge support ignore it.
 */
public class AppIconNotiUtil {

    public static void setBadge(Context context, int count) {
        if (context == null) return;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
