/*
 * Looks up the three views the activity needs by id, stores them in its fields, and sets those
 * fields back to null on unbind. The one-argument constructor searches the window's decor view;
 * the two-argument one searches any root it is given.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.HackyViewPager;

public class ImageFullPagerActivity_ViewBinding implements Unbinder {
  private ImageFullPagerActivity target;

  public ImageFullPagerActivity_ViewBinding(ImageFullPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageFullPagerActivity_ViewBinding(ImageFullPagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must hold
    // all three views.
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", HackyViewPager.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeBackLayout.class);
  }

  @Override
  public void unbind() {
    ImageFullPagerActivity target = this.target;
    // target is cleared first, so unbind works once and a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShadow = null;
    target.vpMain = null;
    target.swipeLayout = null;
  }
}
