/*
 * Gives typed access to the three named views of fragment_purchase: a FlowLayout, a
 * SwipeRefreshLayout and a RecyclerView. inflate creates a new tree through
 * ViewDataBinding.inflateInternal and bind wraps one already inflated from this layout. Each
 * overload without a component argument looks up DataBindingUtil's default component and forwards
 * to the @Deprecated overload that takes it. FragmentPurchaseBindingImpl reads the views from its
 * bindings array and passes them to the protected constructor.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Gives typed access to the views of fragment_purchase.
 */
public abstract class FragmentPurchaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.evtevan.flowlayout.FlowLayout flowLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Arguments must come in the order flowLayout, mSwipeRefreshLayout, recyclerView. The three
     * types differ, so a swapped pair fails at the casts in the subclass rather than silently
     * miswiring.
     */
    protected FragmentPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evtevan.flowlayout.FlowLayout flowLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return (FragmentPurchaseBinding)androidx.databinding.ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree that the caller must place
        // in a container.
        return (FragmentPurchaseBinding)androidx.databinding.ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_purchase inflation.
     */
    public static FragmentPurchaseBinding bind(@NonNull View view) {
        // Delegates with the default component, the same component the plain inflate overloads
        // use.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPurchaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding the library builds for the given root.
        return (FragmentPurchaseBinding)bind(bindingComponent, view, R.layout.fragment_purchase);
    }
}
