/*
 * Wires the views of a request-help layout into typed fields for the binding it extends. The
 * public constructor asks mapBindings to walk the inflated root and fill a 13-slot array, using
 * sViewsWithIds to place each view with an id at its slot. The private constructor then casts
 * those slots into the parent's view arguments. The only state is mDirtyFlags: invalidateAll sets
 * it and schedules a rebind, and executeBindings clears it.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

public class FragmentRequestHelpBindingImpl extends FragmentRequestHelpBinding  {

    /**
     * Null means the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed here; it is
        // the FlowLayout the constructor reads from bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_pv_linear_determinate, 1);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.content_post, 4);
        sViewsWithIds.put(R.id.content_image_post, 5);
        sViewsWithIds.put(R.id.imagePost, 6);
        sViewsWithIds.put(R.id.content_cancel, 7);
        sViewsWithIds.put(R.id.edtTextComment, 8);
        sViewsWithIds.put(R.id.btnAddPicture, 9);
        sViewsWithIds.put(R.id.btnPost, 10);
        sViewsWithIds.put(R.id.content_pick, 11);
        sViewsWithIds.put(R.id.recycler_item_below, 12);
    }

    /**
     * All bits set means a binding counts as dirty from the moment it exists. The constructor then
     * narrows this to a single bit through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentRequestHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 covers slots 0 to 12, so it must exceed the highest index in
        // sViewsWithIds, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRequestHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked. The casts follow the parent
        // constructor's argument order, not slot order; a type that does not match its slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (com.evtevan.flowlayout.FlowLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.rey.material.widget.ProgressView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tag mapBindings used to find this view, leaving the tag free for other use.
        this.flowLayout.setTag(null);
        setRootTag(root);
        // Starting dirty makes the next rebind run executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // write.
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
        // Stores nothing; the result is true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the flag and changes no
        // view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
