// Stand-in for RxPermissions, old getInstance API (not served): asks the activity for permissions, emits whether all were granted.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

/**
 * request() emits true at once when every permission is already held. Otherwise it asks through
 * the activity's ActivityResultRegistry (the context must then be a ComponentActivity, as every
 * AppCompatActivity is) and emits true only when every permission was granted; a context that
 * cannot ask gives false.
 */
public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private boolean logging;

    private RxPermissions(Context context) {
        this.context = context;
    }

    /** An instance that asks through this context. */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(subscriber -> {
            if (allGranted(permissions)) {
                log("already granted");
                subscriber.onNext(true);
                subscriber.onCompleted();
                return;
            }
            if (!(context instanceof ComponentActivity)) {
                log("cannot ask from " + context);
                subscriber.onNext(false);
                subscriber.onCompleted();
                return;
            }
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(((ComponentActivity) context).getActivityResultRegistry().register(
                    "RxPermissions#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher.get().unregister();
                        boolean granted = !result.isEmpty() && !result.containsValue(false);
                        log("granted " + granted + " for " + result.keySet());
                        subscriber.onNext(granted);
                        subscriber.onCompleted();
                    }));
            launcher.get().launch(permissions);
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void log(String message) {
        if (logging) {
            Log.d("RxPermissions", message);
        }
    }
}
