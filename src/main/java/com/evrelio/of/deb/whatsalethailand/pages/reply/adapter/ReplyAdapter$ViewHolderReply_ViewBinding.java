/*
 * Fills the reply-row holder's view fields by looking up each one by id in the inflated row and
 * checking it against the field's type, and clears those fields again in unbind. The holder has no
 * usable views until the constructor has run, and unbind may be called only once per binding.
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

public class ReplyAdapter$ViewHolderReply_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null in unbind, and that null marks the
   * binding as cleared.
   */
  private ReplyAdapter.ViewHolderReply target;

  public ReplyAdapter$ViewHolderReply_ViewBinding(ReplyAdapter.ViewHolderReply target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with a matching view type, or it throws; the
    // quoted text names the field in that error.
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", CircularImageView.class);
    target.textDisplay = Utils.findRequiredViewAsType(source, R.id.textDisplay, "field 'textDisplay'", TextView.class);
    target.textPost = Utils.findRequiredViewAsType(source, R.id.textPost, "field 'textPost'", TextView.class);
    target.textCreateTime = Utils.findRequiredViewAsType(source, R.id.textCreateTime, "field 'textCreateTime'", TextView.class);
    target.textViewLike = Utils.findRequiredViewAsType(source, R.id.text_view_like, "field 'textViewLike'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.imageHeader, "field 'imageHeader'", ImageView.class);
    target.layoutLike = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layoutLike'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageView.class);
    target.imagePost = Utils.findRequiredViewAsType(source, R.id.imagePost, "field 'imagePost'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReplyAdapter.ViewHolderReply target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so stale views cannot
    // be reached through it.
    target.imageProfile = null;
    target.textDisplay = null;
    target.textPost = null;
    target.textCreateTime = null;
    target.textViewLike = null;
    target.imageHeader = null;
    target.layoutLike = null;
    target.contentView = null;
    target.btnLike = null;
    target.imagePost = null;
  }
}
