/*
 * Builds the store category row binding over a root LinearLayout, with no variables or observable
 * fields. A static SparseIntArray assigns each of nine view ids a slot from 1 to 9. mapBindings
 * fills a ten-slot array from the view tree, and the private constructor casts the slots into the
 * parent's fields. It then keeps slot 0 as the root, tags it and marks the binding dirty.
 * executeBindings only clears the dirty flag.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * This binding only exposes views. There are no variables or observable fields.
 */
public class FragmentStoreCateogoryRowBindingImpl extends FragmentStoreCateogoryRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below names its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_brand_title, 1);
        sViewsWithIds.put(R.id.layout_item, 2);
        sViewsWithIds.put(R.id.img_cover, 3);
        sViewsWithIds.put(R.id.tv_category, 4);
        sViewsWithIds.put(R.id.tv_category_detail, 5);
        sViewsWithIds.put(R.id.btn_favourite, 6);
        sViewsWithIds.put(R.id.image_favourite, 7);
        sViewsWithIds.put(R.id.tv_favourite, 8);
        // Slot numbers follow layout position, not field order; the constructor below must read
        // the same numbers.
        sViewsWithIds.put(R.id.ln_saparate, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set until the first executeBindings, so a binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentStoreCateogoryRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the root at slot 0 plus nine ids; R.id.ln_saparate maps to slot 9, the
        // highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStoreCateogoryRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, so slots are read out of
        // sequence. btnFavourite comes first from slot 6, then imageFavourite from 7, imgCover
        // from 3, layoutItem from 2, and so on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root, filled by mapBindings without an entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 with 1 and requests a rebind; hasPendingBindings stays true
        // until executeBindings sets the flag to 0.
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
        boolean variableSet = true;
            // Ignores the id and value and returns true whatever is passed.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so resetting the flag under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
