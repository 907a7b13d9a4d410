package com.evrelio.of.deb.whatsalethailand.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the unread count on the launcher icon, for launchers that take the badge broadcast.
 */
public class AppIconNotiUtil {

    public static void setBadge(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
