/*
 * Exposes the fragment_store2 layout's views as final fields: a drawer, a flow layout, a
 * swipe-refresh container, a menu LinearLayout, a recycler list and a MaterialSpinner. The static
 * inflate and bind methods pass this layout id to ViewDataBinding and cast what it returns to this
 * abstract type. Overloads that omit the component use DataBindingUtil's default one and forward
 * to the deprecated overloads that take it.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

public abstract class FragmentStore2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout2;
    @NonNull
    public final com.evtevan.flowlayout.FlowLayout flowLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    public final android.widget.LinearLayout menuStore;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.jaredrummler.materialspinner.MaterialSpinner spinner;
    /**
     * The view parameters come in alphabetical order of field name, which differs from the
     * layout's slot order. The subclass constructor has to pair each slot with its parameter.
     */
    protected FragmentStore2Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout drawerLayout2, com.evtevan.flowlayout.FlowLayout flowLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout, android.widget.LinearLayout menuStore, androidx.recyclerview.widget.RecyclerView recyclerView, com.jaredrummler.materialspinner.MaterialSpinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout2 = drawerLayout2;
        this.flowLayout = flowLayout;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.menuStore = menuStore;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }
    @NonNull
    public static FragmentStore2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStore2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when inflateInternal builds a binding of this type for
        // R.layout.fragment_store2.
        return (FragmentStore2Binding)androidx.databinding.ViewDataBinding.<FragmentStore2Binding>inflateInternal(inflater, R.layout.fragment_store2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStore2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStore2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached tree without parent layout params.
        return (FragmentStore2Binding)androidx.databinding.ViewDataBinding.<FragmentStore2Binding>inflateInternal(inflater, R.layout.fragment_store2, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view, which should be the root of this layout.
     */
    public static FragmentStore2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStore2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for this layout id through the shared bind path and casts it.
        return (FragmentStore2Binding)bind(bindingComponent, view, R.layout.fragment_store2);
    }
}
