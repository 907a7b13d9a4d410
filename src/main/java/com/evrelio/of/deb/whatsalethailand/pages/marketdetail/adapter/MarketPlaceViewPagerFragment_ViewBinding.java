/*
 * Binds MarketPlaceViewPagerFragment's two view fields to the views with ids contentImageCover and
 * imageMarketCover, and nulls them on unbind. Each lookup throws, naming the field, if the view is
 * missing or of another class.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketdetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class MarketPlaceViewPagerFragment_ViewBinding implements Unbinder {
  private MarketPlaceViewPagerFragment target;

  public MarketPlaceViewPagerFragment_ViewBinding(MarketPlaceViewPagerFragment target,
      View source) {
    this.target = target;

    target.contentImageCover = Utils.findRequiredViewAsType(source, R.id.contentImageCover, "field 'contentImageCover'", RelativeLayout.class);
    target.imageMarketCover = Utils.findRequiredViewAsType(source, R.id.imageMarketCover, "field 'imageMarketCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarketPlaceViewPagerFragment target = this.target;
    // Clearing target first makes a second unbind call fail here rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentImageCover = null;
    target.imageMarketCover = null;
  }
}
