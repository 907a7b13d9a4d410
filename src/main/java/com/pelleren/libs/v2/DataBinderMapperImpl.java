/*
 * Maps layout resource ids and root-view tags to the binding classes for three dialog layouts.
 * getDataBinder turns a resource layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is exactly the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId works in the other
 * direction, from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. collectDependencies adds one more mapper from the base adapters library.
 */
package com.pelleren.libs.v2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.v2.databinding.DialogCropBindingImpl;
import com.pelleren.libs.v2.databinding.DialogEditImageProfileBindingImpl;
import com.pelleren.libs.v2.databinding.DialogFullImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not one of these layouts".
   */
  private static final int LAYOUT_DIALOGCROP = 1;

  private static final int LAYOUT_DIALOGEDITIMAGEPROFILE = 2;

  private static final int LAYOUT_DIALOGFULLIMAGE = 3;

  /**
   * Sized for exactly the three layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.libs.v2.R.layout.dialog_crop, LAYOUT_DIALOGCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.libs.v2.R.layout.dialog_edit_image_profile, LAYOUT_DIALOGEDITIMAGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.libs.v2.R.layout.dialog_full_image, LAYOUT_DIALOGFULLIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0 here, skips the switch and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error here, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCROP: {
          // The tag must match the string exactly; a known layout with any other tag throws
          // instead of returning null.
          if("layout/dialog_crop_0".equals(tag)) {
            return new DialogCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITIMAGEPROFILE: {
          if("layout/dialog_edit_image_profile_0".equals(tag)) {
            return new DialogEditImageProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_image_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFULLIMAGE: {
          if("layout/dialog_full_image_0".equals(tag)) {
            return new DialogFullImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_full_image is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the three layouts has a case here, so after the tag check this path returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same value getDataBinder treats as "not ours".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts and ids this mapper does not know can be resolved by the returned dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // These strings must stay identical to the tags compared in getDataBinder, or the two
      // lookups disagree.
      sKeys.put("layout/dialog_crop_0", com.pelleren.libs.v2.R.layout.dialog_crop);
      sKeys.put("layout/dialog_edit_image_profile_0", com.pelleren.libs.v2.R.layout.dialog_edit_image_profile);
      sKeys.put("layout/dialog_full_image_0", com.pelleren.libs.v2.R.layout.dialog_full_image);
    }
  }
}
