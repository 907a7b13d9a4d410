/*
 * Binds MarketPlacePagerFragment's pager and tab strip to views looked up by id in the inflated
 * layout, and unbind sets both fields back to null; a second unbind throws IllegalStateException.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MarketPlacePagerFragment_ViewBinding implements Unbinder {
  private MarketPlacePagerFragment target;

  public MarketPlacePagerFragment_ViewBinding(MarketPlacePagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.viewpagertabMain = Utils.findRequiredViewAsType(source, R.id.viewpagertabMain, "field 'viewpagertabMain'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    MarketPlacePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.pager = null;
    target.viewpagertabMain = null;
  }
}
