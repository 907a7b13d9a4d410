/*
 * Looks up the twelve views of a PlaceAdapter.ViewHolder by id in a row view and stores them in
 * the holder's fields, then nulls all twelve on unbind. The constructor binds at once. The stored
 * target lets unbind run once and makes a second call fail.
 */
package com.evrelio.of.deb.whatsalethailand.pages.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class PlaceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PlaceAdapter.ViewHolder target;

    public PlaceAdapter$ViewHolder_ViewBinding(PlaceAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field when the id is
        // absent or the view has another class, so the row layout needs all twelve ids with
        // matching view types.
        target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
        target.imgIconReview = Utils.findRequiredViewAsType(source, R.id.imgIconReview, "field 'imgIconReview'", ImageView.class);
        target.tvLabelReview = Utils.findRequiredViewAsType(source, R.id.tvLabelReview, "field 'tvLabelReview'", TextView.class);
        target.tvCountReview = Utils.findRequiredViewAsType(source, R.id.tvCountReview, "field 'tvCountReview'", TextView.class);
        // The review, map and market-place sections each bind an icon, a label and a containing
        // RelativeLayout; the review section also binds a count text.
        target.LayoutReview = Utils.findRequiredViewAsType(source, R.id.LayoutReview, "field 'LayoutReview'", RelativeLayout.class);
        target.imgIconMap = Utils.findRequiredViewAsType(source, R.id.imgIconMap, "field 'imgIconMap'", ImageView.class);
        target.tvLabelMap = Utils.findRequiredViewAsType(source, R.id.tvLabelMap, "field 'tvLabelMap'", TextView.class);
        target.LayoutMap = Utils.findRequiredViewAsType(source, R.id.LayoutMap, "field 'LayoutMap'", RelativeLayout.class);
        target.imgIconMarketPlace = Utils.findRequiredViewAsType(source, R.id.imgIconMarketPlace, "field 'imgIconMarketPlace'", ImageView.class);
        target.tvLabelMarketPlace = Utils.findRequiredViewAsType(source, R.id.tvLabelMarketPlace, "field 'tvLabelMarketPlace'", TextView.class);
        target.LayoutMarketPlace = Utils.findRequiredViewAsType(source, R.id.LayoutMarketPlace, "field 'LayoutMarketPlace'", RelativeLayout.class);
        // layoutMain is the view that PlaceAdapter gives its row click handlers.
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PlaceAdapter.ViewHolder target = this.target;
        // Copying target to a local and clearing the field first makes a second unbind throw
        // instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.txtPlace = null;
        target.imgIconReview = null;
        target.tvLabelReview = null;
        target.tvCountReview = null;
        target.LayoutReview = null;
        target.imgIconMap = null;
        target.tvLabelMap = null;
        target.LayoutMap = null;
        target.imgIconMarketPlace = null;
        target.tvLabelMarketPlace = null;
        target.LayoutMarketPlace = null;
        target.layoutMain = null;
    }
}
