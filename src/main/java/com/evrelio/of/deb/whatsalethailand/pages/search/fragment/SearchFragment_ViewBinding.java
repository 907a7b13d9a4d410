/*
 * Binds SearchFragment's swipe-refresh field to the view with id mSwipeRefreshLayout when
 * constructed, and clears that field again on unbind.
 */
package com.evrelio.of.deb.whatsalethailand.pages.search.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * ButterKnife binding for SearchFragment: its one bound view, the pull-to-refresh layout of
 * fragment_search_recycler.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a SwipeRefreshLayout, and the
    // quoted field name goes into that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
  }
}
