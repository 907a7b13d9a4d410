/*
 * Detects shakes from accelerometer readings and forwards every reading to one listener. State is
 * static: initializeShakeService first stops any earlier registration, then builds a new sensor
 * listener and registers it, and stopShakeService unregisters it.
 */
package com.pelleren.libs.utils.shake;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer for one listener at a time. A reading whose acceleration beyond
 * gravity passes the threshold counts as a shake, at most once per interval.
 */
public class ShakeIt {

    private static final float THRESHOLD = 15f;
    private static final long INTERVAL_MS = 500;

    private static SensorManager sensorManager;
    private static SensorEventListener sensorListener;

    public static void initializeShakeService(Activity activity, final ShakeListener listener) {
        // Stopping before the null checks means a failed start still leaves no earlier listener
        // registered.
        stopShakeService(activity);
        if (activity == null || listener == null) return;
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) return;
        sensorListener = new SensorEventListener() {
            // Starts at 0 for each new sensor listener, so the first reading past the threshold
            // always fires.
            private long lastShake;

            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0], y = event.values[1], z = event.values[2];
                listener.onAccelerationChanged(x, y, z);
                // Magnitude of the reading minus gravity, taken absolute: (25, 0, 0) gives about
                // 25 - 9.81 = 15.19, a shake; (20, 0, 9.81) gives about 22.28 - 9.81 = 12.47, not
                // one.
                float force = Math.abs((float) Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
                long now = System.currentTimeMillis();
                if (force > THRESHOLD && now - lastShake > INTERVAL_MS) {
                    lastShake = now;
                    listener.onShake(force);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Stops listening; safe to call when nothing is running or with a null activity.
     */
    public static void stopShakeService(Activity activity) {
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        sensorListener = null;
    }
}
