/*
 * Finds the activity's view pager and tab strip by id, assigns them to its fields, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view, and
 * each lookup fails if the view is missing or has the wrong type.
 */
package com.evrelio.of.deb.whatsalethailand.pages.interest.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class FollowingActivity_ViewBinding implements Unbinder {
  private FollowingActivity target;

  @UiThread
  public FollowingActivity_ViewBinding(FollowingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowingActivity_ViewBinding(FollowingActivity target, View source) {
    this.target = target;

    target.enabled_view_pager = Utils.findRequiredViewAsType(source, R.id.enabled_view_pager, "field 'enabled_view_pager'", ViewPager.class);
    target.viewpagertabMain = Utils.findRequiredViewAsType(source, R.id.viewpagertabMain, "field 'viewpagertabMain'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enabled_view_pager = null;
    target.viewpagertabMain = null;
  }
}
