/*
 * Exposes the five id-bearing views of the fragment_brand_list_row layout as final, non-null
 * fields and offers static ways to inflate that layout or bind to a view already inflated from it.
 * Each inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_brand_list_row. The FragmentBrandListRowBindingImpl subclass finds the
 * views and passes them to the protected constructor, which only stores them.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrelio.of.deb.whatsalethailand.R;

public abstract class FragmentBrandListRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnFavourite;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgViewFavourite;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvCategory;

  /**
   * The subclass passes 0 as _localFieldCount because the layout observes no fields.
   */
  protected FragmentBrandListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFavourite, ImageView imgCover, ImageView imgViewFavourite,
      LinearLayout layoutItem, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavourite = btnFavourite;
    this.imgCover = imgCover;
    this.imgViewFavourite = imgViewFavourite;
    this.layoutItem = layoutItem;
    this.tvCategory = tvCategory;
  }

  @NonNull
  public static FragmentBrandListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a row is inflated for a RecyclerView, passing the parent with attachToRoot false gives
    // the row the parent's layout params without adding it, which leaves the adding to the
    // RecyclerView.
    return ViewDataBinding.<FragmentBrandListRowBinding>inflateInternal(inflater, R.layout.fragment_brand_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view of the row gets no layout params from a parent.
    return ViewDataBinding.<FragmentBrandListRowBinding>inflateInternal(inflater, R.layout.fragment_brand_list_row, null, false, component);
  }

  public static FragmentBrandListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_brand_list_row.
    return (FragmentBrandListRowBinding)bind(component, view, R.layout.fragment_brand_list_row);
  }
}
