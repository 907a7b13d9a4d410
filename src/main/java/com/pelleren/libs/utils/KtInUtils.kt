/*
 * Holds an email-style pattern and checks whether a given package has recently been active on the
 * device.
 */
package com.pelleren.libs.utils

import android.app.ActivityManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build

class KtInUtils {

    companion object {
        var pattern = "^\\w+([.-]?\\w+)*@\\w+([.-]?\\w+)*(\\.\\w{2,3})+$"
            private set

        // Whether the package was used within the last hour (or, before Lollipop, has a running process)
        @JvmStatic
        fun filterUsageStats(mContext: Context, appPackage: String): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val usm = mContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val time = System.currentTimeMillis()
                // The window is the last 3,600,000 ms, but daily buckets can begin before it, so
                // the filter below re-checks lastTimeUsed against the same bound.
                val appList: MutableList<UsageStats> = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 1000 * 3600, time)
                val running_activities = appList.filter { u -> u.packageName == appPackage && u.lastTimeUsed > 0 && u.lastTimeUsed >= time - 1000 * 3600 }
                return running_activities.isNotEmpty()
            } else {
                val am = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val tasks = am.runningAppProcesses
                    .filter { p -> p.processName == appPackage }
                return tasks.isNotEmpty()
            }
        }
    }
}
