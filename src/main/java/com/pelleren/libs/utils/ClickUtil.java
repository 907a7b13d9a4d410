/*
 * Throttles clicks with one shared static timestamp: a click counts only if more than the allowed
 * interval has passed since the last accepted click. The timestamp starts at zero, so the first
 * call is accepted once the interval has passed since boot.
 */
package com.pelleren.libs.utils;

import android.os.SystemClock;

public class ClickUtil  {

    private static final int SPACE_TIME = 5000; // milliseconds

    private static long mLastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(SPACE_TIME);
    }

    public static boolean isFastDoubleClick(long spaceTime) {
        long currentTime = SystemClock.elapsedRealtime();
        long timeD = currentTime - mLastClickTime;

        // A rejected click leaves the timestamp unchanged: after one accepted at 10000 ms, a tap
        // at 14000 is rejected and one at 15001 is accepted.
        if (timeD <= spaceTime) return true;

        mLastClickTime = currentTime;

        return false;
    }

    public static boolean isCanClick() {
        long currentTime = SystemClock.elapsedRealtime();
        long timeD = currentTime - mLastClickTime;
        // Returns the opposite of isFastDoubleClick with the 5000 ms default, and it shares the
        // same timestamp.
        if (timeD <= SPACE_TIME) return false;

        mLastClickTime = currentTime;

        return true;
    }
}
