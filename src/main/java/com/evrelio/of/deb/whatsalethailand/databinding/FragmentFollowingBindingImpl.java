/*
 * Builds the concrete binding for fragment_following. It collects the layout's views into a
 * four-slot array and passes slots 1 to 3 to the parent constructor. The layout declares no
 * variables and no observed fields, so rebinding only moves a dirty flag. invalidateAll sets the
 * flag and calls requestRebind to schedule executeBindings, executeBindings clears the flag, and
 * hasPendingBindings reports whether it is still set.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public class FragmentFollowingBindingImpl extends FragmentFollowingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id is mapped to its slot in the bindings array, and mapBindings stores each
        // view it finds at that slot. These slot numbers must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.flow_layout, 1);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view_list, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentFollowingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slot 0 plus slots 1 to 3. It must be larger than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFollowingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FlowLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Slot 0 is not listed in sViewsWithIds. It holds the root RelativeLayout, which
        // mapBindings finds through its tag, and that tag is then cleared.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Java runs the mDirtyFlags initializer after super returns, so the flags are all ones at
        // this point. invalidateAll reduces them to 1 and schedules the first executeBindings.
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
        // The lock pairs with invalidateAll and hasPendingBindings, so a clear cannot interleave
        // with a concurrent set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
