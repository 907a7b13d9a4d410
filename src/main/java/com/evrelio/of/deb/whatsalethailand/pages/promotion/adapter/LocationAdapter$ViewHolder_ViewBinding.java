/*
 * Connects the seven view fields of LocationAdapter.ViewHolder to one row layout through
 * ButterKnife. The constructor finds each view by id in the row and writes it into the holder.
 * unbind nulls all seven fields and drops the target.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class LocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocationAdapter.ViewHolder target;

  public LocationAdapter$ViewHolder_ViewBinding(LocationAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if an id is missing from the row or
    // has the wrong view class.
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    target.imgMall = Utils.findRequiredViewAsType(source, R.id.img_mall, "field 'imgMall'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.contentFloor = Utils.findRequiredViewAsType(source, R.id.content_floor, "field 'contentFloor'", LinearLayout.class);
    target.contentArea = Utils.findRequiredViewAsType(source, R.id.content_area, "field 'contentArea'", LinearLayout.class);
    target.tvDetailNearby = Utils.findRequiredViewAsType(source, R.id.tv_detail_nearby, "field 'tvDetailNearby'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
    target.imgMall = null;
    target.tvTitle = null;
    target.tv_detail = null;
    target.contentFloor = null;
    target.contentArea = null;
    target.tvDetailNearby = null;
  }
}
