/*
 * Connects ViewHeaderHolder's recyclerView field to the view with id recycler_view when
 * ButterKnife binds the holder, and sets the field back to null on unbind.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class WhatSaleItemListAdapter$ViewHeaderHolder_ViewBinding implements Unbinder {
  private WhatSaleItemListAdapter.ViewHeaderHolder target;

  public WhatSaleItemListAdapter$ViewHeaderHolder_ViewBinding(
      WhatSaleItemListAdapter.ViewHeaderHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WhatSaleItemListAdapter.ViewHeaderHolder target = this.target;
    // Each binder unbinds only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
