/*
 * Declares a typed handle for a row layout exposing fifteen views, including a header area with a
 * view-all text, an item container with cover and text fields, a native ad container, and a second
 * ad block. The no-component static overloads fetch DataBindingUtil's default component and
 * forward to overloads that pass fragment_what_sale_recycler_list_row's id to inflateInternal or
 * to the base bind, casting the result to this type. A concrete subclass supplies every view
 * through the single protected constructor, and the fields stay final after that.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Gives typed access to the views of fragment_what_sale_recycler_list_row, one promotion row with its
 * header and ad slots.
 */
public abstract class FragmentWhatSaleRecyclerListRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentHeader;
    @NonNull
    public final android.widget.LinearLayout contentLocation;
    @NonNull
    public final android.widget.ImageView imageViewCover;
    @NonNull
    public final android.widget.LinearLayout implementAdsContainer;
    @NonNull
    public final android.widget.TextView implementAdsTextViewDescription;
    @NonNull
    public final android.widget.TextView implementAdsTextViewTitle;
    @NonNull
    public final android.widget.ImageView implementImageViewCover;
    @NonNull
    public final android.widget.TextView implementTextViewBrand;
    @NonNull
    public final android.widget.LinearLayout itemListContain;
    @NonNull
    public final android.widget.LinearLayout nativeAdContainer;
    @NonNull
    public final android.widget.TextView textViewDatetime;
    @NonNull
    public final android.widget.TextView textViewDescription;
    @NonNull
    public final android.widget.TextView textViewHeader;
    @NonNull
    public final android.widget.TextView textViewTitle;
    @NonNull
    public final android.widget.TextView textViewViewAll;
    /**
     * The fifteen parameters are in alphabetical field order. Several share a type, with five
     * LinearLayouts, eight TextViews and two ImageViews, so a subclass that swaps two of the same
     * type compiles but puts the wrong view in a field.
     */
    protected FragmentWhatSaleRecyclerListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentHeader, android.widget.LinearLayout contentLocation, android.widget.ImageView imageViewCover, android.widget.LinearLayout implementAdsContainer, android.widget.TextView implementAdsTextViewDescription, android.widget.TextView implementAdsTextViewTitle, android.widget.ImageView implementImageViewCover, android.widget.TextView implementTextViewBrand, android.widget.LinearLayout itemListContain, android.widget.LinearLayout nativeAdContainer, android.widget.TextView textViewDatetime, android.widget.TextView textViewDescription, android.widget.TextView textViewHeader, android.widget.TextView textViewTitle, android.widget.TextView textViewViewAll) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once from its same-named parameter; nothing is checked for null
        // here.
        this.contentHeader = contentHeader;
        this.contentLocation = contentLocation;
        this.imageViewCover = imageViewCover;
        this.implementAdsContainer = implementAdsContainer;
        this.implementAdsTextViewDescription = implementAdsTextViewDescription;
        this.implementAdsTextViewTitle = implementAdsTextViewTitle;
        this.implementImageViewCover = implementImageViewCover;
        this.implementTextViewBrand = implementTextViewBrand;
        this.itemListContain = itemListContain;
        this.nativeAdContainer = nativeAdContainer;
        this.textViewDatetime = textViewDatetime;
        this.textViewDescription = textViewDescription;
        this.textViewHeader = textViewHeader;
        this.textViewTitle = textViewTitle;
        this.textViewViewAll = textViewViewAll;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentWhatSaleRecyclerListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, keeping the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleRecyclerListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the row is added to root; with false, root only gives layout
        // params.
        return (FragmentWhatSaleRecyclerListRowBinding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleRecyclerListRowBinding>inflateInternal(inflater, R.layout.fragment_what_sale_recycler_list_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWhatSaleRecyclerListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches the returned root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleRecyclerListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false attach flag inflate the row detached.
        return (FragmentWhatSaleRecyclerListRowBinding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleRecyclerListRowBinding>inflateInternal(inflater, R.layout.fragment_what_sale_recycler_list_row, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_what_sale_recycler_list_row inflation.
     */
    public static FragmentWhatSaleRecyclerListRowBinding bind(@NonNull View view) {
        // The view must be the root of this layout; the default component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWhatSaleRecyclerListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding built for the view; the result is cast to this type.
        return (FragmentWhatSaleRecyclerListRowBinding)bind(bindingComponent, view, R.layout.fragment_what_sale_recycler_list_row);
    }
}
