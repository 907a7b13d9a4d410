/*
 * Concrete binding for fragment_brand. A static table maps eight view ids to slots 1 to 8, and
 * mapBindings fills a nine-slot array with the root RelativeLayout in slot 0. The private
 * constructor casts each slot to its view type and passes them to the parent class. Nothing is
 * bound to variables or observed, so the dirty flag only marks that an initial pass is pending:
 * invalidateAll sets it, requestRebind schedules the pass, and executeBindings clears it.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.evrelio.of.deb.whatsalethailand.R;

public class FragmentBrandBindingImpl extends FragmentBrandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no include tags.
    sIncludes = null;
    // Each slot must match the casts in the private constructor; for example R.id.spinner goes to
    // slot 2, which becomes the sixth argument, the MaterialSpinner spinner.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flow_layout, 1);
    sViewsWithIds.put(R.id.spinner, 2);
    sViewsWithIds.put(R.id.mSwipeRefreshLayout, 3);
    sViewsWithIds.put(R.id.tv_category, 4);
    sViewsWithIds.put(R.id.btn_favourite, 5);
    sViewsWithIds.put(R.id.image_favourite, 6);
    sViewsWithIds.put(R.id.tv_favourite, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentBrandBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 9 is the root in slot 0 plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentBrandBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (FlowLayout) bindings[1]
        , (ImageView) bindings[6]
        , (SwipeRefreshLayout) bindings[3]
        , (RecyclerView) bindings[8]
        , (MaterialSpinner) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's plain view tag after mapping; setRootTag then ties the root view to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1, so hasPendingBindings is true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock pairs with the clear in executeBindings so the two writes can't interleave
        // across threads.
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
    // No variables exist in this layout; any id is accepted and nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
