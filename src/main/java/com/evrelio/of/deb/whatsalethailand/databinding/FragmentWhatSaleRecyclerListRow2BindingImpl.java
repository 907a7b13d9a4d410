/*
 * Exposes six id'd views of one inflated row and tracks whether a rebind is pending. The
 * constructor maps the view tree into seven slots and casts each slot into the parent constructor
 * in that constructor's parameter order. It then tags the LinearLayout root with this binding and
 * marks it dirty. mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * This binding only exposes views. There are no variables or observable fields.
 */
public class FragmentWhatSaleRecyclerListRow2BindingImpl extends FragmentWhatSaleRecyclerListRow2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below names its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemListContain, 1);
        sViewsWithIds.put(R.id.image_view_cover, 2);
        sViewsWithIds.put(R.id.img_brand, 3);
        sViewsWithIds.put(R.id.text_view_title, 4);
        sViewsWithIds.put(R.id.text_view_datetime, 5);
        sViewsWithIds.put(R.id.text_view_description, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set until the first executeBindings, so a binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentWhatSaleRecyclerListRow2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root plus the six ids mapped to 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWhatSaleRecyclerListRow2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is by parent parameter, not by slot. Slot 2 (image_view_cover) comes first,
        // slot 1 (itemListContain) third, and slot 4 (text_view_title) last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 1; it stays nonzero until
                // executeBindings runs.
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
        // Reports success for every id and stores nothing.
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
            // Only resets the pending flag; the six views are not written.
            mDirtyFlags = 0;
        }
    }
}
