/*
 * Binds AdsContentFragment's three view fields by id from the inflated view and clears them again
 * on unbind.
 */
package com.evrelio.of.deb.whatsalethailand.control.lockscreen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class AdsContentFragment_ViewBinding implements Unbinder {
  private AdsContentFragment target;

  /**
   * Each lookup throws if the id is absent or the view has another type, and the message names the
   * field.
   */
  public AdsContentFragment_ViewBinding(AdsContentFragment target, View source) {
    this.target = target;

    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    target.textViewDatetime = Utils.findRequiredViewAsType(source, R.id.text_view_datetime, "field 'textViewDatetime'", TextView.class);
    target.contentDate = Utils.findRequiredViewAsType(source, R.id.contentDate, "field 'contentDate'", CardView.class);
  }

  @Override
  public void unbind() {
    AdsContentFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAd = null;
    target.textViewDatetime = null;
    target.contentDate = null;
  }
}
