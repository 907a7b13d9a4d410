/*
 * Tab item callback passing the view, its position and an extra boolean flag.
 */
package com.evrelio.of.deb.whatsalethailand.listener;

import android.view.View;

public interface OnTabIFragmentItemListener {
    void onTabItemListener(View view, int position, boolean flag);
}
