// Stand-in for nanotasks Tasks (not served): runs work off the main thread, answers on the main looper.
package com.nanotasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tasks {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Tasks() {
    }

    /**
     * Runs the work on a pool thread, then hands its result, or the exception it threw, to the
     * completion on the main looper.
     */
    public static <T> void executeInBackground(Context context, BackgroundWork<T> work, Completion<T> completion) {
        EXECUTOR.execute(() -> {
            try {
                T result = work.doInBackground();
                MAIN.post(() -> completion.onSuccess(context, result));
            } catch (Exception e) {
                MAIN.post(() -> completion.onError(context, e));
            }
        });
    }
}
