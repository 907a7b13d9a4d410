/*
 * Gives typed access to the fragment_store layout's flow layout, swipe-refresh container, recycler
 * list and MaterialSpinner. Every inflate and bind overload routes through ViewDataBinding with
 * this layout id and casts the result to this abstract type. Forms without a component argument
 * use DataBindingUtil's default component and forward to the deprecated forms. The constructor
 * stores each view once in a final field.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

public abstract class FragmentStoreBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.evtevan.flowlayout.FlowLayout flowLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.jaredrummler.materialspinner.MaterialSpinner spinner;
    /**
     * The parameters are ordered by field name, not by slot, so a subclass must match each view to
     * its parameter.
     */
    protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evtevan.flowlayout.FlowLayout flowLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.jaredrummler.materialspinner.MaterialSpinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }
    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning a binding of this type for
        // R.layout.fragment_store.
        return (FragmentStoreBinding)androidx.databinding.ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false leaves the tree detached, with no parent layout params.
        return (FragmentStoreBinding)androidx.databinding.ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, bindingComponent);
    }

    /**
     * Binds an existing view that should be this layout's root, instead of inflating a new one.
     */
    public static FragmentStoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for this layout id through the shared bind path and casts it.
        return (FragmentStoreBinding)bind(bindingComponent, view, R.layout.fragment_store);
    }
}
