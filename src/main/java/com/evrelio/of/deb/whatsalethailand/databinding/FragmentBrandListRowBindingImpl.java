/*
 * Concrete binding for fragment_brand_list_row. A static table maps five view ids to slots 1 to 5,
 * and mapBindings fills a six-slot array with the root LinearLayout in slot 0. The private
 * constructor casts each slot and passes it up. No variables or observables are bound, so the
 * dirty flag only marks that a first pass is pending until executeBindings clears it.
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

import com.evrelio.of.deb.whatsalethailand.R;

public class FragmentBrandListRowBindingImpl extends FragmentBrandListRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no include tags.
    sIncludes = null;
    // Slots must match the casts in the private constructor; for example R.id.layout_item goes to
    // slot 1, which becomes the fourth argument, layoutItem.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_item, 1);
    sViewsWithIds.put(R.id.img_cover, 2);
    sViewsWithIds.put(R.id.tv_category, 3);
    sViewsWithIds.put(R.id.btn_favourite, 4);
    sViewsWithIds.put(R.id.img_view_favourite, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentBrandListRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 6 is the root in slot 0 plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentBrandListRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain view tag after mapping; setRootTag then links the root view to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until the first pass.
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
    // No variables are declared; any id is accepted and nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, clearing the flag is all the pass does.
        mDirtyFlags = 0;
    }
  }
}
