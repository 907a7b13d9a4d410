/*
 * Builds the privacy-terms binding from a 6-slot array that mapBindings fills by walking the
 * inflated root. Slot 0 is the root LinearLayout, kept privately, and slots 1 to 5 come from
 * sViewsWithIds. The only state is the dirty flag, which invalidateAll sets and executeBindings
 * clears, since no variables or fields are observed.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

public class FragmentSettingPrivacyTermsBindingImpl extends FragmentSettingPrivacyTermsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 1 to 5; slot 0 is the root and has no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flow_layout, 1);
        sViewsWithIds.put(R.id.scrollView1, 2);
        sViewsWithIds.put(R.id.control_view, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.imagePoint, 5);
    }

    /**
     * Root LinearLayout taken from slot 0; the parent exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as dirty before invalidateAll narrows it to
     * one bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingPrivacyTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 is the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingPrivacyTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so slots appear out of
        // sequence: control_view is slot 3, passed first. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.evtevan.flowlayout.FlowLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag from the root view, freeing it for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one pass of executeBindings on the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate; the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
