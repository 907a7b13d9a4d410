/*
 * Inflates the fragment_promotion_list layout, or wraps a view tree already inflated from it, and
 * returns it as a typed binding object. There are two paths: inflate builds a new tree through
 * ViewDataBinding.inflateInternal, and bind attaches a binding to an existing root. The overloads
 * without a component argument fill in DataBindingUtil's default component. They then forward to
 * the @Deprecated overloads, which take the component explicitly. FragmentPromotionListBindingImpl
 * supplies the concrete wiring of the root view.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Binding for fragment_promotion_list. The layout names no views, so there are no fields.
 */
public abstract class FragmentPromotionListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Passes the component, root view and count of observed local fields straight to
     * ViewDataBinding; with no named views there is nothing else to store.
     */
    protected FragmentPromotionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentPromotionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPromotionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the new tree is added to root; when false, root only lends
        // layout parameters and may be null.
        return (FragmentPromotionListBinding)androidx.databinding.ViewDataBinding.<FragmentPromotionListBinding>inflateInternal(inflater, R.layout.fragment_promotion_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPromotionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPromotionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the tree comes back detached and the caller has to add its
        // root view to a container.
        return (FragmentPromotionListBinding)androidx.databinding.ViewDataBinding.<FragmentPromotionListBinding>inflateInternal(inflater, R.layout.fragment_promotion_list, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_promotion_list inflation.
     */
    public static FragmentPromotionListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPromotionListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to build for this view; the result is cast
        // to this type.
        return (FragmentPromotionListBinding)bind(bindingComponent, view, R.layout.fragment_promotion_list);
    }
}
