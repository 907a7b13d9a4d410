package com.pelleren.libs.utils;

/**
 * Delayed callbacks on the calling thread's looper, with the callback type of DeleyUtils.
 */
public class DelayUtils {

    /**
     * @param delayTime delay in seconds
     */
    public static void handler(final DeleyUtils.CallbackThread handler, final double delayTime) {
        DeleyUtils.handler(handler, delayTime);
    }
}
