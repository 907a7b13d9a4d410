/*
 * Creates the fragment_introdashboard binding. mapBindings fills a four-slot array, and slots 1 to
 * 3 become the parent's fields, while slot 0 holds a root RelativeLayout that is kept privately.
 * The layout declares no variables or observed fields, so executeBindings only clears the dirty
 * bit that invalidateAll sets and then schedules.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrelio.of.deb.whatsalethailand.R;

public class FragmentIntrodashboardBindingImpl extends FragmentIntrodashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids take slots 1 to 3, and slot 0 is left for the root, which is found through its
        // tag.
        sViewsWithIds.put(R.id.lnContainDashboard, 1);
        sViewsWithIds.put(R.id.recycler_view_dashboard, 2);
        sViewsWithIds.put(R.id.layoutSignIn, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentIntrodashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 must be larger than the highest slot, 3, listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentIntrodashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layoutSignIn is the first argument but comes from slot 3, because the argument order
        // follows the field declarations.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The root RelativeLayout has no id entry, so it is kept in this private field from slot 0
        // and its locating tag is cleared.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones flags from the field initializer with 1 and schedules the first
        // executeBindings.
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
            // The layout declares no variables, so the call stores nothing and its arguments are
            // ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, because this layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
