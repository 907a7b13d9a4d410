/*
 * Fills the three view fields of ImageViewPagerFragment by id from the inflated layout through
 * ButterKnife. unbind sets them and its own target back to null. The target reference works as a
 * used-once flag, so a second unbind throws IllegalStateException.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class ImageViewPagerFragment_ViewBinding implements Unbinder {
  private ImageViewPagerFragment target;

  public ImageViewPagerFragment_ViewBinding(ImageViewPagerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so layout ids
    // and field types must change together.
    target.contentImageCover = Utils.findRequiredViewAsType(source, R.id.contentImageCover, "field 'contentImageCover'", RelativeLayout.class);
    target.imageMarketCover = Utils.findRequiredViewAsType(source, R.id.imageMarketCover, "field 'imageMarketCover'", ImageView.class);
    target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentImageCover = null;
    target.imageMarketCover = null;
    target.imageLoader = null;
  }
}
