/*
 * Fills the pager row holder's viewPager and linCircle fields from the row view and throws if
 * either id is missing or has the wrong type; unbind nulls both fields once and throws on a second
 * call.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro_dashboard.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class IntroDashboardAdapter$ViewHolderCustomPager_ViewBinding implements Unbinder {
  private IntroDashboardAdapter.ViewHolderCustomPager target;

  @UiThread
  public IntroDashboardAdapter$ViewHolderCustomPager_ViewBinding(IntroDashboardAdapter.ViewHolderCustomPager target,
      View source) {
    this.target = target;

    // The cast requires the layout to declare the library RecyclerViewPager class for this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", RecyclerViewPager.class);
    target.linCircle = Utils.findRequiredViewAsType(source, R.id.linCircle, "field 'linCircle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroDashboardAdapter.ViewHolderCustomPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.linCircle = null;
  }
}
