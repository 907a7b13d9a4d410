/*
 * Wires a feed row holder to its views. The constructor finds each of the fifteen ids in the row
 * view, requires that the view exists with the named widget type, and assigns it to the matching
 * holder field. unbind reverses this by dropping the holder reference and nulling every field,
 * which releases the views. The order is fixed: bind in the constructor, then unbind at most once.
 */
package com.evrelio.of.deb.whatsalethailand.pages.facebook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class FacebookAdapter$ViewHolderMenu_ViewBinding implements Unbinder {
  /**
   * Holds the holder only between construction and unbind; null marks the bindings as cleared.
   */
  private FacebookAdapter.ViewHolderMenu target;

  public FacebookAdapter$ViewHolderMenu_ViewBinding(FacebookAdapter.ViewHolderMenu target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view is
    // of another type, so a layout missing any of these ids cannot be bound.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'timestamp'", TextView.class);
    target.txtStatusMsg = Utils.findRequiredViewAsType(source, R.id.txtStatusMsg, "field 'txtStatusMsg'", TextView.class);
    target.textViewMore = Utils.findRequiredViewAsType(source, R.id.textViewMore, "field 'textViewMore'", TextView.class);
    target.feedImage1 = Utils.findRequiredViewAsType(source, R.id.feedImage1, "field 'feedImage1'", ImageView.class);
    target.textLike = Utils.findRequiredViewAsType(source, R.id.textLike, "field 'textLike'", TextView.class);
    target.textComment = Utils.findRequiredViewAsType(source, R.id.textComment, "field 'textComment'", TextView.class);
    // The ids from here on use underscores while the fields use camel case; the link between them
    // rests only on this explicit pairing.
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", ImageView.class);
    target.textViewLike = Utils.findRequiredViewAsType(source, R.id.text_view_like, "field 'textViewLike'", TextView.class);
    target.layoutLike = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layoutLike'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.textViewComment = Utils.findRequiredViewAsType(source, R.id.text_view_comment, "field 'textViewComment'", TextView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.layoutShared = Utils.findRequiredViewAsType(source, R.id.layout_shared, "field 'layoutShared'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FacebookAdapter.ViewHolderMenu target = this.target;
    // Throws on a second call instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call fails even if
    // clearing the fields is interrupted.
    this.target = null;

    target.profilePic = null;
    target.name = null;
    target.timestamp = null;
    target.txtStatusMsg = null;
    target.textViewMore = null;
    target.feedImage1 = null;
    target.textLike = null;
    target.textComment = null;
    target.imageLike = null;
    target.textViewLike = null;
    target.layoutLike = null;
    target.layoutRoot = null;
    target.textViewComment = null;
    target.layoutComment = null;
    target.layoutShared = null;
  }
}
