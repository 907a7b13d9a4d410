/*
 * Fills all seventeen view fields of an agency-list row holder by looking up each id in the row
 * view, and nulls the same fields on unbind so the holder drops those views.
 * ButterKnife.bind(this, view) in the holder's constructor runs this constructor, so the fields
 * are set before the holder's own constructor continues. Every lookup is required: a missing id or
 * a view of another class throws and names the field, so the row layout must keep these ids and
 * types.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class MarketPlaceListAdapter$ViewHolderListAgency_ViewBinding implements Unbinder {
    /**
     * Holder being bound; when this becomes null, the bindings count as cleared.
     */
    private MarketPlaceListAdapter.ViewHolderListAgency target;

    /**
     * source is the inflated row; each quoted description string is used only in the error message
     * when a lookup fails.
     */
    public MarketPlaceListAdapter$ViewHolderListAgency_ViewBinding(MarketPlaceListAdapter.ViewHolderListAgency target, View source) {
        this.target = target;

        target.imageViewCover = Utils.findRequiredViewAsType(source, R.id.image_view_cover, "field 'imageViewCover'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
        target.textViewDateTime = Utils.findRequiredViewAsType(source, R.id.text_view_datetime, "field 'textViewDateTime'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'textViewDescription'", TextView.class);
        target.itemListContain = Utils.findRequiredViewAsType(source, R.id.itemListContain, "field 'itemListContain'", LinearLayout.class);
        target.contentList = Utils.findRequiredViewAsType(source, R.id.contentList, "field 'contentList'", LinearLayout.class);
        // contentMarketplace and contentMarketplaceIcon are the containers whose visibility the
        // holder toggles per item type, so both must be LinearLayouts in the row layout.
        target.contentMarketplace = Utils.findRequiredViewAsType(source, R.id.content_marketplace, "field 'contentMarketplace'", LinearLayout.class);
        target.contentMarketplaceIcon = Utils.findRequiredViewAsType(source, R.id.content_marketplace_icon, "field 'contentMarketplaceIcon'", LinearLayout.class);
        target.textViewType = Utils.findRequiredViewAsType(source, R.id.text_view_type, "field 'textViewType'", TextView.class);
        target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'textViewPrice'", TextView.class);
        target.textViewFullPrice = Utils.findRequiredViewAsType(source, R.id.text_view_full_price, "field 'textViewFullPrice'", TextView.class);
        target.textViewUsePoint = Utils.findRequiredViewAsType(source, R.id.text_view_use_point, "field 'textViewUsePoint'", TextView.class);
        // The four icon views bound here start hidden on each bind and are shown according to the
        // item type.
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        target.imgSurvey = Utils.findRequiredViewAsType(source, R.id.img_survey, "field 'imgSurvey'", ImageView.class);
        target.imgInstallApp = Utils.findRequiredViewAsType(source, R.id.img_install_app, "field 'imgInstallApp'", ImageView.class);
        target.imgWatchAds = Utils.findRequiredViewAsType(source, R.id.img_watch_ads, "field 'imgWatchAds'", ImageView.class);
        target.contentPoint = Utils.findRequiredViewAsType(source, R.id.content_point, "field 'contentPoint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MarketPlaceListAdapter.ViewHolderListAgency target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before the fields, any second unbind stops at the check above.
        this.target = null;

        target.imageViewCover = null;
        target.textViewTitle = null;
        target.textViewDateTime = null;
        target.textViewDescription = null;
        target.itemListContain = null;
        target.contentList = null;
        target.contentMarketplace = null;
        target.contentMarketplaceIcon = null;
        target.textViewType = null;
        target.textViewPrice = null;
        target.textViewFullPrice = null;
        target.textViewUsePoint = null;
        target.imgPlay = null;
        target.imgSurvey = null;
        target.imgInstallApp = null;
        target.imgWatchAds = null;
        target.contentPoint = null;
    }
}
