/*
 * Gives typed access to the fragment_setting_privacy_terms layout's views: a control row, a flow
 * layout, an image, a nested scroll view and a WebView. inflate and bind hand the layout id to
 * ViewDataBinding and cast the result to this abstract type. Overloads without a component
 * argument use DataBindingUtil's default component and forward to the deprecated overloads that
 * accept one. The constructor only stores the views it is given.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

public abstract class FragmentSettingPrivacyTermsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout controlView;
    @NonNull
    public final com.evtevan.flowlayout.FlowLayout flowLayout;
    @NonNull
    public final android.widget.ImageView imagePoint;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView1;
    @NonNull
    public final android.webkit.WebView webView;
    /**
     * The parameters are in alphabetical order of field name, not in the order the views appear in
     * the layout. Subclasses must pass each view in its matching position.
     */
    protected FragmentSettingPrivacyTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout controlView, com.evtevan.flowlayout.FlowLayout flowLayout, android.widget.ImageView imagePoint, androidx.core.widget.NestedScrollView scrollView1, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlView = controlView;
        this.flowLayout = flowLayout;
        this.imagePoint = imagePoint;
        this.scrollView1 = scrollView1;
        this.webView = webView;
    }
    @NonNull
    public static FragmentSettingPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal producing a binding of this type for
        // R.layout.fragment_setting_privacy_terms.
        return (FragmentSettingPrivacyTermsBinding)androidx.databinding.ViewDataBinding.<FragmentSettingPrivacyTermsBinding>inflateInternal(inflater, R.layout.fragment_setting_privacy_terms, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false yields a detached tree without parent layout params.
        return (FragmentSettingPrivacyTermsBinding)androidx.databinding.ViewDataBinding.<FragmentSettingPrivacyTermsBinding>inflateInternal(inflater, R.layout.fragment_setting_privacy_terms, null, false, bindingComponent);
    }

    /**
     * Binds to an existing view rather than inflating. The view should be this layout's root.
     */
    public static FragmentSettingPrivacyTermsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingPrivacyTermsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for this layout id through the shared bind path and casts the
        // result.
        return (FragmentSettingPrivacyTermsBinding)bind(bindingComponent, view, R.layout.fragment_setting_privacy_terms);
    }
}
