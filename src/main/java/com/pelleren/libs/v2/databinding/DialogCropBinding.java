/*
 * Inflates or binds the dialog_crop layout through data binding. Each public overload fills in the
 * default component from DataBindingUtil and hands off to a deprecated overload, which calls
 * inflateInternal or bind on ViewDataBinding with R.layout.dialog_crop and casts the result to
 * this type.
 */
package com.pelleren.libs.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelleren.libs.v2.R;

/**
 * Binding for dialog_crop. CropDialog finds its views itself, so there are no fields.
 */
public abstract class DialogCropBinding extends androidx.databinding.ViewDataBinding {
    protected DialogCropBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout is inflated against root for its layout params and added to root only when
        // attachToRoot is true.
        return (DialogCropBinding)androidx.databinding.ViewDataBinding.<DialogCropBinding>inflateInternal(inflater, R.layout.dialog_crop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attach, the returned root is detached and its own layout params
        // are not resolved against a parent.
        return (DialogCropBinding)androidx.databinding.ViewDataBinding.<DialogCropBinding>inflateInternal(inflater, R.layout.dialog_crop, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a dialog_crop inflation.
     */
    public static DialogCropBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCropBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Maps an existing view tree instead of inflating one; the cast holds because the layout
        // id selects this binding class.
        return (DialogCropBinding)bind(bindingComponent, view, R.layout.dialog_crop);
    }
}
