/*
 * Binds each view of the error dialog's layout into the holder's fields by id when constructed,
 * and clears them all again on unbind. Utils.findRequiredViewAsType fails when a view is absent or
 * has another type, and quotes the field name in its message, so every id listed here must exist
 * in the inflated layout.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class ErrorBlurDialog$ViewHolder_ViewBinding implements Unbinder {
  private ErrorBlurDialog.ViewHolder target;

  /**
   * Must run after the layout is inflated; source is the root view that is searched for each id.
   */
  public ErrorBlurDialog$ViewHolder_ViewBinding(ErrorBlurDialog.ViewHolder target, View source) {
    this.target = target;

    target.imgCampaign = Utils.findRequiredViewAsType(source, R.id.imgCampaign, "field 'imgCampaign'", ImageView.class);
    target.tvCampaignDesc = Utils.findRequiredViewAsType(source, R.id.tvCampaignDesc, "field 'tvCampaignDesc'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.svCondition = Utils.findRequiredViewAsType(source, R.id.svCondition, "field 'svCondition'", ScrollView.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", Button.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    target.LayoutMainComman = Utils.findRequiredViewAsType(source, R.id.LayoutMainComman, "field 'LayoutMainComman'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorBlurDialog.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound view so the holder keeps no reference to the dialog's view tree.
    target.imgCampaign = null;
    target.tvCampaignDesc = null;
    target.tvError = null;
    target.svCondition = null;
    target.btnOK = null;
    target.btnClose = null;
    target.LayoutMainComman = null;
    target.layoutRoot = null;
    target.tvVersion = null;
  }
}
