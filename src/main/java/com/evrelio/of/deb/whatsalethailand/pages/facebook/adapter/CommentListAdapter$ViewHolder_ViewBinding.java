/*
 * Butter Knife binding for a comment row holder: the constructor finds the profile image, name,
 * comment text, sticker and like views in the row view and assigns them to the holder's fields. A
 * required view missing from the row makes the lookup throw when the holder is created. unbind
 * nulls every field and can run only once, because the target reference is cleared and a repeated
 * call throws IllegalStateException.
 */
package com.evrelio.of.deb.whatsalethailand.pages.facebook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.ViewHolder target;

  public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    target.txtProfile = Utils.findRequiredViewAsType(source, R.id.txt_profile, "field 'txtProfile'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.imgSticker = Utils.findRequiredViewAsType(source, R.id.img_sticker, "field 'imgSticker'", ImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfile = null;
    target.txtProfile = null;
    target.txtComment = null;
    target.imgSticker = null;
    target.imgLike = null;
  }
}
