/*
 * Inflates or binds the dialog_edit_image_profile layout through data binding. The overloads
 * without a component take the default one from DataBindingUtil and pass it to the deprecated
 * overloads, which call ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_edit_image_profile and cast the result to this type.
 */
package com.pelleren.libs.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelleren.libs.v2.R;

/**
 * Binding for dialog_edit_image_profile. The layout names no views, so there are no fields.
 */
public abstract class DialogEditImageProfileBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so only subclasses construct it; the local field count goes straight to
     * ViewDataBinding.
     */
    protected DialogEditImageProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static DialogEditImageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogEditImageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params for the inflated root, and the view is added to root only
        // when attachToRoot is true.
        return (DialogEditImageProfileBinding)androidx.databinding.ViewDataBinding.<DialogEditImageProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_image_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogEditImageProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogEditImageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false for attach, so the returned view is not attached and its
        // layout params are not resolved against a parent.
        return (DialogEditImageProfileBinding)androidx.databinding.ViewDataBinding.<DialogEditImageProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_image_profile, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a dialog_edit_image_profile inflation.
     */
    public static DialogEditImageProfileBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogEditImageProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view tree that already exists rather than inflating; the layout id picks this
        // binding class, which is why the cast holds.
        return (DialogEditImageProfileBinding)bind(bindingComponent, view, R.layout.dialog_edit_image_profile);
    }
}
