/*
 * Fills the six view fields of CropActivity by id from a root view and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.evrelio.of.deb.whatsalethailand.pages.profile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  public CropActivity_ViewBinding(CropActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CropActivity_ViewBinding(CropActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageCropView.class);
    target.ratio11btn = Utils.findRequiredViewAsType(source, R.id.ratio11btn, "field 'ratio11btn'", Button.class);
    target.ivRotate = Utils.findRequiredViewAsType(source, R.id.ivRotate, "field 'ivRotate'", ImageView.class);
    target.ivCrop = Utils.findRequiredViewAsType(source, R.id.ivCrop, "field 'ivCrop'", TextView.class);
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.textViewTitle = null;
    target.image = null;
    target.ratio11btn = null;
    target.ivRotate = null;
    target.ivCrop = null;
  }
}
