/*
 * Wires the activity's tvCode field to R.id.tv_code under ButterKnife and clears it again on
 * unbind; findRequiredViewAsType fails at bind time if the view is missing or is not a TextView.
 */
package com.evrelio.of.deb.whatsalethailand.pages.request_help.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class RequestHelpActivity_ViewBinding implements Unbinder {
  private RequestHelpActivity target;

  public RequestHelpActivity_ViewBinding(RequestHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestHelpActivity_ViewBinding(RequestHelpActivity target, View source) {
    this.target = target;

    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestHelpActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
  }
}
