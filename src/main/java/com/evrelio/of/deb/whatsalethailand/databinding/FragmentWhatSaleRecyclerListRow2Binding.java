/*
 * Declares a typed handle for a layout exposing six views: a cover image, a brand image, a
 * container, and three text fields for datetime, description and title. Static overloads without a
 * component fetch DataBindingUtil's default component and forward to overloads that pass
 * fragment_what_sale_recycler_list_row2's id to inflateInternal or to the base bind, then cast the
 * result to this type. A concrete subclass fills all six final fields through the protected
 * constructor, in its parameter order.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Gives typed access to the views of fragment_what_sale_recycler_list_row2.
 */
public abstract class FragmentWhatSaleRecyclerListRow2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageViewCover;
    @NonNull
    public final android.widget.ImageView imgBrand;
    @NonNull
    public final android.widget.LinearLayout itemListContain;
    @NonNull
    public final android.widget.TextView textViewDatetime;
    @NonNull
    public final android.widget.TextView textViewDescription;
    @NonNull
    public final android.widget.TextView textViewTitle;
    /**
     * Parameters are in alphabetical field order. Three are TextViews, so a subclass that passes
     * them out of order still compiles but fills the wrong field.
     */
    protected FragmentWhatSaleRecyclerListRow2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageViewCover, android.widget.ImageView imgBrand, android.widget.LinearLayout itemListContain, android.widget.TextView textViewDatetime, android.widget.TextView textViewDescription, android.widget.TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCover = imageViewCover;
        this.imgBrand = imgBrand;
        this.itemListContain = itemListContain;
        this.textViewDatetime = textViewDatetime;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentWhatSaleRecyclerListRow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component and the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleRecyclerListRow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the row is added to root; with false, root only supplies layout
        // params.
        return (FragmentWhatSaleRecyclerListRow2Binding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleRecyclerListRow2Binding>inflateInternal(inflater, R.layout.fragment_what_sale_recycler_list_row2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWhatSaleRecyclerListRow2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row has no container layout params yet.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleRecyclerListRow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false attach flag leave the row detached for the caller to add.
        return (FragmentWhatSaleRecyclerListRow2Binding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleRecyclerListRow2Binding>inflateInternal(inflater, R.layout.fragment_what_sale_recycler_list_row2, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_what_sale_recycler_list_row2 inflation.
     */
    public static FragmentWhatSaleRecyclerListRow2Binding bind(@NonNull View view) {
        // The view must be the root of this layout; the default component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWhatSaleRecyclerListRow2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding built for the view; the result is cast to this type.
        return (FragmentWhatSaleRecyclerListRow2Binding)bind(bindingComponent, view, R.layout.fragment_what_sale_recycler_list_row2);
    }
}
