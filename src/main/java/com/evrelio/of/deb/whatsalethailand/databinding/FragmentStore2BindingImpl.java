/*
 * Fills the store binding's six view fields from a 6-slot array that mapBindings builds from the
 * inflated root. Slots 0 and 1 hold the DrawerLayout and the menu LinearLayout, which have no
 * entry in sViewsWithIds. Slots 2 to 5 come from the id map. The dirty flag is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

public class FragmentStore2BindingImpl extends FragmentStore2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 to 5 are mapped by id. Slots 0 and 1 are found through the tags that the
        // constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flow_layout, 2);
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    /**
     * All bits set marks the binding dirty from creation; invalidateAll then narrows it to one
     * bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentStore2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStore2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical order. For example, drawerLayout2 is slot
        // 0, flowLayout is slot 2 and menuStore is slot 1. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.evtevan.flowlayout.FlowLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[3]
            );
        // The two views found by tag have their tags cleared, so the tags are free for other use.
        this.drawerLayout2.setTag(null);
        this.menuStore.setTag(null);
        setRootTag(root);
        // Ensures the first rebind runs executeBindings.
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
        // Holds no variable; true for any id.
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
            // No expressions to evaluate, so the rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
