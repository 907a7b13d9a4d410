/*
 * Exposes the two named views of fragment_promotion_list_item, a FlowLayout and a RecyclerView, as
 * public final fields of a typed binding. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal, while bind wraps a tree already inflated from this layout. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * @Deprecated ones. FragmentPromotionListItemBindingImpl pulls both views out of its mapped
 * bindings array and hands them to the protected constructor in this order.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Gives typed access to the views of fragment_promotion_list_item.
 */
public abstract class FragmentPromotionListItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.evtevan.flowlayout.FlowLayout flowLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewList;
    /**
     * The views are assigned once and are final, so a binding points at the same view objects for
     * its whole life; callers must pass the FlowLayout first and the RecyclerView second.
     */
    protected FragmentPromotionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evtevan.flowlayout.FlowLayout flowLayout, androidx.recyclerview.widget.RecyclerView recyclerViewList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.recyclerViewList = recyclerViewList;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentPromotionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPromotionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only lends
        // layout parameters.
        return (FragmentPromotionListItemBinding)androidx.databinding.ViewDataBinding.<FragmentPromotionListItemBinding>inflateInternal(inflater, R.layout.fragment_promotion_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPromotionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPromotionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent, so the tree comes back detached and the caller must add its root view to
        // a container.
        return (FragmentPromotionListItemBinding)androidx.databinding.ViewDataBinding.<FragmentPromotionListItemBinding>inflateInternal(inflater, R.layout.fragment_promotion_list_item, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_promotion_list_item inflation.
     */
    public static FragmentPromotionListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPromotionListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed so the library builds the binding for this layout and not
        // another.
        return (FragmentPromotionListItemBinding)bind(bindingComponent, view, R.layout.fragment_promotion_list_item);
    }
}
