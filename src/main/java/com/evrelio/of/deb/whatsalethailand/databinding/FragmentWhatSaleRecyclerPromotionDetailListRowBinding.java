/*
 * Declares a typed handle for a row layout exposing five views: an agency image, a container, and
 * text fields for datetime, description and title. The static overloads without a component fetch
 * DataBindingUtil's default component and forward to overloads that pass
 * fragment_what_sale_recycler_promotion_detail_list_row's id to inflateInternal or to the base
 * bind, casting the result to this type. A concrete subclass supplies the views and the
 * observed-field count through the protected constructor.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Gives typed access to the views of fragment_what_sale_recycler_promotion_detail_list_row.
 */
public abstract class FragmentWhatSaleRecyclerPromotionDetailListRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageViewAgency;
    @NonNull
    public final android.widget.LinearLayout itemListContain;
    @NonNull
    public final android.widget.TextView textViewDatetime;
    @NonNull
    public final android.widget.TextView textViewDescription;
    @NonNull
    public final android.widget.TextView textViewTitle;
    /**
     * Parameters are in alphabetical field order. Three are TextViews, so passing them out of
     * order compiles but fills the wrong fields.
     */
    protected FragmentWhatSaleRecyclerPromotionDetailListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageViewAgency, android.widget.LinearLayout itemListContain, android.widget.TextView textViewDatetime, android.widget.TextView textViewDescription, android.widget.TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is set once here and keeps the same view for the binding's life.
        this.imageViewAgency = imageViewAgency;
        this.itemListContain = itemListContain;
        this.textViewDatetime = textViewDatetime;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentWhatSaleRecyclerPromotionDetailListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component and the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleRecyclerPromotionDetailListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the row is added to root; with false, root only supplies layout
        // params.
        return (FragmentWhatSaleRecyclerPromotionDetailListRowBinding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleRecyclerPromotionDetailListRowBinding>inflateInternal(inflater, R.layout.fragment_what_sale_recycler_promotion_detail_list_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWhatSaleRecyclerPromotionDetailListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleRecyclerPromotionDetailListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false attach flag inflate the row detached.
        return (FragmentWhatSaleRecyclerPromotionDetailListRowBinding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleRecyclerPromotionDetailListRowBinding>inflateInternal(inflater, R.layout.fragment_what_sale_recycler_promotion_detail_list_row, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_what_sale_recycler_promotion_detail_list_row inflation.
     */
    public static FragmentWhatSaleRecyclerPromotionDetailListRowBinding bind(@NonNull View view) {
        // The view must be the root of this layout; the default component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWhatSaleRecyclerPromotionDetailListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding built for the view; the base result is cast to this
        // type.
        return (FragmentWhatSaleRecyclerPromotionDetailListRowBinding)bind(bindingComponent, view, R.layout.fragment_what_sale_recycler_promotion_detail_list_row);
    }
}
