/*
 * Lists promotions as rows from a data-bound layout, each with a sale cover and a brand logo
 * loaded by Glide, plus title, date and location text. The list comes from the constructor or from
 * setDataList, which refreshes all rows. onBindViewHolder fills the holder for the item at the
 * same index and, if a listener is set, attaches a row click. A click sends an analytics event,
 * calls the listener, and then refreshes every row.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.facebook.ads.NativeAd;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleRecyclerListRow2Binding;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabIFragmentItemListener;
import com.evrelio.of.deb.whatsalethailand.model.DashboardDataModel;
import com.evrelio.of.deb.whatsalethailand.model.ImpleMentAdsModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;

import java.util.ArrayList;

public class WhatSalePromotionListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    ArrayList<ImpleMentAdsModel> impleMentAdsModels;
    private Activity activity;
    private int followingSize = 0;
    private boolean isShowAll = false, isBrandPromotions = false;
    private OnTabIFragmentItemListener onTabIFragmentItemListener;
    private ArrayList<WhatSaleListModel.ItemEntity> itemList;
    private ArrayList<DashboardDataModel> listDashboardData;
    private String brandName = "", storeImage = "", plistaAds = "Ads Plista";
    private NativeAd nativeAd;

    public WhatSalePromotionListAdapter2(Activity activity, ArrayList<WhatSaleListModel.ItemEntity> itemList, String brandName, String storeImage) {
        this.activity = activity;
        // The list may be null; getItemCount then returns 0, so nothing is bound.
        this.itemList = itemList;
        this.storeImage = storeImage;
        this.isBrandPromotions = true;
        this.brandName = brandName;
        mLayoutInflater = LayoutInflater.from(activity);

    }

    public void setDataList(ArrayList<WhatSaleListModel.ItemEntity> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is never reused for a row at another
        // index. onCreateViewHolder inflates the same layout regardless.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderList(mLayoutInflater.inflate(R.layout.fragment_what_sale_recycler_list_row2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderList) {
            ViewHolderList viewHolder = getHolder(holder);
            if (viewHolder != null) {
                // Called on the main thread, runOnUiThread runs the action at once. The bind only
                // runs after a ValidateUtils check on the position.
                activity.runOnUiThread(() -> {
                    if (!ValidateUtils.value(position, "").equals("")) {
                        viewHolder.onBind(itemList.get(getItemPosition(position)), getItemPosition(position));
                        if (onTabIFragmentItemListener != null) {
                            viewHolder.setOnTabItemListener(getItemPosition(position), onTabIFragmentItemListener);
                        }
                    }
                });
            }
        }
    }

    public void setOnTabItemListener(OnTabIFragmentItemListener itemListener) {
        this.onTabIFragmentItemListener = itemListener;
    }

    private ViewHolderList getHolder(RecyclerView.ViewHolder holder) {
        return (holder instanceof ViewHolderList) ? (ViewHolderList) holder : null;
    }

    private int getItemPosition(int position) {
        // Adapter positions are used directly as list indexes, both for the bound item and for the
        // position the click reports.
        return position;
    }

    private boolean isPositionHeader(int position) {
        return position == 0 ? true : false;
    }


    class ViewHolderList extends RecyclerView.ViewHolder {
        FragmentWhatSaleRecyclerListRow2Binding binding;

        ViewHolderList(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void onBind(WhatSaleListModel.ItemEntity itemEntity, final int position) {
            String urlImageCover = FullImageUrlThumb(itemEntity.getSale_image_name(), false);
            String urlImageLogo = FullImageUrlThumb(itemEntity.getLogo_name(), true);
            // DiskCacheStrategy.ALL keeps both the source and the resized image on disk. Rebinding
            // every row after a click can then load from the cache instead of the network.
            Glide.with(activity)
                    .load(urlImageCover)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_default_square)
                    .into(binding.imageViewCover);
            Glide.with(activity)
                    .load(urlImageLogo)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_default_square)
                    .into(binding.imgBrand);
            binding.textViewTitle.setText(ValidateUtils.value(itemEntity.getTitle()));
            binding.textViewDatetime.setText(ValidateUtils.value(itemEntity.getDate()));
            binding.textViewDescription.setText(ValidateUtils.value(itemEntity.getLocation()));
            // Sent on every bind, including the full rebind that follows each click.
            AnalyticsUtils.sendAnalyticsEvent("Brands", "View promotion", String.format("<%1$s|%2$s>", itemEntity.getSale_id(), itemEntity.getTitle()));
        }

        public void setOnTabItemListener(int position, OnTabIFragmentItemListener itemListener) {
            binding.itemListContain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Reads itemList at click time with the position captured at bind. If
                        // setDataList has since supplied a shorter list, get throws. The catch
                        // prints the exception, and the listener is not called for that click.
                        AnalyticsUtils.sendAnalyticsEvent("Brands", "Click promotion", String.format("<%1$s|%2$s>", itemList.get(position).getSale_id(), itemList.get(position).getTitle()));
                        if (itemListener != null) {
                            itemListener.onTabItemListener(v, position, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try block whatever happened, so every row is rebound, which
                    // reattaches click handlers and resends the bind analytics event.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * The cover uses sale_image/ and the logo uses /icon/ with a leading slash. For example,
         * names "c.jpg" and "d.png" give URL_WHS_IMAGE_CENTER + "sale_image/c.jpg" and
         * URL_WHS_IMAGE_CENTER + "/icon/d.png".
         */
        public String FullImageUrlThumb(String listImg, boolean isLogo) {
            return !isLogo ? AppSetting.URL_WHS_IMAGE_CENTER + "sale_image/" + listImg : AppSetting.URL_WHS_IMAGE_CENTER + "/icon/" + listImg;
        }


    }

}
