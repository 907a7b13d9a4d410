/*
 * Supplies ViewPager pages that each show one sale cover image from the given list.
 * instantiateItem inflates a row layout, wraps it in a holder to reach its binding, loads the
 * image with Glide and adds the view to the container. The view itself is returned as the page
 * key, which isViewFromObject matches and destroyItem removes. Because getItemPosition reports
 * every page as gone, setDataList rebuilds all live pages from the new list.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.facebook.ads.NativeAd;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.Buzzebees;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleFollowingListRowBinding;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabIFragmentItemListener;
import com.evrelio.of.deb.whatsalethailand.model.DashboardDataModel;
import com.evrelio.of.deb.whatsalethailand.model.ImpleMentAdsModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;

import java.util.ArrayList;

public class WhatSaleFollowingListAdapter extends PagerAdapter {

    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private ArrayList<WhatSaleListModel.ItemEntity> itemList;
    private OnTabIFragmentItemListener onTabIFragmentItemListener;
    private int followingSize = 0;
    private boolean isShowAll = false;
    private boolean isBrandPromotions = false;
    private String brandName = "";
    private String plistaAds = "Ads Plista";
    ArrayList<ImpleMentAdsModel> impleMentAdsModels;
    private ArrayList<DashboardDataModel> listDashboardData;
    private NativeAd nativeAd;


    /**
     * Keeps the given list by reference rather than copying it.
     */
    public WhatSaleFollowingListAdapter(Activity activity, ArrayList<WhatSaleListModel.ItemEntity> list) {
        this.activity = activity;
        itemList = list;
        isBrandPromotions = true;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    public void setDataList(ArrayList<WhatSaleListModel.ItemEntity> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return ValidateUtils.sizeOf(itemList);
    }

    /**
     * POSITION_NONE makes ViewPager destroy and recreate each live page after
     * notifyDataSetChanged, so the pages are rebuilt from the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflates through a context held in a static field, with no parent. The view is attached
        // to the container just below.
        View view = ((LayoutInflater) Buzzebees.mContext.getSystemService("layout_inflater")).inflate(R.layout.fragment_what_sale_following_list_row, null);
        final ViewHolderList holder = new ViewHolderList(view);
        holder.onBind(itemList.get(position), position);
        container.addView(view, 0);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * Serves only as a wrapper that binds the inflated page view to its generated binding class.
     */
    class ViewHolderList extends RecyclerView.ViewHolder {

        FragmentWhatSaleFollowingListRowBinding binding;

        ViewHolderList(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Logs the built address, then loads the image with a placeholder shown meanwhile. The
         * disk cache keeps both the original and the resized image.
         */
        public void onBind(WhatSaleListModel.ItemEntity model, int position) {
            String imageUrl = FullImageUrlThumb(model.getSale_image_name());

            Logg.i("urlImage " + imageUrl);

            Glide.with(activity)
                    .load(imageUrl)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_default_square)
                    .into(binding.imageViewCover);




        }

        /**
         * Appends the name under sale_image/. For example, b.jpg gives URL_WHS_IMAGE_CENTER +
         * sale_image/b.jpg.
         */
        public String FullImageUrlThumb(String image_name) {
            return AppSetting.URL_WHS_IMAGE_CENTER+"sale_image/"+image_name;
        }

        public void setOnTabItemListener(int position, OnTabIFragmentItemListener onTabItemListener) {
        }
    }
}
