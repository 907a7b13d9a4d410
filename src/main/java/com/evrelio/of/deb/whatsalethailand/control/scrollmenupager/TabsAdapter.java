/*
 * Supplies the tab View to show for a given position.
 */
package com.evrelio.of.deb.whatsalethailand.control.scrollmenupager;

import android.view.View;

public abstract interface TabsAdapter {
    View getView(int position);
}
