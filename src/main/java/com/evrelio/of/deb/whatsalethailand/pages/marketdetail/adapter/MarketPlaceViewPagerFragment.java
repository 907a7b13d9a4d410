/*
 * Shows one picture of a marketplace item as a page, built from arguments holding the whole
 * picture list as JSON and the index of this page. newInstance packs both into the fragment's
 * arguments. createLayout unpacks them and picks the picture at that index. It loads its large
 * image with Glide and makes a tap open ImageFullPagerActivity at the same index over the full
 * list.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketdetail.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.Picture;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.list.ImageFullPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class MarketPlaceViewPagerFragment extends BaseFragment {
    @BindView(R.id.contentImageCover)
    RelativeLayout contentImageCover;

    @BindView(R.id.imageMarketCover)
    ImageView imageMarketCover;

    private Picture itemPicture;

    private static final String KEY_POSITION = "MarketPlaceViewPager:Position";
    private static final String KEY_IMAGES = "MarketPlaceViewPager:Images";

    /**
     * The whole list goes into each fragment's arguments as one Gson JSON string, so every page
     * holds a copy of all pictures, not just its own.
     */
    public static MarketPlaceViewPagerFragment newInstance(int position, ArrayList<Picture> images) {
        MarketPlaceViewPagerFragment f = new MarketPlaceViewPagerFragment();

        Bundle b = new Bundle();
        Gson gson = new Gson();
        String images_ = gson.toJson(images);
        b.putString(KEY_IMAGES, images_);
        b.putInt(KEY_POSITION, position);

        f.setArguments(b);

        return f;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_market_detail_image;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments nothing is loaded and no click is set, so the fragment has to be
        // created through newInstance.
        if (getArguments() != null) {
            Gson gson = new Gson();
            String imageUrls_ = getArguments().getString(KEY_IMAGES);
            // The anonymous TypeToken keeps the List<Picture> element type for Gson, which builds
            // an ArrayList for a List target.
            ArrayList<Picture> imageUrls = gson.fromJson(imageUrls_, new TypeToken<List<Picture>>() {
            }.getType());
            // Defaults to 0 and must lie within the list, since get throws for an index out of
            // range.
            final int position = getArguments().getInt(KEY_POSITION, 0);
            itemPicture = imageUrls.get(position);
            String fullImageUrlThumb = FullImageUrlThumb(itemPicture.getFullImageUrl(), itemPicture.getID());

            Glide.with(mActivity)
                    .load(fullImageUrlThumb)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_default)
                    .into(imageMarketCover);

            imageMarketCover.setOnClickListener(view -> {
                Intent intent = new Intent(mActivity, ImageFullPagerActivity.class);
                intent.putExtra("image", imageUrls);
                intent.putExtra("position", position);
                intent.putExtra("isBzbsMkpDetail", true);
                startActivity(intent);
            });

        }
    }

    /**
     * For a non-empty URL, each "?" is replaced by "-large?": "pic?v=2" becomes "pic-large?v=2",
     * and a URL without "?" comes back unchanged. An empty URL falls back to the campaign picture
     * path under AppSetting.API_URL_BUZZEBEES with the given id and type=large.
     */
    public String FullImageUrlThumb(String fullImageUrl, String id) {
        String fullImageUrlThumb = fullImageUrl;
        if (!fullImageUrl.equals("")) {
            fullImageUrlThumb = fullImageUrl.replace("?", "-large?");
        } else {
            fullImageUrlThumb = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + id + "/picture?type=large";
        }
        return fullImageUrlThumb;
    }
}
