/*
 * Declares a typed handle for a layout whose only exposed view is a cover image, and gives the
 * static entry points that create it. The inflate and bind overloads that take no component fetch
 * DataBindingUtil's default component. They forward to overloads that pass this layout's resource
 * id to inflateInternal or to the base bind. A concrete subclass supplies the ImageView through
 * the protected constructor and decides how many fields are observed.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Gives typed access to the views of fragment_what_sale_following_list_row, one followed-item page.
 */
public abstract class FragmentWhatSaleFollowingListRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageViewCover;
    /**
     * _localFieldCount goes to the base class as the number of observed fields; the subclass in
     * this package passes 0.
     */
    protected FragmentWhatSaleFollowingListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageViewCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCover = imageViewCover;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentWhatSaleFollowingListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the parent and attach flag are passed through
        // unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleFollowingListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passes this layout's id, so the returned binding always belongs to
        // fragment_what_sale_following_list_row. With attachToRoot true, the inflated view is
        // added to root; with false, root only supplies layout params.
        return (FragmentWhatSaleFollowingListRowBinding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleFollowingListRowBinding>inflateInternal(inflater, R.layout.fragment_what_sale_following_list_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWhatSaleFollowingListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row gets no layout params until it is added to a
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleFollowingListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false attach flag: the caller must add the returned root view itself.
        return (FragmentWhatSaleFollowingListRowBinding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleFollowingListRowBinding>inflateInternal(inflater, R.layout.fragment_what_sale_following_list_row, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_what_sale_following_list_row inflation.
     */
    public static FragmentWhatSaleFollowingListRowBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWhatSaleFollowingListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout's id so the library builds the matching binding for the view; the
        // result is cast to this abstract type.
        return (FragmentWhatSaleFollowingListRowBinding)bind(bindingComponent, view, R.layout.fragment_what_sale_following_list_row);
    }
}
