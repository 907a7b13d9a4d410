/*
 * Fills the five view fields of a WhoLikeAdapter.ViewHolderReview from a row view and clears them
 * again. The constructor looks up each id under source and casts it to the field's type, and fails
 * if a view is missing. unbind then nulls the same fields and can run only once.
 */
package com.evrelio.of.deb.whatsalethailand.pages.who_like.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class WhoLikeAdapter$ViewHolderReview_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private WhoLikeAdapter.ViewHolderReview target;

  public WhoLikeAdapter$ViewHolderReview_ViewBinding(WhoLikeAdapter.ViewHolderReview target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent from source.
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.textScore, "field 'textScore'", TextView.class);
    target.textRank = Utils.findRequiredViewAsType(source, R.id.textRank, "field 'textRank'", TextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WhoLikeAdapter.ViewHolderReview target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProfile = null;
    target.textName = null;
    target.textScore = null;
    target.textRank = null;
    target.layoutItem = null;
  }
}
