/*
 * Binds AdsFragment's two pagers, root layout and blur view by id from the inflated layout, and
 * nulls those fields on unbind.
 */
package com.evrelio.of.deb.whatsalethailand.control.lockscreen.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

import eightbitlab.com.blurview.BlurView;

public class AdsFragment_ViewBinding implements Unbinder {
  private AdsFragment target;

  /**
   * ButterKnife.bind in AdsFragment.onCreateView leads here. Each lookup throws if the id is
   * missing or the view has another type.
   */
  public AdsFragment_ViewBinding(AdsFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.vpMainBG = Utils.findRequiredViewAsType(source, R.id.vpMainBG, "field 'vpMainBG'", ViewPager.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", BlurView.class);
  }

  @Override
  public void unbind() {
    AdsFragment target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.vpMainBG = null;
    target.layoutRoot = null;
    target.blurView = null;
  }
}
