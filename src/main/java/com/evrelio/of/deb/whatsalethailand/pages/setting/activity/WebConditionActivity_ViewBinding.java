/*
 * Connects WebConditionActivity's flowLayout field to the R.id.flow_layout view and clears it
 * again on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public class WebConditionActivity_ViewBinding implements Unbinder {
  private WebConditionActivity target;

  public WebConditionActivity_ViewBinding(WebConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebConditionActivity_ViewBinding(WebConditionActivity target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    WebConditionActivity target = this.target;
    // unbind can run only once. The target reference is nulled first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
  }
}
