/*
 * Exposes the fragment_search_recycler layout's views as typed final fields: a flow layout, a
 * swipe-refresh container and a recycler list. Every inflate overload and bind goes through
 * ViewDataBinding with that layout id, and the result is cast to this abstract type. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * forms that take one.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

public abstract class FragmentSearchRecyclerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.evtevan.flowlayout.FlowLayout flowLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewList;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
     * view argument is stored once in a final field and never reassigned.
     */
    protected FragmentSearchRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evtevan.flowlayout.FlowLayout flowLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerViewList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.recyclerViewList = recyclerViewList;
    }
    @NonNull
    public static FragmentSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if inflateInternal builds a binding of this type for
        // R.layout.fragment_search_recycler.
        return (FragmentSearchRecyclerBinding)androidx.databinding.ViewDataBinding.<FragmentSearchRecyclerBinding>inflateInternal(inflater, R.layout.fragment_search_recycler, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false leaves the inflated tree detached, without parent layout
        // params.
        return (FragmentSearchRecyclerBinding)androidx.databinding.ViewDataBinding.<FragmentSearchRecyclerBinding>inflateInternal(inflater, R.layout.fragment_search_recycler, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated instead of creating one; the view passed should be the
     * root of this layout.
     */
    public static FragmentSearchRecyclerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchRecyclerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for this layout id through the shared bind path, then casts it to
        // this type.
        return (FragmentSearchRecyclerBinding)bind(bindingComponent, view, R.layout.fragment_search_recycler);
    }
}
