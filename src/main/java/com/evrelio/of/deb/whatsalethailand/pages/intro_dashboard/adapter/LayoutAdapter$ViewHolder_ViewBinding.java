/*
 * Binds the views of one dashboard row holder: the constructor looks up five views by id in the
 * row's root view, casts each to its widget type and stores it in the matching holder field, and
 * unbind later clears them. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name plus the _ViewBinding suffix.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro_dashboard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;


public class LayoutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LayoutAdapter.ViewHolder target;

  public LayoutAdapter$ViewHolder_ViewBinding(LayoutAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout, and the quoted field name
    // goes into that error message.
    target.imageViewCoverTemp = Utils.findRequiredViewAsType(source, R.id.imageViewCoverTemp, "field 'imageViewCoverTemp'", ImageView.class);
    target.imageViewCover = Utils.findRequiredViewAsType(source, R.id.imageViewCover, "field 'imageViewCover'", ImageView.class);
    target.textViewLine = Utils.findRequiredViewAsType(source, R.id.textViewLine, "field 'textViewLine'", TextView.class);
    target.textViewLine2 = Utils.findRequiredViewAsType(source, R.id.textViewLine2, "field 'textViewLine2'", TextView.class);
    target.contentViewpager = Utils.findRequiredViewAsType(source, R.id.contentViewpager, "field 'contentViewpager'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LayoutAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCoverTemp = null;
    target.imageViewCover = null;
    target.textViewLine = null;
    target.textViewLine2 = null;
    target.contentViewpager = null;
  }
}
