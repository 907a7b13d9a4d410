package com.pelleren.libs.utils.shake;

/**
 * Receives accelerometer readings and shakes from ShakeIt.
 */
public interface ShakeListener {

    void onAccelerationChanged(float x, float y, float z);

    void onShake(float force);
}
