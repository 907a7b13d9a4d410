/*
 * Typed entry point for the promotion list layout. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_what_sale_recycler_promotion_list. The shorter overloads only add
 * DataBindingUtil's default component before delegating. The cast on each result assumes the
 * library returns a binding of this type for that layout id. The class adds no view fields.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Binding for fragment_what_sale_recycler_promotion_list. The layout names no views, so there are no
 * fields.
 */
public abstract class FragmentWhatSaleRecyclerPromotionListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The subclass passes 0 local fields, because nothing in this layout is observed.
     */
    protected FragmentWhatSaleRecyclerPromotionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentWhatSaleRecyclerPromotionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both paths inflate
        // the same way.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleRecyclerPromotionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters, and a null root supplies none.
        return (FragmentWhatSaleRecyclerPromotionListBinding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleRecyclerPromotionListBinding>inflateInternal(inflater, R.layout.fragment_what_sale_recycler_promotion_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWhatSaleRecyclerPromotionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument form below, which inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleRecyclerPromotionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the root view gets no layout parameters from a
        // container until a caller adds it somewhere.
        return (FragmentWhatSaleRecyclerPromotionListBinding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleRecyclerPromotionListBinding>inflateInternal(inflater, R.layout.fragment_what_sale_recycler_promotion_list, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_what_sale_recycler_promotion_list inflation.
     */
    public static FragmentWhatSaleRecyclerPromotionListBinding bind(@NonNull View view) {
        // Adds the default component and delegates to the two-argument bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWhatSaleRecyclerPromotionListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library choose the binding for this view; the cast assumes that
        // choice is this type.
        return (FragmentWhatSaleRecyclerPromotionListBinding)bind(bindingComponent, view, R.layout.fragment_what_sale_recycler_promotion_list);
    }
}
