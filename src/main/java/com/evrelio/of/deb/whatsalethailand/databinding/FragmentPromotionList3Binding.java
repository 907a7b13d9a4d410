/*
 * Base binding class for fragment_promotion_list_3. It holds the tab strip and its pager as final
 * fields and offers static factories. Each inflate or bind form that takes no component fills in
 * DataBindingUtil's default component and delegates to the deprecated form, which goes through
 * ViewDataBinding. A subclass such as FragmentPromotionList3BindingImpl passes the mapped views in
 * through the protected constructor.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Gives typed access to the views of fragment_promotion_list_3: the tab strip and its pager.
 */
public abstract class FragmentPromotionList3Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
    @NonNull
    public final com.ogaclejapan.smarttablayout.SmartTabLayout viewpagertabMain;
    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already cast from the mapped array, pager first, then tab strip.
     */
    protected FragmentPromotionList3Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager viewpager, com.ogaclejapan.smarttablayout.SmartTabLayout viewpagertabMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewpager = viewpager;
        this.viewpagertabMain = viewpagertabMain;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentPromotionList3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPromotionList3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is the binding for the newly inflated root. With attachToRoot false, the root
        // ViewGroup only supplies layout parameters.
        return (FragmentPromotionList3Binding)androidx.databinding.ViewDataBinding.<FragmentPromotionList3Binding>inflateInternal(inflater, R.layout.fragment_promotion_list_3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPromotionList3Binding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates with no parent and does not attach the view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPromotionList3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attaching, the caller must add the returned root view itself.
        return (FragmentPromotionList3Binding)androidx.databinding.ViewDataBinding.<FragmentPromotionList3Binding>inflateInternal(inflater, R.layout.fragment_promotion_list_3, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_promotion_list_3 inflation.
     */
    public static FragmentPromotionList3Binding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPromotionList3Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for this layout id on the given view and casts it to this type.
        return (FragmentPromotionList3Binding)bind(bindingComponent, view, R.layout.fragment_promotion_list_3);
    }
}
