/*
 * Fills MarketPlaceMenuFragment's list and refresh-layout fields from its view by id, and throws
 * if either view is missing or has another type. unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class MarketPlaceMenuFragment_ViewBinding implements Unbinder {
  private MarketPlaceMenuFragment target;

  public MarketPlaceMenuFragment_ViewBinding(MarketPlaceMenuFragment target, View source) {
    this.target = target;

    target.recyclerViewMarketPlaceList = Utils.findRequiredViewAsType(source, R.id.recycler_view_market_place_list, "field 'recyclerViewMarketPlaceList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MarketPlaceMenuFragment target = this.target;
    // This null check makes a second unbind fail instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMarketPlaceList = null;
    target.mSwipeRefreshLayout = null;
  }
}
