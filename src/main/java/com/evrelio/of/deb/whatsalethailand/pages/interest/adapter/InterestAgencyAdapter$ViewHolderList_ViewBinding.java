/*
 * Looks up the four views of an agency list row by id and stores them in the row holder's fields,
 * then clears those fields again on unbind. The constructor must run first, and unbind may run
 * only once, because a second call finds no target and throws.
 */
package com.evrelio.of.deb.whatsalethailand.pages.interest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.varunest.sparkbutton.SparkButton;

public class InterestAgencyAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private InterestAgencyAdapter.ViewHolderList target;

  public InterestAgencyAdapter$ViewHolderList_ViewBinding(InterestAgencyAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the row or its
    // view has another type.
    target.contentList = Utils.findRequiredViewAsType(source, R.id.contentList, "field 'contentList'", LinearLayout.class);
    target.itemAgency = Utils.findRequiredViewAsType(source, R.id.itemAgency, "field 'itemAgency'", TextView.class);
    target.ImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'ImageView'", ImageView.class);
    target.imageFollowStatus = Utils.findRequiredViewAsType(source, R.id.image_follow_status, "field 'imageFollowStatus'", SparkButton.class);
  }

  @Override
  public void unbind() {
    InterestAgencyAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.contentList = null;
    target.itemAgency = null;
    target.ImageView = null;
    target.imageFollowStatus = null;
  }
}
