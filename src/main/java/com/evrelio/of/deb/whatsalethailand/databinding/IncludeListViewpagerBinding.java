/*
 * Typed entry point for the include_list_viewpager layout. The inflate overloads go through
 * ViewDataBinding.inflateInternal, and the bind overloads through bind, each with
 * R.layout.include_list_viewpager. The short forms only add DataBindingUtil's default component.
 * Each result is cast on the assumption that the library returns this type for that layout id. No
 * view fields are declared.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Binding for include_list_viewpager, included by activity_test. The layout names no views, so there
 * are no fields.
 */
public abstract class IncludeListViewpagerBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The subclass passes 0 local fields, since nothing in the layout is observed.
     */
    protected IncludeListViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static IncludeListViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeListViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the view is added to root. Otherwise root, if non-null, only
        // supplies layout parameters.
        return (IncludeListViewpagerBinding)androidx.databinding.ViewDataBinding.<IncludeListViewpagerBinding>inflateInternal(inflater, R.layout.include_list_viewpager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeListViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the parentless form.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeListViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false leave the root without container layout parameters.
        return (IncludeListViewpagerBinding)androidx.databinding.ViewDataBinding.<IncludeListViewpagerBinding>inflateInternal(inflater, R.layout.include_list_viewpager, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a include_list_viewpager inflation.
     */
    public static IncludeListViewpagerBinding bind(@NonNull View view) {
        // Adds the default component and delegates.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeListViewpagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding for this view; the cast assumes it matches this type.
        return (IncludeListViewpagerBinding)bind(bindingComponent, view, R.layout.include_list_viewpager);
    }
}
