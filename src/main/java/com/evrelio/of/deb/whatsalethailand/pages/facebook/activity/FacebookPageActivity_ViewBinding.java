/*
 * Butter Knife binding for FacebookPageActivity: the constructors look up the required recycler
 * and swipe-refresh views by id and assign them to the activity's fields, and unbind clears those
 * fields. unbind works once per binding; the target is dropped on the first call, so a second call
 * throws IllegalStateException.
 */
package com.evrelio.of.deb.whatsalethailand.pages.facebook.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class FacebookPageActivity_ViewBinding implements Unbinder {
  private FacebookPageActivity target;

  public FacebookPageActivity_ViewBinding(FacebookPageActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FacebookPageActivity_ViewBinding(FacebookPageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FacebookPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
