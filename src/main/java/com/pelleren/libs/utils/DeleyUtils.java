/*
 * Wraps callbacks in Runnables and posts them to the UI thread, to a Handler or to a View's
 * message queue, with optional delays given in seconds.
 */
package com.pelleren.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

public class DeleyUtils {

    public interface CallbackThread {
        void onHandler();
    }

    public interface CallbackRunnable {
        void onRunnable(View view);
    }

    @SuppressWarnings("unused")
    public static void thread(Activity mActivity, final CallbackThread handler) {
        // runOnUiThread runs the callback at once when already on the UI thread and queues it
        // otherwise.
        mActivity.runOnUiThread(handler::onHandler);
    }

    public static void handler(final CallbackThread handler) {
        // new Handler() binds to the calling thread's Looper, so this has to be called on a thread
        // that has one, such as the main thread.
        new Handler().post(handler::onHandler);
    }

    /**
     * @param delayTime delay in seconds
     */
    public static void handler(final CallbackThread handler, final double delayTime) {
        // Seconds become milliseconds, and any fraction of a millisecond is cut off: 1.5 gives
        // 1500.
        new Handler().postDelayed(handler::onHandler, (long)(delayTime * 1000));
    }

    @SuppressWarnings("unused")
    public static void handler(final Context mContext, final CallbackThread handler) {
        // Using the context's main looper lets this be called from any thread.
        new Handler(mContext.getMainLooper()).post(handler::onHandler);
    }

    /**
     * @param delayTime delay in seconds
     */
    @SuppressWarnings("unused")
    public static void handler(final Context mContext, final CallbackThread handler, final double delayTime) {
        new Handler(mContext.getMainLooper()).postDelayed(handler::onHandler, (long)(delayTime * 1000));
    }

    public static void runnable(View v, final CallbackRunnable handler) {
        // The callback receives the same view it was posted on.
        v.post(() -> handler.onRunnable(v));
    }

    public static void runnable(View v, final CallbackThread handler) {
        v.post(handler::onHandler);
    }
}
