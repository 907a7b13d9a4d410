/*
 * Tab item callback passing the view, its position and an extra int value.
 */
package com.evrelio.of.deb.whatsalethailand.listener;

import android.view.View;

public interface OnTabCartItemListener {
    void onTabItemListener(View view, int position, int value);
}
