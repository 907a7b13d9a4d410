/*
 * Wraps ShakeIt's start and stop calls. initializeShakeService registers a ShakeListener that
 * receives acceleration on each axis and a shake force, and stopShakeService is called from
 * onPause, as the note above it describes.
 */
package com.pelleren.libs.sample_code;

import android.app.Activity;

import com.pelleren.libs.utils.shake.ShakeIt;
import com.pelleren.libs.utils.shake.ShakeListener;

public class HowToUseShakeIt {

    /*
    * 1) stopShakeService(context);
    *       onPause
    *
    * */
    private void stopShakeService(Activity mActivity) {
        ShakeIt.stopShakeService(mActivity);
    }

    protected void onPause() {
        stopShakeService(null);
    }

    /*
    * 2) initializeShakeService(context, new ShakeListener() {...});
    *
    * */
    private void initializeShakeService(Activity mActivity) {
        // Both listener methods are empty, so readings arrive but nothing reacts to them.
        ShakeIt.initializeShakeService(mActivity, new ShakeListener() {
            @Override
            public void onAccelerationChanged(float x, float y, float z) {}
            @Override
            public void onShake(float force) { }
        });
    }
}
