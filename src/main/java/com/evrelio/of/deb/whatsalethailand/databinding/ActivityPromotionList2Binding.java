/*
 * Exposes the eight id-bearing views of the activity_promotion_list_2 layout as final, non-null
 * fields, and offers static ways to get them either by inflating the layout or by attaching to a
 * view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, so the
 * layout is fixed by this class. The ActivityPromotionList2BindingImpl subclass pulls the views
 * out of the inflated tree and hands them to the protected constructor, which only stores them.
 * Callers read the fields once inflate or bind has returned, since nothing assigns them later.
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
import com.evrelio.of.deb.whatsalethailand.R;

public abstract class ActivityPromotionList2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFavourite;

  @NonNull
  public final LinearLayout contentAgency;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgAgency;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAgency;

  @NonNull
  public final TextView textViewCategory;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * the subclass passes 0 because this layout observes nothing.
   */
  protected ActivityPromotionList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFavourite, LinearLayout contentAgency, FlowLayout flowLayout,
      ImageView imgAgency, SwipeRefreshLayout mSwipeRefreshLayout, RecyclerView recyclerView,
      TextView textViewAgency, TextView textViewCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavourite = btnFavourite;
    this.contentAgency = contentAgency;
    this.flowLayout = flowLayout;
    this.imgAgency = imgAgency;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.textViewAgency = textViewAgency;
    this.textViewCategory = textViewCategory;
  }

  @NonNull
  public static ActivityPromotionList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent, so callers that supply no component
    // of their own come through here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromotionList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with root null the layout's top
    // view gets no layout params from a parent.
    return ViewDataBinding.<ActivityPromotionList2Binding>inflateInternal(inflater, R.layout.activity_promotion_list_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromotionList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromotionList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it, for example through setContentView.
    return ViewDataBinding.<ActivityPromotionList2Binding>inflateInternal(inflater, R.layout.activity_promotion_list_2, null, false, component);
  }

  public static ActivityPromotionList2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromotionList2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, and the cast assumes the view is the root of
    // activity_promotion_list_2.
    return (ActivityPromotionList2Binding)bind(component, view, R.layout.activity_promotion_list_2);
  }
}
