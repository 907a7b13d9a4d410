/*
 * Concrete binding for the promotion list row. The static table maps twelve view ids to slots 1
 * through 12, and mapBindings fills a thirteen-slot array from the inflated row. The private
 * constructor casts each slot to its view type and hands it to the parent. The row has no layout
 * variables, so a rebind only clears mDirtyFlags.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * This binding only exposes views. There are no variables or observable fields.
 */
public class FragmentWhatSaleRecyclerPromotionListRowBindingImpl extends FragmentWhatSaleRecyclerPromotionListRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below names its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order the ids are listed here, with slot 0 kept for the root.
        sViewsWithIds.put(R.id.itemListContain, 1);
        sViewsWithIds.put(R.id.image_view_cover, 2);
        sViewsWithIds.put(R.id.image_view_agency, 3);
        sViewsWithIds.put(R.id.text_view_title, 4);
        sViewsWithIds.put(R.id.text_view_datetime, 5);
        sViewsWithIds.put(R.id.text_view_description, 6);
        // The two ad groups take slots 7 to 12: native_ad_container at 7, then
        // implement_ads_container at 8 with its four child views at 9 to 12.
        sViewsWithIds.put(R.id.native_ad_container, 7);
        sViewsWithIds.put(R.id.implement_ads_container, 8);
        sViewsWithIds.put(R.id.implement_image_view_cover, 9);
        sViewsWithIds.put(R.id.implement_ads_text_view_title, 10);
        sViewsWithIds.put(R.id.implement_text_view_brand, 11);
        sViewsWithIds.put(R.id.implement_ads_text_view_description, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set until the first executeBindings, so a binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentWhatSaleRecyclerPromotionListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 = 1 root + 12 mapped ids. A smaller count would leave a mapped id with no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWhatSaleRecyclerPromotionListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so slot 3 (image_view_agency) goes first
        // and slot 4 (text_view_title) last. Each cast must match the view's type in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is slot 0. Its tag is cleared before setRootTag ties this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the shared lock ends the pending state; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
