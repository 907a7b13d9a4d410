/*
 * Connects PromotionListActivity2's view fields to views in its layout and clears them again. The
 * constructor looks up each view by id and stores it in the matching field of the target. unbind
 * releases the target, sets every bound field to null and may be called only once.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public class PromotionListActivity2_ViewBinding implements Unbinder {
  private PromotionListActivity2 target;

  public PromotionListActivity2_ViewBinding(PromotionListActivity2 target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionListActivity2_ViewBinding(PromotionListActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imgAgency = Utils.findRequiredViewAsType(source, R.id.img_agency, "field 'imgAgency'", ImageView.class);
    target.textViewAgency = Utils.findRequiredViewAsType(source, R.id.text_view_agency, "field 'textViewAgency'", TextView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.text_view_category, "field 'textViewCategory'", TextView.class);
    target.btnFavourite = Utils.findRequiredViewAsType(source, R.id.btn_favourite, "field 'btnFavourite'", ImageView.class);
    target.contentAgency = Utils.findRequiredViewAsType(source, R.id.contentAgency, "field 'contentAgency'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    PromotionListActivity2 target = this.target;
    // A second unbind throws, since the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.imgAgency = null;
    target.textViewAgency = null;
    target.textViewCategory = null;
    target.btnFavourite = null;
    target.contentAgency = null;
    target.flowLayout = null;
  }
}
