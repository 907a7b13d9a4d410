// Stand-in for simplecropview CropCallback (not served): receives the cropped bitmap, or an error.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError();
}
