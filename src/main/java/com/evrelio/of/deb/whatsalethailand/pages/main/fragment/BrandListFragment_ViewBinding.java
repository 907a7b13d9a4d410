/*
 * Connects the favourite button in the fragment's layout to onClickFavourite through a debouncing
 * click listener, and undoes that link on unbind.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class BrandListFragment_ViewBinding implements Unbinder {
  private BrandListFragment target;

  private View viewBtnFavourite;

  public BrandListFragment_ViewBinding(final BrandListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no btn_favourite; the string names the method for
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_favourite, "method 'onClickFavourite'");
    viewBtnFavourite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFavourite();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnFavourite.setOnClickListener(null);
    viewBtnFavourite = null;
  }
}
