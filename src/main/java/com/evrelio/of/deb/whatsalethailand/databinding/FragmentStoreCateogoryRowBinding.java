/*
 * Exposes the nine named views of fragment_store_cateogory_row as public final fields of a typed
 * binding. inflate builds a new row through ViewDataBinding.inflateInternal and bind wraps a row
 * already inflated from this layout. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the @Deprecated ones.
 * FragmentStoreCateogoryRowBindingImpl reads the views from a ten-slot bindings array and passes
 * them to the protected constructor.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Gives typed access to the views of fragment_store_cateogory_row, one store category row.
 */
public abstract class FragmentStoreCateogoryRowBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Typed as a LinearLayout, not a Button, so any click handling is set on the layout itself.
     */
    @NonNull
    public final android.widget.LinearLayout btnFavourite;
    @NonNull
    public final android.widget.ImageView imageFavourite;
    @NonNull
    public final android.widget.ImageView imgCover;
    @NonNull
    public final android.widget.LinearLayout layoutItem;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View lnSaparate;
    @NonNull
    public final android.widget.TextView tvBrandTitle;
    @NonNull
    public final android.widget.TextView tvCategory;
    @NonNull
    public final android.widget.TextView tvCategoryDetail;
    @NonNull
    public final android.widget.TextView tvFavourite;
    /**
     * Views arrive in field-name order, not layout order, and the subclass must match it. imgCover
     * and imageFavourite are both ImageViews, and four parameters are TextViews. Swapping two of
     * the same type compiles and casts without error but binds the wrong view.
     */
    protected FragmentStoreCateogoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout btnFavourite, android.widget.ImageView imageFavourite, android.widget.ImageView imgCover, android.widget.LinearLayout layoutItem, android.view.View lnSaparate, android.widget.TextView tvBrandTitle, android.widget.TextView tvCategory, android.widget.TextView tvCategoryDetail, android.widget.TextView tvFavourite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFavourite = btnFavourite;
        this.imageFavourite = imageFavourite;
        this.imgCover = imgCover;
        this.layoutItem = layoutItem;
        this.lnSaparate = lnSaparate;
        this.tvBrandTitle = tvBrandTitle;
        this.tvCategory = tvCategory;
        this.tvCategoryDetail = tvCategoryDetail;
        this.tvFavourite = tvFavourite;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentStoreCateogoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreCateogoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the row to root; false only takes layout parameters from root.
        // For a list row, false lets the list container add the row itself.
        return (FragmentStoreCateogoryRowBinding)androidx.databinding.ViewDataBinding.<FragmentStoreCateogoryRowBinding>inflateInternal(inflater, R.layout.fragment_store_cateogory_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStoreCateogoryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreCateogoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the row comes back detached and without parent layout parameters.
        return (FragmentStoreCateogoryRowBinding)androidx.databinding.ViewDataBinding.<FragmentStoreCateogoryRowBinding>inflateInternal(inflater, R.layout.fragment_store_cateogory_row, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_store_cateogory_row inflation.
     */
    public static FragmentStoreCateogoryRowBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStoreCateogoryRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to build for the row's root view.
        return (FragmentStoreCateogoryRowBinding)bind(bindingComponent, view, R.layout.fragment_store_cateogory_row);
    }
}
