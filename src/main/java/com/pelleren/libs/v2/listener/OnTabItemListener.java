package com.pelleren.libs.v2.listener;

import android.view.View;

/**
 * Reports the view that was tapped and its position. The app's listener.OnTabItemListener extends
 * it, so the app's listeners serve the library's adapters and holders as well.
 */
public interface OnTabItemListener {
    void onTabItemListener(View view, int position);
}
