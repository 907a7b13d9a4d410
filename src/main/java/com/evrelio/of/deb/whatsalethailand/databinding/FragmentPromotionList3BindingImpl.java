/*
 * Concrete data binding for fragment_promotion_list_3: a LinearLayout root holding a
 * SmartTabLayout tab strip and a ViewPager. The public constructor maps the inflated tree into a
 * three-slot array and passes the pager and tab strip to the base class. It then untags the root
 * and marks the binding dirty. With nothing to bind, executeBindings just clears the flag.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * This binding only exposes views. There are no variables or observable fields.
 */
public class FragmentPromotionList3BindingImpl extends FragmentPromotionList3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below names its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab strip takes slot 1 and the pager slot 2. The private constructor passes them to
        // the base class pager first, because that is the order of the base constructor's
        // parameters.
        sViewsWithIds.put(R.id.viewpagertabMain, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set until the first executeBindings, so a binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentPromotionList3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, 0 for the root and 1 and 2 for the ids above. sIncludes
        // is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPromotionList3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; the casts must match the types of the views
        // at those ids.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as there are no variables. requestRebind then schedules the
                // next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are neither checked nor stored; the call reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
