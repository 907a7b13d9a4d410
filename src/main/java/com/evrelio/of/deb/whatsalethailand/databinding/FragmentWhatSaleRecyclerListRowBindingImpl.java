/*
 * Exposes fifteen id'd views of one inflated row and tracks whether a rebind is pending. The
 * constructor maps the view tree into sixteen slots, passes each slot to the parent constructor in
 * that constructor's alphabetical parameter order, and tags the LinearLayout root with this
 * binding. It then marks the binding dirty. mDirtyFlags is the only state: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * writing any view.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * This binding only exposes views. There are no variables or observable fields.
 */
public class FragmentWhatSaleRecyclerListRowBindingImpl extends FragmentWhatSaleRecyclerListRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below names its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order given here, not the parent's parameter order; the constructor
        // below maps between the two.
        sViewsWithIds.put(R.id.content_header, 1);
        sViewsWithIds.put(R.id.text_view_header, 2);
        sViewsWithIds.put(R.id.text_view_view_all, 3);
        sViewsWithIds.put(R.id.itemListContain, 4);
        sViewsWithIds.put(R.id.image_view_cover, 5);
        sViewsWithIds.put(R.id.text_view_title, 6);
        sViewsWithIds.put(R.id.text_view_datetime, 7);
        sViewsWithIds.put(R.id.content_location, 8);
        sViewsWithIds.put(R.id.text_view_description, 9);
        sViewsWithIds.put(R.id.native_ad_container, 10);
        sViewsWithIds.put(R.id.implement_ads_container, 11);
        sViewsWithIds.put(R.id.implement_image_view_cover, 12);
        sViewsWithIds.put(R.id.implement_ads_text_view_title, 13);
        sViewsWithIds.put(R.id.implement_text_view_brand, 14);
        sViewsWithIds.put(R.id.implement_ads_text_view_description, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set until the first executeBindings, so a binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentWhatSaleRecyclerListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 for the root plus the fifteen ids mapped to 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentWhatSaleRecyclerListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is by parent parameter. Slot 1 (content_header) goes first, slot 8
        // (content_location) second, slot 5 (image_view_cover) third, and slot 3
        // (text_view_view_all) last. Each cast fails at construction if the view in that slot has
        // another type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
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
                // Bit 1 replaces the all-ones start value; any nonzero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class instead of running it here.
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
        // Reports success for any id while storing nothing.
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
            // Clears the flag under the same lock hasPendingBindings uses; none of the fifteen
            // views is touched.
            mDirtyFlags = 0;
        }
    }
}
