/*
 * Binds the PurchaseActivity tab strip and pager to their fields by view id. unbind later clears
 * them along with the target reference. The lookups fail at construction if a required view is
 * missing or has the wrong type.
 */
package com.evrelio.of.deb.whatsalethailand.pages.purchase.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // With no view given, the activity window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
    this.target = target;

    target.vptMain = Utils.findRequiredViewAsType(source, R.id.viewpagertabMain, "field 'vptMain'", SmartTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vptMain = null;
    target.vpMain = null;
  }
}
