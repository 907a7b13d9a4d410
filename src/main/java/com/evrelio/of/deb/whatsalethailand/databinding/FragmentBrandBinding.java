/*
 * Exposes the eight id-bearing views of the fragment_brand layout as final, non-null fields,
 * including a MaterialSpinner and a FlowLayout from outside libraries. It offers static ways to
 * get them, either by inflating the layout or by attaching to a view already inflated from it. All
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_brand. The FragmentBrandBindingImpl subclass finds the views in the inflated
 * tree and passes them to the protected constructor, which only stores them, so the fields are
 * ready as soon as inflate or bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtevan.flowlayout.FlowLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.evrelio.of.deb.whatsalethailand.R;

public abstract class FragmentBrandBinding extends ViewDataBinding {
  /**
   * Here btnFavourite is a LinearLayout container, unlike the ImageView of the same name in
   * ActivityPromotionList2Binding.
   */
  @NonNull
  public final LinearLayout btnFavourite;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imageFavourite;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFavourite;

  /**
   * The subclass passes 0 as _localFieldCount because the layout observes no fields.
   */
  protected FragmentBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFavourite, FlowLayout flowLayout, ImageView imageFavourite,
      SwipeRefreshLayout mSwipeRefreshLayout, RecyclerView recyclerView, MaterialSpinner spinner,
      TextView tvCategory, TextView tvFavourite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavourite = btnFavourite;
    this.flowLayout = flowLayout;
    this.imageFavourite = imageFavourite;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.tvCategory = tvCategory;
    this.tvFavourite = tvFavourite;
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a fragment view, passing the container with attachToRoot false gives the root the
    // container's layout params without adding it to the container.
    return ViewDataBinding.<FragmentBrandBinding>inflateInternal(inflater, R.layout.fragment_brand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a parent.
    return ViewDataBinding.<FragmentBrandBinding>inflateInternal(inflater, R.layout.fragment_brand, null, false, component);
  }

  public static FragmentBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_brand.
    return (FragmentBrandBinding)bind(component, view, R.layout.fragment_brand);
  }
}
