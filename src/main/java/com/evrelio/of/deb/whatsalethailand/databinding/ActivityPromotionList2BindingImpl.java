/*
 * Builds the concrete binding for activity_promotion_list_2. A static table maps each view id to a
 * slot, mapBindings walks the root view and fills a nine-slot array, and the constructor hands
 * slots 1 to 8 to the parent class while keeping slot 0, the root LinearLayout. The layout binds
 * no variables or observables, so the dirty flag only records that an initial binding pass is
 * pending: invalidateAll sets it, requestRebind schedules the pass, and executeBindings clears it
 * and does nothing else.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public class ActivityPromotionList2BindingImpl extends ActivityPromotionList2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no include tags, so there are no nested bindings to build.
    sIncludes = null;
    // Slot numbers must match the casts in the private constructor; for example R.id.btn_favourite
    // goes to slot 5, which is passed first, as the ImageView btnFavourite.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentAgency, 1);
    sViewsWithIds.put(R.id.img_agency, 2);
    sViewsWithIds.put(R.id.text_view_agency, 3);
    sViewsWithIds.put(R.id.text_view_category, 4);
    sViewsWithIds.put(R.id.btn_favourite, 5);
    sViewsWithIds.put(R.id.flow_layout, 6);
    sViewsWithIds.put(R.id.mSwipeRefreshLayout, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPromotionList2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 9 is the root in slot 0 plus the eight ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityPromotionList2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[1]
        , (FlowLayout) bindings[6]
        , (ImageView) bindings[2]
        , (SwipeRefreshLayout) bindings[7]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain view tag once the tree has been mapped; setRootTag then ties the
    // root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until the first
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock keeps this write and the clear in executeBindings from interleaving across
        // threads.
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
    // The layout declares no variables, so any id is accepted and nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no field change ever marks this
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
