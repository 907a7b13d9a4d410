/*
 * Creates the fragment_interest binding. mapBindings collects the views into six slots, and the
 * private constructor reorders them into the parent's parameter list. Here the root view is the
 * FlowLayout itself, held in slot 0, so no separate root field is kept. With no variables or
 * observed fields, executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public class FragmentInterestBindingImpl extends FragmentInterestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 come from these ids. Slot 0 is left for the root, which mapBindings finds
        // by its tag.
        sViewsWithIds.put(R.id.welcome_fragment, 1);
        sViewsWithIds.put(R.id.content_interest, 2);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.tv_category_count, 4);
        sViewsWithIds.put(R.id.recycler_view_interested_list, 5);
    }

    public FragmentInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at 0 and the five indexed ids. A count lower than 6 would leave
        // slot 5 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order and slot order differ. For example, contentInterest is the first
        // view argument but is read from slot 2, and flowLayout is the second but is read from
        // slot 0.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (FlowLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        // The root is the FlowLayout, so the tag that located it is cleared through its public
        // field.
        this.flowLayout.setTag(null);
        setRootTag(root);
        // Sets dirty bit 1 and schedules a rebind, after the field initializer has set every bit.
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
        // The layout declares no variables, so nothing is stored for any variableId.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
