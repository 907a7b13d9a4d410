/*
 * Looks up the four header views in an inflated row by id, checks that each has the expected
 * widget type, and stores them in the header holder's fields. unbind later nulls those fields. The
 * constructor must run before unbind, and unbind works only once per instance.
 */
package com.evrelio.of.deb.whatsalethailand.pages.facebook.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class FacebookAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private FacebookAdapter.ViewHolderHeader target;

  public FacebookAdapter$ViewHolderHeader_ViewBinding(FacebookAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.imgFbCover = Utils.findRequiredViewAsType(source, R.id.imgFbCover, "field 'imgFbCover'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.btnBzbs = Utils.findRequiredViewAsType(source, R.id.btnBzbs, "field 'btnBzbs'", Button.class);
    target.imgFbProfile = Utils.findRequiredViewAsType(source, R.id.imgFbProfile, "field 'imgFbProfile'", ImageView.class);
  }

  @Override
  public void unbind() {
    FacebookAdapter.ViewHolderHeader target = this.target;
    // A second call finds the target already null and throws, so clearing twice is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFbCover = null;
    target.linearLayout = null;
    target.btnBzbs = null;
    target.imgFbProfile = null;
  }
}
