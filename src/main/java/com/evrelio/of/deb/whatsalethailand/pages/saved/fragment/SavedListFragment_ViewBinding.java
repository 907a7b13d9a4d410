/*
 * Connects SavedListFragment's five view fields to the views found by id in the inflated layout,
 * and clears them again on unbind. Each lookup requires the view to exist with the expected type,
 * or construction fails with an error naming the field. unbind clears target first and then nulls
 * the fields, so the fragment no longer holds the views and a second unbind throws.
 */
package com.evrelio.of.deb.whatsalethailand.pages.saved.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public class SavedListFragment_ViewBinding implements Unbinder {
  private SavedListFragment target;

  public SavedListFragment_ViewBinding(SavedListFragment target, View source) {
    this.target = target;

    target.recyclerViewMarketPlaceList = Utils.findRequiredViewAsType(source, R.id.recycler_view_market_place_list, "field 'recyclerViewMarketPlaceList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rootFooter = Utils.findRequiredViewAsType(source, R.id.root_footer, "field 'rootFooter'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    SavedListFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMarketPlaceList = null;
    target.mSwipeRefreshLayout = null;
    target.rootFooter = null;
    target.tvResult = null;
    target.flowLayout = null;
  }
}
