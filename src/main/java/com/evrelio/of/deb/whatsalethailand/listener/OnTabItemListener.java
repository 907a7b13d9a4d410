/*
 * Adds a view-and-position tab callback on top of the com.pelleren.libs.v2.listener interface of
 * the same name.
 */
package com.evrelio.of.deb.whatsalethailand.listener;

import android.view.View;

public interface OnTabItemListener extends com.pelleren.libs.v2.listener.OnTabItemListener {
    void onTabItemListener(View view, int position);
}
