/*
 * Concrete binding for activity_test. sIncludes records that the root in slot 0 contains
 * include_list_viewpager in slot 1, so mapBindings returns both the DrawerLayout and the
 * already-built included binding. The dirty flags track two reasons to rebind, a change reported
 * by icn and a full invalidation. Each executeBindings pass clears them and then runs icn's own
 * pending work through executeBindingsOn. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all forward to icn, so the outer and included bindings behave as one.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.evrelio.of.deb.whatsalethailand.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two slots are needed: 0 for the root view and 1 for the included layout's binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"include_list_viewpager"},
            new int[] {1},
            new int[] {R.layout.include_list_viewpager});
    sViewsWithIds = null;
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /*flag mapping
      flag 0 (0x1L): icn
      flag 1 (0x2L): null
    flag mapping end*/

  public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings builds the included binding and places it in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0, which onFieldChange treats as icn.
    super(bindingComponent, root, 1
        , (DrawerLayout) bindings[0]
        , (IncludeListViewpagerBinding) bindings[1]
        );
    // Clears the root's plain view tag after mapping; setRootTag then links the DrawerLayout to
    // this binding.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-invalidation flag (0x2), not the icn flag.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the include as well, so the next pass rebinds both layouts.
    icn.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked after this binding's own flags, so a dirty include alone is still enough to report
    // pending work.
    if (icn.hasPendingBindings()) {
        return true;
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding keeps the included binding on the same lifecycle as this one.
    icn.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the only observed field, so every other id falls through to false.
            return onChangeIcn((IncludeListViewpagerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIcn(IncludeListViewpagerBinding Icn, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Changes to a single property of icn are ignored and reported as no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs icn's pending bindings inside this pass instead of waiting for a separate one.
    executeBindingsOn(icn);
  }
}
