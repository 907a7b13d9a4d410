/*
 * Fills the store binding's four view fields from a 4-slot array that mapBindings builds from the
 * inflated root. The root FlowLayout sits at slot 0, and slots 1 to 3 come from sViewsWithIds. No
 * variables or fields are observed, so the only state is the dirty flag, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

public class FragmentStoreBindingImpl extends FragmentStoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids take slots 1 to 3; the root FlowLayout at slot 0 is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    /**
     * Every bit set means dirty from creation, until invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so spinner from slot 1 comes last.
        // The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (com.evtevan.flowlayout.FlowLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[1]
            );
        // Clears the root's marker tag, freeing the tag for other use.
        this.flowLayout.setTag(null);
        setRootTag(root);
        // Guarantees one executeBindings pass on the next rebind.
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
        // Keeps nothing; returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate, so only the flag is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
