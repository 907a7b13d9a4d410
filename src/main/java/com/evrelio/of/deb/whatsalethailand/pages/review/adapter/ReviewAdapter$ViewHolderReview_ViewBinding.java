/*
 * Fills the review row holder's widget fields from an inflated row view. The constructor looks up
 * each id in source, checks that it has the field's widget type and assigns it. unbind clears the
 * same fields so the holder stops referencing the views. A missing id or a wrong widget type makes
 * construction throw, so the row layout must keep every one of these ids with matching types. The
 * fields are package-private on ViewHolderReview, which is why this class lives in the same
 * package.
 */
package com.evrelio.of.deb.whatsalethailand.pages.review.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class ReviewAdapter$ViewHolderReview_ViewBinding implements Unbinder {
  private ReviewAdapter.ViewHolderReview target;

  public ReviewAdapter$ViewHolderReview_ViewBinding(ReviewAdapter.ViewHolderReview target,
      View source) {
    this.target = target;

    // Each lookup passes a description of the field, which findRequiredViewAsType uses in its
    // error message when the view is missing or has the wrong type.
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", ImageView.class);
    target.textDisplay = Utils.findRequiredViewAsType(source, R.id.textDisplay, "field 'textDisplay'", TextView.class);
    target.textPost = Utils.findRequiredViewAsType(source, R.id.textPost, "field 'textPost'", TextView.class);
    target.textCreateTime = Utils.findRequiredViewAsType(source, R.id.textCreateTime, "field 'textCreateTime'", TextView.class);
    target.imagePost = Utils.findRequiredViewAsType(source, R.id.imagePost, "field 'imagePost'", ImageView.class);
    target.textViewLike = Utils.findRequiredViewAsType(source, R.id.text_view_like, "field 'textViewLike'", TextView.class);
    target.textViewComment = Utils.findRequiredViewAsType(source, R.id.text_view_comment, "field 'textViewComment'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.imageHeader, "field 'imageHeader'", ImageView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before this.target is cleared, so the fields can still be nulled
    // after the guard; a second call throws.
    ReviewAdapter.ViewHolderReview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.contentView = null;
  }
}
