/*
 * Exposes the six views of the fragment_interest layout as public final fields. These are two
 * containers (a RelativeLayout and a LinearLayout), a FlowLayout, a SwipeRefreshLayout, a
 * RecyclerView and a TextView. The static inflate and bind methods both pass the fragment_interest
 * layout id to ViewDataBinding, which builds the concrete subclass and fills the fields through
 * the protected constructor. Each short overload fills in the default component from
 * DataBindingUtil and delegates to the deprecated overload that takes a component.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public abstract class FragmentInterestBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentInterest;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerViewInterestedList;

  @NonNull
  public final TextView tvCategoryCount;

  @NonNull
  public final LinearLayout welcomeFragment;

  /**
   * The arguments arrive in the same order as the fields are declared, not in the order of the
   * layout's slots. The subclass is responsible for matching each view to its parameter.
   */
  protected FragmentInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentInterest, FlowLayout flowLayout, SwipeRefreshLayout mSwipeRefreshLayout,
      RecyclerView recyclerViewInterestedList, TextView tvCategoryCount,
      LinearLayout welcomeFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInterest = contentInterest;
    this.flowLayout = flowLayout;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.recyclerViewInterestedList = recyclerViewInterestedList;
    this.tvCategoryCount = tvCategoryCount;
    this.welcomeFragment = welcomeFragment;
  }

  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it decides the layout parameters of the inflated tree. When attachToRoot
    // is true, the tree is also added to root.
    return ViewDataBinding.<FragmentInterestBinding>inflateInternal(inflater, R.layout.fragment_interest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the inflated tree is not attached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentInterestBinding>inflateInternal(inflater, R.layout.fragment_interest, null, false, component);
  }

  public static FragmentInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInterestBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works with a view inflated from fragment_interest. Its ViewDataBinding result
    // is cast to this type.
    return (FragmentInterestBinding)bind(component, view, R.layout.fragment_interest);
  }
}
