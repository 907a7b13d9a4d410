/*
 * Binds the store row holder's cover image, store name and item layout to views in an inflated
 * row, and clears them on unbind. Lookups fail with an error naming the field when an id is
 * missing or has another type. A second unbind throws IllegalStateException.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class StoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {

    private StoreAdapter.StoreViewHolder target;

    public StoreAdapter$StoreViewHolder_ViewBinding(StoreAdapter.StoreViewHolder target, View view) {
        this.target = target;

        target.imgCover = Utils.findRequiredViewAsType(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
        target.tvStore = Utils.findRequiredViewAsType(view, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.layoutItem = Utils.findRequiredViewAsType(view, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreAdapter.StoreViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCover = null;
        target.tvStore = null;
        target.layoutItem = null;
    }
}
