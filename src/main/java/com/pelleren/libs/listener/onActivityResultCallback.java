package com.pelleren.libs.listener;

import android.content.Intent;

/**
 * Receives the onActivityResult calls of the base activities and fragments.
 */
public interface onActivityResultCallback {
    void onResult(int requestCode, int resultCode, Intent data);
}
