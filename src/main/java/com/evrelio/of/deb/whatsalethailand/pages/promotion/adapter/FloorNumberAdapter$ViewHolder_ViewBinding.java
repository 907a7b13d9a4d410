/*
 * Binds the two view fields of FloorNumberAdapter.ViewHolder to a row layout through ButterKnife.
 * The constructor looks each view up by id in the source view and writes it into the holder.
 * unbind nulls the fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class FloorNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FloorNumberAdapter.ViewHolder target;

  public FloorNumberAdapter$ViewHolder_ViewBinding(FloorNumberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field name, if the id is absent from the row or
    // the view has another class.
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    target.textViewFloorCount = Utils.findRequiredViewAsType(source, R.id.text_view_floor_count, "field 'textViewFloorCount'", TextView.class);
  }

  @Override
  public void unbind() {
    FloorNumberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
    target.textViewFloorCount = null;
  }
}
