/*
 * Fills SplashActivity's four @BindView fields by looking up their ids under a root view, and
 * clears them again on unbind.
 */
package com.evrelio.of.deb.whatsalethailand;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.imgLogoSplash = Utils.findRequiredViewAsType(source, R.id.img_logo_splash, "field 'imgLogoSplash'", ImageView.class);
    target.contentLogin = Utils.findRequiredViewAsType(source, R.id.contentLogin, "field 'contentLogin'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", Button.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogoSplash = null;
    target.contentLogin = null;
    target.layoutMain = null;
    target.btnSkip = null;
  }
}
