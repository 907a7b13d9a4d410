/*
 * Pages through full-size pictures, with one zoomable PhotoView per page loaded by Glide. The
 * constructor flag picks how each page's URL is built. When it is set, the URL comes from the
 * picture's full image URL or its campaign ID; otherwise it comes from the picture ID under the
 * sale_image path.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.Picture;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImageFullPagerAdapter extends PagerAdapter {

    ArrayList<Picture> arrUrl;
    Activity mActivity;
    boolean isBzbsMkpDetail = false;

    public ImageFullPagerAdapter(Activity activity, ArrayList<Picture> arrUrl, boolean isMarketPlace) {
        this.mActivity = activity;
        this.arrUrl = arrUrl;
        this.isBzbsMkpDetail = isMarketPlace;
    }

    @Override
    public int getCount() {
        return arrUrl.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // The returned view serves as the page key: isViewFromObject matches it by identity, and
        // destroyItem removes it from the container.
        PhotoView photoView = new PhotoView(container.getContext());
        String url = isBzbsMkpDetail ? FullBzbsImageUrlThumb(arrUrl.get(position).getFullImageUrl(), arrUrl.get(position).getID()) : FullImageUrlThumb(false, arrUrl.get(position).getID());
        Glide.with(photoView.getContext())
                .load(url)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(photoView);

        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * isIcon chooses the icon path instead of sale_image; this adapter only passes false.
     */
    public String FullImageUrlThumb(boolean isIcon, String key) {
        if (isIcon)
            return AppSetting.URL_WHS_IMAGE_CENTER + "icon/" + key;
        else
            return AppSetting.URL_WHS_IMAGE_CENTER + "sale_image/" + key;
    }

    public String FullBzbsImageUrlThumb(String imageUrl, String campaignID) {
        // A non-empty URL gets "-large" put before every '?', so "a.jpg?x=1" becomes
        // "a.jpg-large?x=1". An empty URL falls back to the campaign's large picture endpoint, and
        // a null URL throws.
        if (!imageUrl.equals("")) {
            return imageUrl.replace("?", "-large?");
        } else {
            return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + campaignID + "/picture?type=large";
        }
    }
}
