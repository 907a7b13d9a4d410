/*
 * Gives typed access to three views of the fragment_introdashboard layout: a RelativeLayout named
 * layoutSignIn, a LinearLayout named lnContainDashboard and a RecyclerView. inflate builds a new
 * tree from that layout and bind wraps an existing one. Both call ViewDataBinding with the
 * fragment_introdashboard layout id, and ViewDataBinding creates the concrete subclass and fills
 * these fields through the protected constructor.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrelio.of.deb.whatsalethailand.R;

public abstract class FragmentIntrodashboardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutSignIn;

  @NonNull
  public final LinearLayout lnContainDashboard;

  @NonNull
  public final RecyclerView recyclerViewDashboard;

  /**
   * Only a subclass calls this, passing views it has already looked up. _localFieldCount sets how
   * many observable fields the base class tracks.
   */
  protected FragmentIntrodashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutSignIn, LinearLayout lnContainDashboard,
      RecyclerView recyclerViewDashboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSignIn = layoutSignIn;
    this.lnContainDashboard = lnContainDashboard;
    this.recyclerViewDashboard = recyclerViewDashboard;
  }

  @NonNull
  public static FragmentIntrodashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, and root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntrodashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated tree its layout parameters. attachToRoot decides whether
    // the tree is also added to root.
    return ViewDataBinding.<FragmentIntrodashboardBinding>inflateInternal(inflater, R.layout.fragment_introdashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntrodashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntrodashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the new tree is returned detached. The caller
    // must place binding.getRoot() in a parent.
    return ViewDataBinding.<FragmentIntrodashboardBinding>inflateInternal(inflater, R.layout.fragment_introdashboard, null, false, component);
  }

  public static FragmentIntrodashboardBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view tree already inflated from
    // fragment_introdashboard.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntrodashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast to this type.
    return (FragmentIntrodashboardBinding)bind(component, view, R.layout.fragment_introdashboard);
  }
}
