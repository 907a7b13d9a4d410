/*
 * Gives typed access to five named views of fragment_what_sale_following_list_row_2: two
 * ImageViews and three TextViews, held in public final fields. The inflate overloads create a row
 * through ViewDataBinding.inflateInternal, and bind wraps a row already inflated from this layout.
 * Overloads without a component look up DataBindingUtil's default component and forward to the
 * @Deprecated overloads that take one. A subclass extracts the views and hands them to the
 * protected constructor, which only stores them.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Gives typed access to the views of fragment_what_sale_following_list_row_2.
 */
public abstract class FragmentWhatSaleFollowingListRow2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageViewCover;
    @NonNull
    public final android.widget.ImageView imageViewIcon;
    @NonNull
    public final android.widget.TextView textViewDate;
    @NonNull
    public final android.widget.TextView textViewDescription;
    @NonNull
    public final android.widget.TextView textViewLocation;
    /**
     * Order is imageViewCover, imageViewIcon, textViewDate, textViewDescription, textViewLocation.
     * The two ImageViews share a type, as do the three TextViews, so swapping two of the same type
     * compiles but shows content in the wrong view.
     */
    protected FragmentWhatSaleFollowingListRow2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageViewCover, android.widget.ImageView imageViewIcon, android.widget.TextView textViewDate, android.widget.TextView textViewDescription, android.widget.TextView textViewLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCover = imageViewCover;
        this.imageViewIcon = imageViewIcon;
        this.textViewDate = textViewDate;
        this.textViewDescription = textViewDescription;
        this.textViewLocation = textViewLocation;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentWhatSaleFollowingListRow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleFollowingListRow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters, which suits rows that a list adds itself.
        return (FragmentWhatSaleFollowingListRow2Binding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleFollowingListRow2Binding>inflateInternal(inflater, R.layout.fragment_what_sale_following_list_row_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWhatSaleFollowingListRow2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleFollowingListRow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached row without parent layout parameters.
        return (FragmentWhatSaleFollowingListRow2Binding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleFollowingListRow2Binding>inflateInternal(inflater, R.layout.fragment_what_sale_following_list_row_2, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_what_sale_following_list_row_2 inflation.
     */
    public static FragmentWhatSaleFollowingListRow2Binding bind(@NonNull View view) {
        // Forwards with the default component, the same one the plain inflate overloads use.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWhatSaleFollowingListRow2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the library's result to this type after it builds the binding for the given layout
        // id.
        return (FragmentWhatSaleFollowingListRow2Binding)bind(bindingComponent, view, R.layout.fragment_what_sale_following_list_row_2);
    }
}
