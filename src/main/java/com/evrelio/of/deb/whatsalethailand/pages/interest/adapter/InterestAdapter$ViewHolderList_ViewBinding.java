/*
 * Binds the seven views of an interest row to the fields of the adapter's row holder by id, and
 * clears those fields on unbind. Each lookup fails if the id is missing from the row layout or the
 * view has a different type, so the layout and the field types must stay in step.
 */
package com.evrelio.of.deb.whatsalethailand.pages.interest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class InterestAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private InterestAdapter.ViewHolderList target;

  @UiThread
  public InterestAdapter$ViewHolderList_ViewBinding(InterestAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    target.contentList = Utils.findRequiredViewAsType(source, R.id.contentList, "field 'contentList'", LinearLayout.class);
    target.itemListName = Utils.findRequiredViewAsType(source, R.id.itemListName, "field 'itemListName'", TextView.class);
    // The field named ImageView takes the view with id image_view, so the field name does not
    // match the id.
    target.ImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'ImageView'", ImageView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.itemCount, "field 'itemCount'", TextView.class);
    target.itemListSample = Utils.findRequiredViewAsType(source, R.id.itemListSample, "field 'itemListSample'", TextView.class);
    // The checkbox and the following container bound here are the views that onBind sets from the
    // model's favourite flag.
    target.imageCheckBox = Utils.findRequiredViewAsType(source, R.id.imageCheckBox, "field 'imageCheckBox'", AppCompatCheckBox.class);
    target.contentFollowing = Utils.findRequiredViewAsType(source, R.id.content_following, "field 'contentFollowing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestAdapter.ViewHolderList target = this.target;
    // Unbinding twice throws, because the first call sets the target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentList = null;
    target.itemListName = null;
    target.ImageView = null;
    target.itemCount = null;
    target.itemListSample = null;
    target.imageCheckBox = null;
    target.contentFollowing = null;
  }
}
