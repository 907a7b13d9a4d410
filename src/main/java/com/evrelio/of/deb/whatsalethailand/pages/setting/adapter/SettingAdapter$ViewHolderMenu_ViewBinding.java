/*
 * Binds the three views of a SettingAdapter row to its ViewHolderMenu fields by looking up their
 * ids under the row's itemView. unbind nulls those fields and drops the target.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class SettingAdapter$ViewHolderMenu_ViewBinding implements Unbinder {
  private SettingAdapter.ViewHolderMenu target;

  public SettingAdapter$ViewHolderMenu_ViewBinding(SettingAdapter.ViewHolderMenu target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the row layout or has a different view
    // type. Each of the three fields must exist in fragment_setting_row.
    target.textViewItem = Utils.findRequiredViewAsType(source, R.id.textViewItem, "field 'textViewItem'", TextView.class);
    target.imageViewIconNext = Utils.findRequiredViewAsType(source, R.id.imageViewIconNext, "field 'imageViewIconNext'", ImageView.class);
    target.contentSetting = Utils.findRequiredViewAsType(source, R.id.contentSetting, "field 'contentSetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingAdapter.ViewHolderMenu target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewItem = null;
    target.imageViewIconNext = null;
    target.contentSetting = null;
  }
}
