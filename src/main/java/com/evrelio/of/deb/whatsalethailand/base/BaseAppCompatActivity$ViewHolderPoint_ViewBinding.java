/*
 * Binds and releases the one image view in the point-digit view holder. The constructor looks up
 * the required image view in the given root view and stores it on the holder. unbind clears both
 * the holder field and its own target, and throws if called a second time.
 */
package com.evrelio.of.deb.whatsalethailand.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class BaseAppCompatActivity$ViewHolderPoint_ViewBinding implements Unbinder {
  private BaseAppCompatActivity.ViewHolderPoint target;

  public BaseAppCompatActivity$ViewHolderPoint_ViewBinding(BaseAppCompatActivity.ViewHolderPoint target,
      View source) {
    this.target = target;

    target.imagePoint = Utils.findRequiredViewAsType(source, R.id.image_point, "field 'imagePoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseAppCompatActivity.ViewHolderPoint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePoint = null;
  }
}
