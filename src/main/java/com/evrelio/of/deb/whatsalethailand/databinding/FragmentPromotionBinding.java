/*
 * Gives typed access to two views of the fragment_promotion layout: a FlowLayout and a ViewPager
 * named vpMain. The static inflate methods build a tree from that layout, and the bind methods
 * wrap a tree already inflated from it. Both paths pass the fragment_promotion layout id to
 * ViewDataBinding, which creates the concrete subclass and hands the found views to the protected
 * constructor.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public abstract class FragmentPromotionBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ViewPager vpMain;

  /**
   * Only a subclass calls this, after it has found both views. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected FragmentPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, ViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.vpMain = vpMain;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and leaves root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout parameters, and attachToRoot also adds the new tree to it.
    return ViewDataBinding.<FragmentPromotionBinding>inflateInternal(inflater, R.layout.fragment_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned tree is detached, so the caller adds
    // binding.getRoot() to a container.
    return ViewDataBinding.<FragmentPromotionBinding>inflateInternal(inflater, R.layout.fragment_promotion, null, false, component);
  }

  public static FragmentPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the cast narrows it to this
    // class.
    return (FragmentPromotionBinding)bind(component, view, R.layout.fragment_promotion);
  }
}
