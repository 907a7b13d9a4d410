/*
 * Exposes the nine views of the fragment_interest_summary layout as public final fields. These
 * include two LinearLayout sections, a CustomEditText search field, a FlowLayout, a
 * SwipeRefreshLayout with a RecyclerView inside it, and two TextViews for a brand count and an
 * empty state, all under a RelativeLayout. Inflating or binding always passes the
 * fragment_interest_summary layout id to ViewDataBinding. ViewDataBinding creates the concrete
 * subclass, which finds the views and passes them to the protected constructor in the order the
 * fields are declared.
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
import com.evrelio.of.deb.whatsalethailand.control.CustomEditText;

public abstract class FragmentInterestSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentFollowing;

  @NonNull
  public final LinearLayout contentInterest;

  @NonNull
  public final CustomEditText editSearch;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerViewInterestedList;

  @NonNull
  public final TextView tvBrandsCount;

  @NonNull
  public final TextView tvBrandsEmpty;

  @NonNull
  public final RelativeLayout welcomeFragment;

  protected FragmentInterestSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentFollowing, LinearLayout contentInterest,
      CustomEditText editSearch, FlowLayout flowLayout, SwipeRefreshLayout mSwipeRefreshLayout,
      RecyclerView recyclerViewInterestedList, TextView tvBrandsCount, TextView tvBrandsEmpty,
      RelativeLayout welcomeFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFollowing = contentFollowing;
    this.contentInterest = contentInterest;
    this.editSearch = editSearch;
    this.flowLayout = flowLayout;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.recyclerViewInterestedList = recyclerViewInterestedList;
    this.tvBrandsCount = tvBrandsCount;
    this.tvBrandsEmpty = tvBrandsEmpty;
    this.welcomeFragment = welcomeFragment;
  }

  @NonNull
  public static FragmentInterestSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInterestSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only sizes the new tree through its layout
    // parameters and does not receive it as a child.
    return ViewDataBinding.<FragmentInterestSummaryBinding>inflateInternal(inflater, R.layout.fragment_interest_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInterestSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent argument, this delegates to the two-argument overload, which inflates with
    // no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInterestSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the returned tree has no parent. The caller
    // adds binding.getRoot() to a container.
    return ViewDataBinding.<FragmentInterestSummaryBinding>inflateInternal(inflater, R.layout.fragment_interest_summary, null, false, component);
  }

  public static FragmentInterestSummaryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_interest_summary, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInterestSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the cast narrows it to this
    // class.
    return (FragmentInterestSummaryBinding)bind(component, view, R.layout.fragment_interest_summary);
  }
}
