/*
 * Butter Knife view binding for WebViewBuyProductActivity. The constructor finds the required
 * flow_layout view in the given root, which defaults to the window's decor view, and assigns it to
 * the activity field. unbind clears that field.
 */
package com.evrelio.of.deb.whatsalethailand.pages.web_buy_point;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public class WebViewBuyProductActivity_ViewBinding implements Unbinder {
  private WebViewBuyProductActivity target;

  public WebViewBuyProductActivity_ViewBinding(WebViewBuyProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewBuyProductActivity_ViewBinding(WebViewBuyProductActivity target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    WebViewBuyProductActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
  }
}
