/*
 * Binds the dialog view holder's fields to views found by id in an inflated layout, and later
 * clears them. The constructor looks up each view by id, casts it to the field's type and stores
 * it directly on the holder. unbind nulls the same twelve fields. It works only once, because it
 * drops its own reference to the holder before clearing them.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class DeliveryNDrawBlurDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private DeliveryNDrawBlurDialog.ViewHolder target;

  @UiThread
  public DeliveryNDrawBlurDialog$ViewHolder_ViewBinding(DeliveryNDrawBlurDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one, so a missing id or a view of another type raises an error.
    // The quoted string names the field in that error message.
    target.imgCampaign = Utils.findRequiredViewAsType(source, R.id.imgCampaign, "field 'imgCampaign'", ImageView.class);
    target.tvCampaignDesc = Utils.findRequiredViewAsType(source, R.id.tvCampaignDesc, "field 'tvCampaignDesc'", TextView.class);
    target.tvShowTimeRedeem = Utils.findRequiredViewAsType(source, R.id.tvShowTimeRedeem, "field 'tvShowTimeRedeem'", TextView.class);
    target.tvDialog1 = Utils.findRequiredViewAsType(source, R.id.tvDialog1, "field 'tvDialog1'", TextView.class);
    target.tvDialog2 = Utils.findRequiredViewAsType(source, R.id.tvDialog2, "field 'tvDialog2'", TextView.class);
    target.tvDialog3 = Utils.findRequiredViewAsType(source, R.id.tvDialog3, "field 'tvDialog3'", TextView.class);
    target.tvDialog4 = Utils.findRequiredViewAsType(source, R.id.tvDialog4, "field 'tvDialog4'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CardView.class);
    target.wvDisplay = Utils.findRequiredViewAsType(source, R.id.wvDisplay, "field 'wvDisplay'", WebView.class);
    target.tvAgenCyName = Utils.findRequiredViewAsType(source, R.id.tvAgenCyName, "field 'tvAgenCyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryNDrawBlurDialog.ViewHolder target = this.target;
    // A second unbind fails here instead of clearing fields on a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the holder even while its fields
    // are being nulled.
    this.target = null;

    target.imgCampaign = null;
    target.tvCampaignDesc = null;
    target.tvShowTimeRedeem = null;
    target.tvDialog1 = null;
    target.tvDialog2 = null;
    target.tvDialog3 = null;
    target.tvDialog4 = null;
    target.tvVersion = null;
    target.btnClose = null;
    target.layoutRoot = null;
    target.wvDisplay = null;
    target.tvAgenCyName = null;
  }
}
