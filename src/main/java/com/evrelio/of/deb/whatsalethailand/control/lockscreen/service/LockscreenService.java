/*
 * Owns one LockscreenIntentReceiver for the screen-on and screen-off broadcasts. It registers the
 * receiver on the first start command, keeps it across later starts and unregisters it when the
 * service is destroyed.
 */
package com.evrelio.of.deb.whatsalethailand.control.lockscreen.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps a LockscreenIntentReceiver registered for screen on/off while it runs (those broadcasts
 * reach only receivers registered in code).
 */
public class LockscreenService extends Service {
    private LockscreenIntentReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later start commands find the receiver already set, so it is never registered twice.
        if (receiver == null) {
            receiver = new LockscreenIntentReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            registerReceiver(receiver, filter);
        }
        // START_STICKY asks the system to recreate the service after it is killed, and the next
        // start command registers a receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
