/*
 * Fills the six view fields of a NotificationAdapter.ViewHolder from the row view by id when the
 * holder is built, and unbind sets them back to null. The binding keeps the holder as its target
 * until unbind. A second unbind call finds the target already null and throws
 * IllegalStateException rather than clearing again.
 */
package com.evrelio.of.deb.whatsalethailand.pages.notification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is of another class, so every
    // field is non-null once the constructor returns.
    target.layoutNotification = Utils.findRequiredViewAsType(source, R.id.layout_notification, "field 'layoutNotification'", LinearLayout.class);
    target.imageAgencyLogo = Utils.findRequiredViewAsType(source, R.id.image_agency_logo, "field 'imageAgencyLogo'", ImageView.class);
    target.imgCampaign = Utils.findRequiredViewAsType(source, R.id.imgCampaign, "field 'imgCampaign'", ImageView.class);
    target.textAgencyName = Utils.findRequiredViewAsType(source, R.id.text_agency_name, "field 'textAgencyName'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textCreateTime = Utils.findRequiredViewAsType(source, R.id.textCreateTime, "field 'textCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // target is set to null below, so a repeated unbind ends here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.layoutNotification = null;
    target.imageAgencyLogo = null;
    target.imgCampaign = null;
    target.textAgencyName = null;
    target.textName = null;
    target.textCreateTime = null;
  }
}
