/*
 * Binds the view fields of PromotionListActivity to its layout, including a SparkButton for the
 * follow status, and clears them later. The constructor fills seven fields from views found by id.
 * unbind drops the target, nulls those fields and throws if called again.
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
import com.varunest.sparkbutton.SparkButton;

public class PromotionListActivity_ViewBinding implements Unbinder {
  private PromotionListActivity target;

  public PromotionListActivity_ViewBinding(PromotionListActivity target) {
    // The activity's decor view is the search root, so its content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionListActivity_ViewBinding(PromotionListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imgAgency = Utils.findRequiredViewAsType(source, R.id.img_agency, "field 'imgAgency'", ImageView.class);
    target.textViewAgency = Utils.findRequiredViewAsType(source, R.id.text_view_agency, "field 'textViewAgency'", TextView.class);
    // The follow-status view must be a SparkButton; any other type at this id fails the lookup
    // with an error naming imageFollowStatus.
    target.imageFollowStatus = Utils.findRequiredViewAsType(source, R.id.image_follow_status, "field 'imageFollowStatus'", SparkButton.class);
    target.contentAgency = Utils.findRequiredViewAsType(source, R.id.contentAgency, "field 'contentAgency'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    PromotionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.imgAgency = null;
    target.textViewAgency = null;
    target.imageFollowStatus = null;
    target.contentAgency = null;
    target.flowLayout = null;
  }
}
