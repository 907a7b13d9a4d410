/*
 * Binds the fragment's five annotated views from the inflated layout by ID and releases them
 * again. The constructor fills the fields and fails if a view is missing or of the wrong type.
 * unbind sets every field to null, and the fragment's response callbacks check mSwipeRefreshLayout
 * for null to detect that.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutMallCount = Utils.findRequiredViewAsType(source, R.id.layout_mall_count, "field 'layoutMallCount'", LinearLayout.class);
    target.tvMallCount = Utils.findRequiredViewAsType(source, R.id.tv_mall_count, "field 'tvMallCount'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.layoutMallCount = null;
    target.tvMallCount = null;
    target.flowLayout = null;
  }
}
