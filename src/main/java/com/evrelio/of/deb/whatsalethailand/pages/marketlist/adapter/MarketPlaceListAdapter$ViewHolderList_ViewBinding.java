/*
 * Resolves the eighteen view fields of a regular market-list row holder from its inflated row and
 * nulls them again on unbind. It runs inside ButterKnife.bind in the holder's constructor and must
 * finish before that constructor reads textViewCart's background and textViewDiscount's colours.
 * unbind works once: it clears target first and throws on a second call.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class MarketPlaceListAdapter$ViewHolderList_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check in unbind relies on it.
     */
    private MarketPlaceListAdapter.ViewHolderList target;

    /**
     * Each lookup throws if the id is missing from source or the view is not the stated class,
     * with the quoted field name in the message.
     */
    public MarketPlaceListAdapter$ViewHolderList_ViewBinding(MarketPlaceListAdapter.ViewHolderList target, View source) {
        this.target = target;

        target.imageViewCover = Utils.findRequiredViewAsType(source, R.id.image_view_cover, "field 'imageViewCover'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
        target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.text_view_discount, "field 'textViewDiscount'", TextView.class);
        target.textViewType = Utils.findRequiredViewAsType(source, R.id.text_view_type, "field 'textViewType'", TextView.class);
        target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'textViewPrice'", TextView.class);
        target.textViewFullPrice = Utils.findRequiredViewAsType(source, R.id.text_view_full_price, "field 'textViewFullPrice'", TextView.class);
        target.textViewUsePoint = Utils.findRequiredViewAsType(source, R.id.text_view_use_point, "field 'textViewUsePoint'", TextView.class);
        target.textViewCart = Utils.findRequiredViewAsType(source, R.id.text_view_cart, "field 'textViewCart'", TextView.class);
        target.contentImageView = Utils.findRequiredViewAsType(source, R.id.content_image_view, "field 'contentImageView'", RelativeLayout.class);
        // contentItemList is the row area that receives the item click handler.
        target.contentItemList = Utils.findRequiredViewAsType(source, R.id.contentItemList, "field 'contentItemList'", LinearLayout.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        target.imgSurvey = Utils.findRequiredViewAsType(source, R.id.img_survey, "field 'imgSurvey'", ImageView.class);
        target.imgInstallApp = Utils.findRequiredViewAsType(source, R.id.img_install_app, "field 'imgInstallApp'", ImageView.class);
        target.imgWatchAds = Utils.findRequiredViewAsType(source, R.id.img_watch_ads, "field 'imgWatchAds'", ImageView.class);
        // imgRemove is bound for every page, although only SAVED_LIST rows make it visible, so the
        // id must exist in the regular row layout.
        target.imgRemove = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'imgRemove'", ImageView.class);
        target.contentPoint = Utils.findRequiredViewAsType(source, R.id.content_point, "field 'contentPoint'", LinearLayout.class);
        target.contentPrice = Utils.findRequiredViewAsType(source, R.id.content_price, "field 'contentPrice'", LinearLayout.class);
        // contentList is bound as a CardView here, while the agency row binds the same id as a
        // LinearLayout, so each layout must use the matching view class.
        target.contentList = Utils.findRequiredViewAsType(source, R.id.contentList, "field 'contentList'", CardView.class);
    }

    @Override
    public void unbind() {
        MarketPlaceListAdapter.ViewHolderList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields turns a repeated unbind into the exception above.
        this.target = null;

        target.imageViewCover = null;
        target.textViewTitle = null;
        target.textViewDiscount = null;
        target.textViewType = null;
        target.textViewPrice = null;
        target.textViewFullPrice = null;
        target.textViewUsePoint = null;
        target.textViewCart = null;
        target.contentImageView = null;
        target.contentItemList = null;
        target.imgPlay = null;
        target.imgSurvey = null;
        target.imgInstallApp = null;
        target.imgWatchAds = null;
        target.imgRemove = null;
        target.contentPoint = null;
        target.contentPrice = null;
        target.contentList = null;
    }
}
