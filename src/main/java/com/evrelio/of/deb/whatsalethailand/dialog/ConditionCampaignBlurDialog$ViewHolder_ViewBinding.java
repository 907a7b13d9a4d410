/*
 * Wires the nine view fields of ConditionCampaignBlurDialog.ViewHolder to views looked up by id
 * inside a given root view, and later releases them. The constructor fills the holder's fields and
 * keeps the holder as its target. unbind clears those fields and can succeed only once per binding
 * object.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class ConditionCampaignBlurDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ConditionCampaignBlurDialog.ViewHolder target;

  public ConditionCampaignBlurDialog$ViewHolder_ViewBinding(ConditionCampaignBlurDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the stated class. A missing
    // id or a view of another type makes the lookup throw, with the quoted field name in the
    // message.
    target.imgCampaign = Utils.findRequiredViewAsType(source, R.id.imgCampaign, "field 'imgCampaign'", ImageView.class);
    target.tvCampaignDesc = Utils.findRequiredViewAsType(source, R.id.tvCampaignDesc, "field 'tvCampaignDesc'", TextView.class);
    target.tvShowTimeRedeem = Utils.findRequiredViewAsType(source, R.id.tvShowTimeRedeem, "field 'tvShowTimeRedeem'", TextView.class);
    target.tvCondition1 = Utils.findRequiredViewAsType(source, R.id.tvCondition1, "field 'tvCondition1'", TextView.class);
    target.tvCondition2 = Utils.findRequiredViewAsType(source, R.id.tvCondition2, "field 'tvCondition2'", TextView.class);
    target.tvCondition3 = Utils.findRequiredViewAsType(source, R.id.tvCondition3, "field 'tvCondition3'", TextView.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", Button.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConditionCampaignBlurDialog.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the inflated views.
    target.imgCampaign = null;
    target.tvCampaignDesc = null;
    target.tvShowTimeRedeem = null;
    target.tvCondition1 = null;
    target.tvCondition2 = null;
    target.tvCondition3 = null;
    target.btnOK = null;
    target.btnClose = null;
    target.layoutRoot = null;
  }
}
