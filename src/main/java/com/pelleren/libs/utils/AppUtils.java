package com.pelleren.libs.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Reads facts about the running app: debug flag, version name, running services and the
 * activity stack of the current task.
 */
public class AppUtils {

    /**
     * True when the app is built debuggable. A null activity gives false.
     */
    public static boolean isDebug(Activity activity) {
        if (activity == null) return false;
        return (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * True when a service of this class name is running in this app's process list.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo service : services) {
            if (service.service != null && className.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Number of activities in the task of the given activity; 0 when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int checkStackApplication(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return 0;
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) return 0;
        return tasks.get(0).numActivities;
    }

    /**
     * The installed versionName, or "" when the package cannot be found.
     */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
