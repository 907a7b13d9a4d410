/*
 * Gives typed access to the three views of the fragment_following layout: a FlowLayout, a
 * SwipeRefreshLayout and a RecyclerView. The inflate methods build that layout and wrap it, while
 * the bind methods wrap a view tree already inflated from it. Both paths go through
 * ViewDataBinding, which creates the concrete subclass and passes the located views to the
 * protected constructor. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public abstract class FragmentFollowingBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerViewList;

  /**
   * Only a subclass calls this, after it has already found the views, so each field can stay
   * final. _localFieldCount tells the base class how many observable fields it has to watch.
   */
  protected FragmentFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, SwipeRefreshLayout mSwipeRefreshLayout,
      RecyclerView recyclerViewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.recyclerViewList = recyclerViewList;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFollowingBinding>inflateInternal(inflater, R.layout.fragment_following, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view has no parent and no
    // parent-derived layout parameters. The caller has to add it to a container.
    return ViewDataBinding.<FragmentFollowingBinding>inflateInternal(inflater, R.layout.fragment_following, null, false, component);
  }

  public static FragmentFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast to this type.
    return (FragmentFollowingBinding)bind(component, view, R.layout.fragment_following);
  }
}
