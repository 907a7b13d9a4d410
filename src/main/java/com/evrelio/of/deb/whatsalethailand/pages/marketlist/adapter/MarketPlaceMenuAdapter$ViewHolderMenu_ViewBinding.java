/*
 * Wires a menu row holder to its icon image, label and clickable container by looking each one up
 * by id in the row view. ButterKnife's findRequiredViewAsType fails if a view is missing or has
 * another type. unbind nulls those fields and may be called only once.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class MarketPlaceMenuAdapter$ViewHolderMenu_ViewBinding implements Unbinder {
  private MarketPlaceMenuAdapter.ViewHolderMenu target;

  public MarketPlaceMenuAdapter$ViewHolderMenu_ViewBinding(MarketPlaceMenuAdapter.ViewHolderMenu target,
      View source) {
    this.target = target;

    target.imageViewIconMenu = Utils.findRequiredViewAsType(source, R.id.image_view_icon_menu, "field 'imageViewIconMenu'", ImageView.class);
    target.textViewIconMenu = Utils.findRequiredViewAsType(source, R.id.text_view_icon_menu, "field 'textViewIconMenu'", TextView.class);
    target.containerItem = Utils.findRequiredViewAsType(source, R.id.container_item, "field 'containerItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarketPlaceMenuAdapter.ViewHolderMenu target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIconMenu = null;
    target.textViewIconMenu = null;
    target.containerItem = null;
  }
}
