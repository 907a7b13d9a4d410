/*
 * Maps Android layout resource ids to the data binding classes that bind those layouts. A static
 * table turns each layout id into a private number from 1 to 28, and getDataBinder switches on
 * that number. It then checks the root view's tag against the one tag string expected for that
 * layout and builds the matching binding. getLayoutId goes the other way, from a tag string to a
 * layout id, using a nested table whose keys are the same strings the switch compares against.
 * collectDependencies lists two further mappers, and convertBrIdToString resolves binding ids
 * through a one-entry table.
 */
package com.evrelio.of.deb.whatsalethailand;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrelio.of.deb.whatsalethailand.databinding.ActivityPromotionList2BindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.ActivityTestBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentBrandBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentBrandListRowBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentFollowingBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentInterestBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentInterestSummaryBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentIntrodashboardBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentPromotionBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentPromotionList3BindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentPromotionListBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentPromotionListItemBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentPurchaseBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentRequestHelpBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentSearchRecyclerBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentSettingPrivacyTermsBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentStore2BindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentStoreBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentStoreCateogoryRowBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleFollowingListRow2BindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleFollowingListRowBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleHomeCategoryRecyclerListRowBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleRecyclerListRow2BindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleRecyclerListRowBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleRecyclerPromotionDetailListRowBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleRecyclerPromotionListBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleRecyclerPromotionListRowBindingImpl;
import com.evrelio.of.deb.whatsalethailand.databinding.IncludeListViewpagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method answers through the static tables below, so one instance holds no state of its own.
 * Every layout this mapper handles must appear in three places kept in step: a constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, and a switch case with its tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key. That
   * keeps 0 free to mean "layout not handled here" in both getDataBinder overloads. The numbers
   * only need to be distinct and positive, and they are used nowhere outside this class.
   */
  private static final int LAYOUT_ACTIVITYPROMOTIONLIST2 = 1;

  private static final int LAYOUT_ACTIVITYTEST = 2;

  private static final int LAYOUT_FRAGMENTBRAND = 3;

  private static final int LAYOUT_FRAGMENTBRANDLISTROW = 4;

  private static final int LAYOUT_FRAGMENTFOLLOWING = 5;

  private static final int LAYOUT_FRAGMENTINTEREST = 6;

  private static final int LAYOUT_FRAGMENTINTERESTSUMMARY = 7;

  private static final int LAYOUT_FRAGMENTINTRODASHBOARD = 8;

  private static final int LAYOUT_FRAGMENTPROMOTION = 9;

  private static final int LAYOUT_FRAGMENTPROMOTIONLIST = 10;

  private static final int LAYOUT_FRAGMENTPROMOTIONLIST3 = 11;

  private static final int LAYOUT_FRAGMENTPROMOTIONLISTITEM = 12;

  private static final int LAYOUT_FRAGMENTPURCHASE = 13;

  private static final int LAYOUT_FRAGMENTREQUESTHELP = 14;

  private static final int LAYOUT_FRAGMENTSEARCHRECYCLER = 15;

  private static final int LAYOUT_FRAGMENTSETTINGPRIVACYTERMS = 16;

  private static final int LAYOUT_FRAGMENTSTORE = 17;

  private static final int LAYOUT_FRAGMENTSTORE2 = 18;

  private static final int LAYOUT_FRAGMENTSTORECATEOGORYROW = 19;

  private static final int LAYOUT_FRAGMENTWHATSALEFOLLOWINGLISTROW = 20;

  private static final int LAYOUT_FRAGMENTWHATSALEFOLLOWINGLISTROW2 = 21;

  private static final int LAYOUT_FRAGMENTWHATSALEHOMECATEGORYRECYCLERLISTROW = 22;

  private static final int LAYOUT_FRAGMENTWHATSALERECYCLERLISTROW = 23;

  private static final int LAYOUT_FRAGMENTWHATSALERECYCLERLISTROW2 = 24;

  private static final int LAYOUT_FRAGMENTWHATSALERECYCLERPROMOTIONDETAILLISTROW = 25;

  private static final int LAYOUT_FRAGMENTWHATSALERECYCLERPROMOTIONLIST = 26;

  private static final int LAYOUT_FRAGMENTWHATSALERECYCLERPROMOTIONLISTROW = 27;

  private static final int LAYOUT_INCLUDELISTVIEWPAGER = 28;

  /**
   * The initial capacity of 28 matches the number of layouts registered below. The array still
   * grows if more entries are added, so the number only avoids resizing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Keys are resource ids from R.layout and values are the private numbers above. A layout
    // missing from this block makes getDataBinder return null for it, even if a switch case
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promotion_list_2, LAYOUT_ACTIVITYPROMOTIONLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand, LAYOUT_FRAGMENTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand_list_row, LAYOUT_FRAGMENTBRANDLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_following, LAYOUT_FRAGMENTFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interest, LAYOUT_FRAGMENTINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interest_summary, LAYOUT_FRAGMENTINTERESTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_introdashboard, LAYOUT_FRAGMENTINTRODASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion, LAYOUT_FRAGMENTPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_list, LAYOUT_FRAGMENTPROMOTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_list_3, LAYOUT_FRAGMENTPROMOTIONLIST3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_list_item, LAYOUT_FRAGMENTPROMOTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_help, LAYOUT_FRAGMENTREQUESTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_recycler, LAYOUT_FRAGMENTSEARCHRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_privacy_terms, LAYOUT_FRAGMENTSETTINGPRIVACYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store2, LAYOUT_FRAGMENTSTORE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_cateogory_row, LAYOUT_FRAGMENTSTORECATEOGORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_what_sale_following_list_row, LAYOUT_FRAGMENTWHATSALEFOLLOWINGLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_what_sale_following_list_row_2, LAYOUT_FRAGMENTWHATSALEFOLLOWINGLISTROW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_what_sale_home_category_recycler_list_row, LAYOUT_FRAGMENTWHATSALEHOMECATEGORYRECYCLERLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_what_sale_recycler_list_row, LAYOUT_FRAGMENTWHATSALERECYCLERLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_what_sale_recycler_list_row2, LAYOUT_FRAGMENTWHATSALERECYCLERLISTROW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_what_sale_recycler_promotion_detail_list_row, LAYOUT_FRAGMENTWHATSALERECYCLERPROMOTIONDETAILLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_what_sale_recycler_promotion_list, LAYOUT_FRAGMENTWHATSALERECYCLERPROMOTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_what_sale_recycler_promotion_list_row, LAYOUT_FRAGMENTWHATSALERECYCLERPROMOTIONLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_list_viewpager, LAYOUT_INCLUDELISTVIEWPAGER);
  }

  /**
   * Builds the binding for a single root view. The path is: translate the layout id, require a
   * non-null tag, then pick the case and compare the tag exactly. It returns null only when the
   * layout id is unknown. A known layout with a missing or wrong tag throws instead of returning
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId, including 0 or a negative value, yields 0 here. For example,
    // R.layout.fragment_brand yields 3, while an id from some other module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guarding on a positive result skips the tag check entirely for foreign layouts. That way a
    // view from another module's layout without a tag does not throw here.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view that was passed in. The switch below compares it with
      // String.equals, so a tag of any non-String type never matches and ends in
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class. This is
      // reported as a RuntimeException rather than a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, and no case falls through, because every case
      // either returns or throws. Since the lookup only ever yields 1 to 28, every positive value
      // reaches a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPROMOTIONLIST2: {
          // The expected tag is the string the caller's view must carry, compared exactly. For
          // example, a tag of "layout/activity_promotion_list_2_0" builds
          // ActivityPromotionList2BindingImpl. Any other text, even with only a different suffix,
          // throws.
          if("layout/activity_promotion_list_2_0".equals(tag)) {
            return new ActivityPromotionList2BindingImpl(component, view);
          }
          // The message includes the tag that was received, so a mismatch can be traced to the
          // view that carried it.
          throw new IllegalArgumentException("The tag for activity_promotion_list_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          // This layout is matched under a "layout-xhdpi/" prefix rather than "layout/". A view
          // tagged "layout/activity_test_0" therefore throws here, and getLayoutId has only the
          // xhdpi key for it.
          if("layout-xhdpi/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRAND: {
          if("layout/fragment_brand_0".equals(tag)) {
            return new FragmentBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRANDLISTROW: {
          if("layout/fragment_brand_list_row_0".equals(tag)) {
            return new FragmentBrandListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brand_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWING: {
          if("layout/fragment_following_0".equals(tag)) {
            return new FragmentFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_following is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEREST: {
          if("layout/fragment_interest_0".equals(tag)) {
            return new FragmentInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERESTSUMMARY: {
          if("layout/fragment_interest_summary_0".equals(tag)) {
            return new FragmentInterestSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRODASHBOARD: {
          if("layout/fragment_introdashboard_0".equals(tag)) {
            return new FragmentIntrodashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introdashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTION: {
          if("layout/fragment_promotion_0".equals(tag)) {
            return new FragmentPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONLIST: {
          if("layout/fragment_promotion_list_0".equals(tag)) {
            return new FragmentPromotionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONLIST3: {
          if("layout/fragment_promotion_list_3_0".equals(tag)) {
            return new FragmentPromotionList3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_list_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONLISTITEM: {
          if("layout/fragment_promotion_list_item_0".equals(tag)) {
            return new FragmentPromotionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASE: {
          if("layout/fragment_purchase_0".equals(tag)) {
            return new FragmentPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTHELP: {
          if("layout/fragment_request_help_0".equals(tag)) {
            return new FragmentRequestHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRECYCLER: {
          if("layout/fragment_search_recycler_0".equals(tag)) {
            return new FragmentSearchRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPRIVACYTERMS: {
          if("layout/fragment_setting_privacy_terms_0".equals(tag)) {
            return new FragmentSettingPrivacyTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_privacy_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORE: {
          if("layout/fragment_store_0".equals(tag)) {
            return new FragmentStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORE2: {
          if("layout/fragment_store2_0".equals(tag)) {
            return new FragmentStore2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORECATEOGORYROW: {
          // The spelling "cateogory" is used consistently in the resource name, the tag and the
          // class name. Changing it in only one of these breaks the match.
          if("layout/fragment_store_cateogory_row_0".equals(tag)) {
            return new FragmentStoreCateogoryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_cateogory_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSALEFOLLOWINGLISTROW: {
          if("layout/fragment_what_sale_following_list_row_0".equals(tag)) {
            return new FragmentWhatSaleFollowingListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_what_sale_following_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSALEFOLLOWINGLISTROW2: {
          // The tag carries the layout name ending "_2" followed by the "_0" suffix, so it ends
          // "_2_0". Contrast the row2 layout below, whose tag ends "row2_0".
          if("layout/fragment_what_sale_following_list_row_2_0".equals(tag)) {
            return new FragmentWhatSaleFollowingListRow2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_what_sale_following_list_row_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSALEHOMECATEGORYRECYCLERLISTROW: {
          if("layout/fragment_what_sale_home_category_recycler_list_row_0".equals(tag)) {
            return new FragmentWhatSaleHomeCategoryRecyclerListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_what_sale_home_category_recycler_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSALERECYCLERLISTROW: {
          if("layout/fragment_what_sale_recycler_list_row_0".equals(tag)) {
            return new FragmentWhatSaleRecyclerListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_what_sale_recycler_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSALERECYCLERLISTROW2: {
          if("layout/fragment_what_sale_recycler_list_row2_0".equals(tag)) {
            return new FragmentWhatSaleRecyclerListRow2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_what_sale_recycler_list_row2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSALERECYCLERPROMOTIONDETAILLISTROW: {
          if("layout/fragment_what_sale_recycler_promotion_detail_list_row_0".equals(tag)) {
            return new FragmentWhatSaleRecyclerPromotionDetailListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_what_sale_recycler_promotion_detail_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSALERECYCLERPROMOTIONLIST: {
          if("layout/fragment_what_sale_recycler_promotion_list_0".equals(tag)) {
            return new FragmentWhatSaleRecyclerPromotionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_what_sale_recycler_promotion_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSALERECYCLERPROMOTIONLISTROW: {
          if("layout/fragment_what_sale_recycler_promotion_list_row_0".equals(tag)) {
            return new FragmentWhatSaleRecyclerPromotionListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_what_sale_recycler_promotion_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELISTVIEWPAGER: {
          // Like activity_test, this layout is only recognised with the "layout-xhdpi/" prefix,
          // both here and in InnerLayoutIdLookup.
          if("layout-xhdpi/include_list_viewpager_0".equals(tag)) {
            return new IncludeListViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_list_viewpager is invalid. Received: " + tag);
        }
      }
    }
    // A null result is reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. It tells
    // the caller this mapper does not handle the layout.
    return null;
  }

  /**
   * Multi-root overload. For a known layout it only checks that the first view has a tag. No case
   * here builds a binding, so every path either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected. Tags on the remaining views in the array are
      // not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned even for registered layouts with a valid tag, because none of the 28
    // layouts has a multi-view case.
    return null;
  }

  /**
   * Reverse lookup from a view tag to an R.layout id. The result is 0 for a null tag or any string
   * not among the 28 keys in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking for null first returns 0 without touching the map, matching the not-found value
    // used elsewhere in this class.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive. For example, "layout/fragment_brand_0" returns
    // R.layout.fragment_brand, while "layout/fragment_brand" or "layout-xhdpi/fragment_brand_0"
    // return 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing only happens after the null check, so a missing key yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding id to its name using InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving "_all". SparseArray.get returns null for any other id, and
    // that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, holding new instances of two other mappers. Layouts those
   * mappers handle are outside this class's tables, which is why getDataBinder returns null for
   * them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry is the base adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second entry is the mapper from the com.pelleren.libs.v2 package, named by its full path
    // because it shares this class's simple name.
    result.add(new com.pelleren.libs.v2.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is only built the first time convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", which is the only entry, so the capacity of 1 is exact.
      sKeys.put(0, "_all");
    }
  }

  /**
   * A nested holder for the tag-to-layout table. It is built on the first getLayoutId call and not
   * when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 28 entries here are the same tag strings that getDataBinder checks, each paired with its
     * R.layout id. Editing a tag in one place and not the other makes getLayoutId and
     * getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key follows the pattern of a folder, a slash, the layout name and a "_0" suffix. The
      // value is the layout's resource id, which INTERNAL_LAYOUT_ID_LOOKUP maps onward to a
      // private number.
      sKeys.put("layout/activity_promotion_list_2_0", com.evrelio.of.deb.whatsalethailand.R.layout.activity_promotion_list_2);
      // This is one of the two keys using the "layout-xhdpi/" folder. The other is
      // include_list_viewpager at the end of this block.
      sKeys.put("layout-xhdpi/activity_test_0", com.evrelio.of.deb.whatsalethailand.R.layout.activity_test);
      sKeys.put("layout/fragment_brand_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_brand);
      sKeys.put("layout/fragment_brand_list_row_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_brand_list_row);
      sKeys.put("layout/fragment_following_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_following);
      sKeys.put("layout/fragment_interest_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_interest);
      sKeys.put("layout/fragment_interest_summary_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_interest_summary);
      sKeys.put("layout/fragment_introdashboard_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_introdashboard);
      sKeys.put("layout/fragment_promotion_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_promotion);
      sKeys.put("layout/fragment_promotion_list_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_promotion_list);
      sKeys.put("layout/fragment_promotion_list_3_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_promotion_list_3);
      sKeys.put("layout/fragment_promotion_list_item_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_promotion_list_item);
      sKeys.put("layout/fragment_purchase_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_purchase);
      sKeys.put("layout/fragment_request_help_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_request_help);
      sKeys.put("layout/fragment_search_recycler_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_search_recycler);
      sKeys.put("layout/fragment_setting_privacy_terms_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_setting_privacy_terms);
      sKeys.put("layout/fragment_store_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_store);
      sKeys.put("layout/fragment_store2_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_store2);
      sKeys.put("layout/fragment_store_cateogory_row_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_store_cateogory_row);
      sKeys.put("layout/fragment_what_sale_following_list_row_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_what_sale_following_list_row);
      sKeys.put("layout/fragment_what_sale_following_list_row_2_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_what_sale_following_list_row_2);
      sKeys.put("layout/fragment_what_sale_home_category_recycler_list_row_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_what_sale_home_category_recycler_list_row);
      sKeys.put("layout/fragment_what_sale_recycler_list_row_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_what_sale_recycler_list_row);
      sKeys.put("layout/fragment_what_sale_recycler_list_row2_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_what_sale_recycler_list_row2);
      sKeys.put("layout/fragment_what_sale_recycler_promotion_detail_list_row_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_what_sale_recycler_promotion_detail_list_row);
      sKeys.put("layout/fragment_what_sale_recycler_promotion_list_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_what_sale_recycler_promotion_list);
      sKeys.put("layout/fragment_what_sale_recycler_promotion_list_row_0", com.evrelio.of.deb.whatsalethailand.R.layout.fragment_what_sale_recycler_promotion_list_row);
      sKeys.put("layout-xhdpi/include_list_viewpager_0", com.evrelio.of.deb.whatsalethailand.R.layout.include_list_viewpager);
    }
  }
}
