/*
 * Starts LockscreenService on any broadcast received, unless AppUtils reports a service with that
 * class name already running. Any exception thrown by the check or the start is caught and only
 * printed, so the receiver itself does not fail.
 */
package com.evrelio.of.deb.whatsalethailand.control.lockscreen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelleren.libs.utils.AppUtils;

public class RestartServiceReceiver extends BroadcastReceiver {

    private static final String TAG = "RestartServiceReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e(TAG, "onReceive");
            try {
                Log.e(TAG, "onReceive 1");
                if (!AppUtils.isServiceRunning(context, LockscreenService.class.getName())) {
                    Log.e(TAG, "onReceive 2");
                    Intent i = new Intent(context, LockscreenService.class);
                    context.startService(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }
}
