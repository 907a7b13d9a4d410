/*
 * Shows one picture inside a pager page. newInstance turns the Picture into JSON with Gson and
 * stores it in the argument bundle. createLayout reads it back, builds the image URL from the
 * picture ID and shows a loader image while Glide fetches the picture. The loader is hidden once
 * the image is ready, and tapping the picture asks PromotionDetailActivity, when that is the host,
 * to open the full-screen view.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.Picture;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;

public class ImageViewPagerFragment extends BaseFragment {

    private static final String KEY_POSITION = "MarketPlaceViewPager:Position";
    private static final String KEY_IMAGES = "MarketPlaceViewPager:Images";

    @BindView(R.id.contentImageCover)
    RelativeLayout contentImageCover;
    @BindView(R.id.imageMarketCover)
    ImageView imageMarketCover;
    @BindView(R.id.imageLoader)
    ImageView imageLoader;

    private Picture itemPicture;

    /**
     * Passing data through arguments rather than fields keeps it when the system recreates the
     * fragment, because the argument bundle is restored with it.
     */
    public static ImageViewPagerFragment newInstance(int position, Picture picture) {


        ImageViewPagerFragment sampleViewPagerFragment = new ImageViewPagerFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String pictureJson = gson.toJson(picture);
        bundle.putString(KEY_IMAGES, pictureJson);
        bundle.putInt(KEY_POSITION, position);

        sampleViewPagerFragment.setArguments(bundle);
        return sampleViewPagerFragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_market_detail_image;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no arguments, nothing loads and no click handler is set. The bound views must
        // already be filled, since contentImageCover and imageMarketCover are used without null
        // checks.
        if (getArguments() != null) {
            Gson gson = new Gson();
            itemPicture = gson.fromJson(getArguments().getString(KEY_IMAGES), Picture.class);

            // Only the picture ID is used, under the sale_image path, regardless of the picture's
            // full image URL.
            String picture = FullImageUrlThumb(false, itemPicture.getID());
            if (imageLoader != null) {
                imageLoader.setVisibility(View.VISIBLE);
            }
            Glide.with(mActivity)
                    .load(picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure as usual. The loader
                            // stays visible, because only onResourceReady hides it.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            if (imageLoader != null) {
                                imageLoader.setVisibility(View.GONE);
                            }
                            // Returning false lets Glide still place the image into
                            // imageMarketCover.
                            return false;
                        }
                    })
                    .into(imageMarketCover);

            contentImageCover.setOnClickListener(v -> {
                if (mActivity instanceof  PromotionDetailActivity) {
                    ((PromotionDetailActivity)mActivity).onFullImage();
                }
            });
        }
    }

    /**
     * Uses the same rule as ImageFullPagerAdapter: isIcon true gives the icon path, false the
     * sale_image path.
     */
    public String FullImageUrlThumb(boolean isIcon, String key) {
        if (isIcon)
            return AppSetting.URL_WHS_IMAGE_CENTER + "icon/" + key;
        else
            return AppSetting.URL_WHS_IMAGE_CENTER + "sale_image/" + key;
    }
}
