/*
 * Gives typed access to thirteen named views of fragment_request_help as public final fields.
 * Among them are an ImageButton, a TextView, four LinearLayouts, an EditText, an ImageView, a
 * SwipeRefreshLayout, a ProgressView and two RecyclerViews. The inflate overloads create a tree
 * with ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from this layout.
 * Each overload without a component fills in DataBindingUtil's default component before forwarding
 * to the @Deprecated overload that takes it. A subclass passes the views to the protected
 * constructor, which only stores them.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Holds the views of fragment_request_help. The root FlowLayout is exposed as flowLayout.
 */
public abstract class FragmentRequestHelpBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnAddPicture;
    @NonNull
    public final android.widget.TextView btnPost;
    @NonNull
    public final android.widget.LinearLayout contentCancel;
    @NonNull
    public final android.widget.LinearLayout contentImagePost;
    @NonNull
    public final android.widget.LinearLayout contentPick;
    @NonNull
    public final android.widget.LinearLayout contentPost;
    @NonNull
    public final android.widget.EditText edtTextComment;
    @NonNull
    public final com.evtevan.flowlayout.FlowLayout flowLayout;
    @NonNull
    public final android.widget.ImageView imagePost;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    public final com.rey.material.widget.ProgressView progressPvLinearDeterminate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerItemBelow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Parameters follow the field names in alphabetical order, from btnAddPicture to recyclerView,
     * and a subclass must pass views in exactly that order. The four LinearLayouts share a type,
     * and so do the two RecyclerViews. Swapping two of the same type still compiles and casts, but
     * leaves a field pointing at the wrong view. For example, passing recyclerView's view as
     * recyclerItemBelow gives no error and wires the lists backwards.
     */
    protected FragmentRequestHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton btnAddPicture, android.widget.TextView btnPost, android.widget.LinearLayout contentCancel, android.widget.LinearLayout contentImagePost, android.widget.LinearLayout contentPick, android.widget.LinearLayout contentPost, android.widget.EditText edtTextComment, com.evtevan.flowlayout.FlowLayout flowLayout, android.widget.ImageView imagePost, androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout, com.rey.material.widget.ProgressView progressPvLinearDeterminate, androidx.recyclerview.widget.RecyclerView recyclerItemBelow, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddPicture = btnAddPicture;
        this.btnPost = btnPost;
        this.contentCancel = contentCancel;
        this.contentImagePost = contentImagePost;
        this.contentPick = contentPick;
        this.contentPost = contentPost;
        this.edtTextComment = edtTextComment;
        this.flowLayout = flowLayout;
        this.imagePost = imagePost;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.progressPvLinearDeterminate = progressPvLinearDeterminate;
        this.recyclerItemBelow = recyclerItemBelow;
        this.recyclerView = recyclerView;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentRequestHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRequestHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the tree is added to root; when false, root only supplies
        // layout parameters.
        return (FragmentRequestHelpBinding)androidx.databinding.ViewDataBinding.<FragmentRequestHelpBinding>inflateInternal(inflater, R.layout.fragment_request_help, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRequestHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRequestHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is detached and must be added to a
        // container by the caller.
        return (FragmentRequestHelpBinding)androidx.databinding.ViewDataBinding.<FragmentRequestHelpBinding>inflateInternal(inflater, R.layout.fragment_request_help, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_request_help inflation.
     */
    public static FragmentRequestHelpBinding bind(@NonNull View view) {
        // Uses the default component, the same one the plain inflate overloads use.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRequestHelpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id makes the library build the binding for fragment_request_help; the result
        // is cast to this type.
        return (FragmentRequestHelpBinding)bind(bindingComponent, view, R.layout.fragment_request_help);
    }
}
