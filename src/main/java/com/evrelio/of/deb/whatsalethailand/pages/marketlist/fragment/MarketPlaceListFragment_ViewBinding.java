/*
 * Fills eight view fields of MarketPlaceListFragment by id from its inflated layout. Each lookup
 * uses findRequiredViewAsType, which throws when the id is absent or the view has another type, so
 * the layout must contain all eight views with the expected types. unbind clears every field and
 * the stored target, and it can succeed only once.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevan.flowlayout.FlowLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.evrelio.of.deb.whatsalethailand.R;

public class MarketPlaceListFragment_ViewBinding implements Unbinder {
  private MarketPlaceListFragment target;

  public MarketPlaceListFragment_ViewBinding(MarketPlaceListFragment target, View source) {
    this.target = target;

    // Lookups run in this order, so the first missing id stops binding there and leaves the later
    // fields unset.
    target.recyclerViewMarketPlaceList = Utils.findRequiredViewAsType(source, R.id.recycler_view_market_place_list, "field 'recyclerViewMarketPlaceList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.rootFooter = Utils.findRequiredViewAsType(source, R.id.root_footer, "field 'rootFooter'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.expandedImage = Utils.findRequiredViewAsType(source, R.id.expanded_image, "field 'expandedImage'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MarketPlaceListFragment target = this.target;
    // Setting target to null before clearing the fields makes a repeated unbind throw rather than
    // run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMarketPlaceList = null;
    target.mSwipeRefreshLayout = null;
    target.spinner = null;
    target.rootFooter = null;
    target.tvResult = null;
    target.flowLayout = null;
    target.expandedImage = null;
    target.container = null;
  }
}
