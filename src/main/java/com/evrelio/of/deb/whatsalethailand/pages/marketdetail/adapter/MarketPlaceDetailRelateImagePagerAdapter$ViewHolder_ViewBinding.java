/*
 * Wires the row views of MarketPlaceDetailRelateImagePagerAdapter.ViewHolder to their layout ids,
 * and clears them again on unbind. The constructor looks up each view in the inflated row and
 * stores it in the matching holder field. unbind nulls those same fields, so the two lists must
 * name the same eleven fields. The holder's ButterKnife.bind call is what creates this binding.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketdetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class MarketPlaceDetailRelateImagePagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketPlaceDetailRelateImagePagerAdapter.ViewHolder target;

  public MarketPlaceDetailRelateImagePagerAdapter$ViewHolder_ViewBinding(
      MarketPlaceDetailRelateImagePagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If an id is missing from the row, or its view is not of the given
    // class, Utils throws and names the field from the quoted text, so a layout change fails here
    // at bind time.
    target.imageViewContainer = Utils.findRequiredViewAsType(source, R.id.content_image_view, "field 'imageViewContainer'", RelativeLayout.class);
    // The CardView with id contentList is stored in the field contentViewpager, and the adapter
    // sets the whole-card click listener on it.
    target.contentViewpager = Utils.findRequiredViewAsType(source, R.id.contentList, "field 'contentViewpager'", CardView.class);
    target.imageViewCover = Utils.findRequiredViewAsType(source, R.id.image_view_cover, "field 'imageViewCover'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.text_view_discount, "field 'textViewDiscount'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.text_view_type, "field 'textViewType'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'textViewPrice'", TextView.class);
    target.textViewFullPrice = Utils.findRequiredViewAsType(source, R.id.text_view_full_price, "field 'textViewFullPrice'", TextView.class);
    target.textViewUsePoint = Utils.findRequiredViewAsType(source, R.id.text_view_use_point, "field 'textViewUsePoint'", TextView.class);
    target.textViewCart = Utils.findRequiredViewAsType(source, R.id.text_view_cart, "field 'textViewCart'", TextView.class);
    target.contentItemList = Utils.findRequiredViewAsType(source, R.id.contentItemList, "field 'contentItemList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarketPlaceDetailRelateImagePagerAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind call hits this check
    // and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewContainer = null;
    target.contentViewpager = null;
    target.imageViewCover = null;
    target.textViewTitle = null;
    target.textViewDiscount = null;
    target.textViewType = null;
    target.textViewPrice = null;
    target.textViewFullPrice = null;
    target.textViewUsePoint = null;
    target.textViewCart = null;
    target.contentItemList = null;
  }
}
