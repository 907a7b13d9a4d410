/*
 * Wires the nine view fields of ConfirmDealsGetBlurDialog.ViewHolder to views found by id inside a
 * given root view, and releases them on unbind. The constructor fills every field and records the
 * holder. unbind nulls the fields and can succeed once per binding object.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class ConfirmDealsGetBlurDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The filled holder. It is null after unbind, which marks the binding as spent.
   */
  private ConfirmDealsGetBlurDialog.ViewHolder target;

  public ConfirmDealsGetBlurDialog$ViewHolder_ViewBinding(ConfirmDealsGetBlurDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCampaign = Utils.findRequiredViewAsType(source, R.id.imgCampaign, "field 'imgCampaign'", ImageView.class);
    target.tvCampaignDesc = Utils.findRequiredViewAsType(source, R.id.tvCampaignDesc, "field 'tvCampaignDesc'", TextView.class);
    target.tvShowTimeRedeem = Utils.findRequiredViewAsType(source, R.id.tvShowTimeRedeem, "field 'tvShowTimeRedeem'", TextView.class);
    // The layout ids here use underscores while the fields use camel case. The quoted field name
    // only appears in the error when the id is missing or the view has another type.
    target.tvCampaignUse = Utils.findRequiredViewAsType(source, R.id.tv_campaign_use, "field 'tvCampaignUse'", TextView.class);
    target.tvCampaignClose = Utils.findRequiredViewAsType(source, R.id.tv_campaign_close, "field 'tvCampaignClose'", TextView.class);
    // svCondition must be an androidx NestedScrollView, or the type check throws.
    target.svCondition = Utils.findRequiredViewAsType(source, R.id.svCondition, "field 'svCondition'", NestedScrollView.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", Button.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmDealsGetBlurDialog.ViewHolder target = this.target;
    // Calling unbind again throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the inflated views.
    target.imgCampaign = null;
    target.tvCampaignDesc = null;
    target.tvShowTimeRedeem = null;
    target.tvCampaignUse = null;
    target.tvCampaignClose = null;
    target.svCondition = null;
    target.btnOK = null;
    target.btnClose = null;
    target.layoutRoot = null;
  }
}
