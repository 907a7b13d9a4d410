/*
 * Binds to the Play services identifier service and waits up to 10 seconds for its binder. It then
 * makes one raw Binder call with an interface token and reads a string from the reply as the id.
 * The blocking wait is why the main thread is refused. The connection is unbound in a finally
 * block whether the call returns or throws, and both parcels are recycled the same way.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the advertising id from Google Play services' identifier service. Call it off the main
 * thread; it throws when the service is absent or does not answer.
 */
public class AdvertisingIdClient {

    /** The advertising id. */
    public static final class AdvertisingIdInfo {
        private final String advertisingId;

        AdvertisingIdInfo(String advertisingId) {
            this.advertisingId = advertisingId;
        }

        public String getId() {
            return advertisingId;
        }
    }

    public static AdvertisingIdInfo getAdvertisingIdInfo(Context context) throws Exception {
        // Looper.myLooper() is null on threads without a looper, so such worker threads pass this
        // check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        // getPackageInfo throws NameNotFoundException when the package is not installed, which
        // ends the call before any binding.
        context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        // Capacity 1 keeps only the first binder, and offer drops any later one instead of
        // blocking the callback thread.
        final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                queue.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IllegalStateException("Advertising id service not found");
        }
        try {
            // poll returns null once the 10 seconds pass with no connection.
            IBinder binder = queue.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new IllegalStateException("Advertising id service did not answer");
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                // readException rethrows any exception the remote side wrote, before the reply's
                // string is read.
                reply.readException();
                return new AdvertisingIdInfo(reply.readString());
            } finally {
                reply.recycle();
                data.recycle();
            }
        } finally {
            // This runs on every path after a successful bindService, including the timeout and a
            // failing transact.
            context.unbindService(connection);
        }
    }
}
