/*
 * Wraps the activity_test layout, whose root is a DrawerLayout and which includes a second layout
 * held as the nested binding icn. The constructor stores both views and registers icn as a
 * contained binding, so rebind requests from icn go through this binding. The static inflate and
 * bind overloads all resolve against R.layout.activity_test.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evrelio.of.deb.whatsalethailand.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final IncludeListViewpagerBinding icn;

  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, IncludeListViewpagerBinding icn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.icn = icn;
    // Must come after icn is assigned; registering makes icn pass its rebind requests up to this
    // binding instead of scheduling its own.
    setContainedBinding(this.icn);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated DrawerLayout is added to root.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_test.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
