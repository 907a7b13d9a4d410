/*
 * Declares a typed handle for a layout whose one exposed view is a title TextView, with static
 * inflate and bind entry points. The overloads that take no component look up DataBindingUtil's
 * default component and forward to component-taking overloads. Those overloads pass
 * fragment_what_sale_home_category_recycler_list_row's id to inflateInternal or to the base bind
 * and cast the result to this type. A concrete subclass passes the TextView and the observed-field
 * count through the protected constructor.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Gives typed access to the views of fragment_what_sale_home_category_recycler_list_row.
 */
public abstract class FragmentWhatSaleHomeCategoryRecyclerListRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView textViewTitle;
    /**
     * Stores the view once; the field is final, so it keeps pointing at the same TextView for the
     * binding's life.
     */
    protected FragmentWhatSaleHomeCategoryRecyclerListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewTitle = textViewTitle;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentWhatSaleHomeCategoryRecyclerListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, keeping the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleHomeCategoryRecyclerListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the view is added to root; with false, root only provides layout
        // params for the inflated row.
        return (FragmentWhatSaleHomeCategoryRecyclerListRowBinding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleHomeCategoryRecyclerListRowBinding>inflateInternal(inflater, R.layout.fragment_what_sale_home_category_recycler_list_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWhatSaleHomeCategoryRecyclerListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the caller must attach the returned root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleHomeCategoryRecyclerListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent with false attach flag: inflates the row detached.
        return (FragmentWhatSaleHomeCategoryRecyclerListRowBinding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleHomeCategoryRecyclerListRowBinding>inflateInternal(inflater, R.layout.fragment_what_sale_home_category_recycler_list_row, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_what_sale_home_category_recycler_list_row inflation.
     */
    public static FragmentWhatSaleHomeCategoryRecyclerListRowBinding bind(@NonNull View view) {
        // The view must come from this layout; the default component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWhatSaleHomeCategoryRecyclerListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the base result to this type; the layout id selects which binding is built.
        return (FragmentWhatSaleHomeCategoryRecyclerListRowBinding)bind(bindingComponent, view, R.layout.fragment_what_sale_home_category_recycler_list_row);
    }
}
