/*
 * Binds and clears the two view fields of SettingFragment for the ButterKnife library. The
 * constructor fills the recycler view and swipe layout from the given root view; unbind nulls both
 * and drops the fragment reference, so unbind can be called only once per binding.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;

        // Both lookups are required, so a missing id or a view of another type throws here, before
        // the fragment's createLayout code can use the fields.
        target.recyclerViewMarketPlaceList = Utils.findRequiredViewAsType(source, R.id.recycler_view_market_place_list, "field 'recyclerViewMarketPlaceList'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the fragment from holding on to views after they are released.
        target.recyclerViewMarketPlaceList = null;
        target.mSwipeRefreshLayout = null;
    }
}
