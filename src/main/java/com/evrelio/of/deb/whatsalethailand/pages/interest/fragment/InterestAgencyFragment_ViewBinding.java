/*
 * Binds the views of InterestAgencyFragment by id and clears them again. The constructor looks up
 * each view in source and stores it in the matching fragment field; Butter Knife's
 * findRequiredViewAsType fails if the id is missing or the view has another type. unbind nulls the
 * same fields, and a second call throws IllegalStateException.
 */
package com.evrelio.of.deb.whatsalethailand.pages.interest.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.CustomEditText;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public class InterestAgencyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also records whether the bindings are still
   * live.
   */
  private InterestAgencyFragment target;

  public InterestAgencyFragment_ViewBinding(InterestAgencyFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message raised when the id is absent from source
    // or the view is not of the requested class.
    target.recyclerViewInterestedList = Utils.findRequiredViewAsType(source, R.id.recycler_view_interested_list, "field 'recyclerViewInterestedList'", FastScrollRecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", CustomEditText.class);
    target.contentFollowStatus = Utils.findRequiredViewAsType(source, R.id.content_follow_status, "field 'contentFollowStatus'", LinearLayout.class);
    target.tvFollowStatus = Utils.findRequiredViewAsType(source, R.id.tv_follow_status, "field 'tvFollowStatus'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tvBrandsCount = Utils.findRequiredViewAsType(source, R.id.tv_brands_count, "field 'tvBrandsCount'", TextView.class);
    target.contentAtoZ = Utils.findRequiredViewAsType(source, R.id.content_atoz, "field 'contentAtoZ'", LinearLayout.class);
    target.itemAgency = Utils.findRequiredViewAsType(source, R.id.itemAgency, "field 'itemAgency'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    InterestAgencyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.recyclerViewInterestedList = null;
    target.editSearch = null;
    target.contentFollowStatus = null;
    target.tvFollowStatus = null;
    target.tvSearch = null;
    target.tvBrandsCount = null;
    target.contentAtoZ = null;
    target.itemAgency = null;
    target.flowLayout = null;
  }
}
