/*
 * Binds the eight view fields of a RequestHelpAdapter row holder to their ids inside the row view,
 * and sets them to null on unbind. The holder constructor triggers it through
 * ButterKnife.bind(this, view), so source is the inflated fragment_request_help_row. Each lookup
 * is required: a missing id, or a view of another type, makes binding fail at once rather than
 * leaving a null field.
 */
package com.evrelio.of.deb.whatsalethailand.pages.request_help.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.CircularImageView;

public class RequestHelpAdapter$ViewHolderReview_ViewBinding implements Unbinder {
  private RequestHelpAdapter.ViewHolderReview target;

  public RequestHelpAdapter$ViewHolderReview_ViewBinding(RequestHelpAdapter.ViewHolderReview target,
      View source) {
    // The target is kept so that unbind can clear the same holder later.
    this.target = target;

    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", CircularImageView.class);
    target.textDisplay = Utils.findRequiredViewAsType(source, R.id.textDisplay, "field 'textDisplay'", TextView.class);
    target.textPost = Utils.findRequiredViewAsType(source, R.id.textPost, "field 'textPost'", TextView.class);
    target.textCreateTime = Utils.findRequiredViewAsType(source, R.id.textCreateTime, "field 'textCreateTime'", TextView.class);
    target.imagePost = Utils.findRequiredViewAsType(source, R.id.imagePost, "field 'imagePost'", ImageView.class);
    target.textViewComment = Utils.findRequiredViewAsType(source, R.id.text_view_comment, "field 'textViewComment'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.imageHeader, "field 'imageHeader'", ImageView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RequestHelpAdapter.ViewHolderReview target = this.target;
    // Clearing the target first makes a repeat unbind throw instead of setting the fields to null
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProfile = null;
    target.textDisplay = null;
    target.textPost = null;
    target.textCreateTime = null;
    target.imagePost = null;
    target.textViewComment = null;
    target.imageHeader = null;
    target.layoutComment = null;
  }
}
