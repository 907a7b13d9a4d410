/*
 * Binds the three views of an interested-list row to the ViewHolderList fields by view id, and
 * unbind sets those fields back to null.
 */
package com.evrelio.of.deb.whatsalethailand.pages.notification_setting.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class InterestedListAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private InterestedListAdapter.ViewHolderList target;

  @UiThread
  public InterestedListAdapter$ViewHolderList_ViewBinding(InterestedListAdapter.ViewHolderList target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view has another type. The
    // quoted field name only labels that error.
    target.contentList = Utils.findRequiredViewAsType(source, R.id.contentList, "field 'contentList'", LinearLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.cbButton = Utils.findRequiredViewAsType(source, R.id.cb_button, "field 'cbButton'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestedListAdapter.ViewHolderList target = this.target;
    // A binding can be cleared only once. The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentList = null;
    target.itemName = null;
    target.cbButton = null;
  }
}
