/*
 * Fills the review-row holder's view fields by looking up each id in the inflated row and checking
 * the view's type, and clears them in unbind. It covers the same views as the reply row plus the
 * comment counter text and the comment layout, so the review layout must contain both extra ids.
 * The constructor must run before the holder touches any field.
 */
package com.evrelio.of.deb.whatsalethailand.pages.reply.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.CircularImageView;

public class ReplyAdapter$ViewHolderReview_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private ReplyAdapter.ViewHolderReview target;

  public ReplyAdapter$ViewHolderReview_ViewBinding(ReplyAdapter.ViewHolderReview target, View source) {
    this.target = target;

    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", CircularImageView.class);
    target.textDisplay = Utils.findRequiredViewAsType(source, R.id.textDisplay, "field 'textDisplay'", TextView.class);
    target.textPost = Utils.findRequiredViewAsType(source, R.id.textPost, "field 'textPost'", TextView.class);
    target.textCreateTime = Utils.findRequiredViewAsType(source, R.id.textCreateTime, "field 'textCreateTime'", TextView.class);
    target.imagePost = Utils.findRequiredViewAsType(source, R.id.imagePost, "field 'imagePost'", ImageView.class);
    target.textViewLike = Utils.findRequiredViewAsType(source, R.id.text_view_like, "field 'textViewLike'", TextView.class);
    // The comment text and comment layout ids are required here, so a review layout without them
    // fails at bind time instead of leaving null fields.
    target.textViewComment = Utils.findRequiredViewAsType(source, R.id.text_view_comment, "field 'textViewComment'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.imageHeader, "field 'imageHeader'", ImageView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.layoutLike = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layoutLike'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplyAdapter.ViewHolderReview target = this.target;
    // Guards against a double unbind; the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference the constructor assigned, matching its set of fields one for
    // one.
    target.imageProfile = null;
    target.textDisplay = null;
    target.textPost = null;
    target.textCreateTime = null;
    target.imagePost = null;
    target.textViewLike = null;
    target.textViewComment = null;
    target.btnLike = null;
    target.imageHeader = null;
    target.layoutComment = null;
    target.layoutLike = null;
    target.contentView = null;
  }
}
