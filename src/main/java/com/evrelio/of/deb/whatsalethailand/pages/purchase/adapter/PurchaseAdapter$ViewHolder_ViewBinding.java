/*
 * Fills the 21 view fields of a PurchaseAdapter.ViewHolder from the row's root view, and clears
 * them again on unbind. Each id is looked up under source and cast to the field's declared type.
 * The quoted field name ends up in the error message if that view is missing. After unbind, the
 * holder keeps no references to these views. The binder itself forgets the holder, so it cannot be
 * reused.
 */
package com.evrelio.of.deb.whatsalethailand.pages.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class PurchaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseAdapter.ViewHolder target;

  /**
   * source is the inflated row view passed to the ViewHolder constructor. Every lookup below
   * searches only inside it.
   */
  public PurchaseAdapter$ViewHolder_ViewBinding(PurchaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null, so every field is non-null once
    // the constructor returns.
    target.imgCampaign = Utils.findRequiredViewAsType(source, R.id.imgCampaign, "field 'imgCampaign'", ImageView.class);
    target.tvCampaignName = Utils.findRequiredViewAsType(source, R.id.tvCampaignName, "field 'tvCampaignName'", TextView.class);
    target.tvHeadType = Utils.findRequiredViewAsType(source, R.id.tvHeadType, "field 'tvHeadType'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.contentType = Utils.findRequiredViewAsType(source, R.id.contentType, "field 'contentType'", LinearLayout.class);
    target.tvHeadPoint = Utils.findRequiredViewAsType(source, R.id.tvHeadPoint, "field 'tvHeadPoint'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.contentPoint = Utils.findRequiredViewAsType(source, R.id.contentPoint, "field 'contentPoint'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.contentDate = Utils.findRequiredViewAsType(source, R.id.contentDate, "field 'contentDate'", LinearLayout.class);
    target.tvHeadCode = Utils.findRequiredViewAsType(source, R.id.tvHeadCode, "field 'tvHeadCode'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.contentCode = Utils.findRequiredViewAsType(source, R.id.contentCode, "field 'contentCode'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.contentMessage = Utils.findRequiredViewAsType(source, R.id.contentMessage, "field 'contentMessage'", LinearLayout.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", LinearLayout.class);
    // The field mRoot is bound from the id content_root_purchase. The adapter attaches the row
    // click listener to this view.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.content_root_purchase, "field 'mRoot'", RelativeLayout.class);
    target.contentDelivered = Utils.findRequiredViewAsType(source, R.id.contentDelivered, "field 'contentDelivered'", LinearLayout.class);
    // These ids use snake_case (img_delivered, text_view_delivered, text_view_price), unlike the
    // camelCase ids above, so the id and field names differ.
    target.imgDelivered = Utils.findRequiredViewAsType(source, R.id.img_delivered, "field 'imgDelivered'", ImageView.class);
    target.textViewDelivered = Utils.findRequiredViewAsType(source, R.id.text_view_delivered, "field 'textViewDelivered'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'textViewPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; target is nulled first, so the check catches any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views. Any later use of them in
    // onBind would throw a NullPointerException.
    target.imgCampaign = null;
    target.tvCampaignName = null;
    target.tvHeadType = null;
    target.tvType = null;
    target.contentType = null;
    target.tvHeadPoint = null;
    target.tvPoint = null;
    target.contentPoint = null;
    target.tvDate = null;
    target.contentDate = null;
    target.tvHeadCode = null;
    target.tvCode = null;
    target.contentCode = null;
    target.tvMessage = null;
    target.contentMessage = null;
    target.contentMain = null;
    target.mRoot = null;
    target.contentDelivered = null;
    target.imgDelivered = null;
    target.textViewDelivered = null;
    target.textViewPrice = null;
  }
}
