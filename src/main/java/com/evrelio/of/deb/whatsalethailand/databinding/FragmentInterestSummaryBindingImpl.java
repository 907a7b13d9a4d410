/*
 * Builds the fragment_interest_summary binding. mapBindings collects the layout's views into nine
 * slots, and the private constructor casts them and passes them to the parent in field order. The
 * FlowLayout is the root and sits in slot 0. The layout declares no variables or observed fields,
 * so each rebind just clears a single dirty bit after invalidateAll sets it, and
 * hasPendingBindings reads that bit under the same lock.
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
import com.evrelio.of.deb.whatsalethailand.control.CustomEditText;

public class FragmentInterestSummaryBindingImpl extends FragmentInterestSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These eight ids fill slots 1 to 8, and slot 0 is the root found through its tag. Adding
        // a view with an id means adding a slot here and raising the count in the constructor.
        sViewsWithIds.put(R.id.welcome_fragment, 1);
        sViewsWithIds.put(R.id.content_interest, 2);
        sViewsWithIds.put(R.id.content_following, 3);
        sViewsWithIds.put(R.id.editSearch, 4);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.tv_brands_count, 6);
        sViewsWithIds.put(R.id.recycler_view_interested_list, 7);
        sViewsWithIds.put(R.id.tv_brands_empty, 8);
    }

    public FragmentInterestSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight indexed ids, so the highest index used is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInterestSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order, not the slot order. For example, contentFollowing is
        // read from slot 3, contentInterest from slot 2, and tvBrandsEmpty from slot 8.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (CustomEditText) bindings[4]
            , (FlowLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[5]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[1]
            );
        // The FlowLayout is the root in slot 0, so the tag that located it is cleared here.
        this.flowLayout.setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags already holds all ones from its initializer. invalidateAll
        // sets it to 1 and requests the first executeBindings.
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
        // This layout declares no variables, so every variableId is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // _localFieldCount was 0, so there are no observed fields whose changes could trigger a
        // rebind.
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
