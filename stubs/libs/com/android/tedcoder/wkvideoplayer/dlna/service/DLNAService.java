// Stand-in for wkvideoplayer DLNAService (not served): a started service that looks for no DLNA devices.
package com.android.tedcoder.wkvideoplayer.dlna.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Starts and stops on request and does nothing meanwhile. */
public class DLNAService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
