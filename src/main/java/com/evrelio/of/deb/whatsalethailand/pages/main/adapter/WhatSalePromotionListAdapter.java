/*
 * Lists promotions as rows from a data-bound layout showing a logo image, title, date and
 * location, with optional section headers. The constructor stores the list and brand values, and
 * setDataList swaps the list and refreshes every row. onBindViewHolder fills the holder for the
 * item at the same index. When a listener is set, it also attaches a row click that calls the
 * listener and then refreshes all rows. Header display depends on followingSize and isShowAll: the
 * first row can carry a header with a view-all link that opens PromotionListActivity, and a later
 * row can carry a second header.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.facebook.ads.NativeAd;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleRecyclerListRowBinding;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabIFragmentItemListener;
import com.evrelio.of.deb.whatsalethailand.model.DashboardDataModel;
import com.evrelio.of.deb.whatsalethailand.model.ImpleMentAdsModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.list.PromotionListActivity;

import java.util.ArrayList;

public class WhatSalePromotionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    ArrayList<ImpleMentAdsModel> impleMentAdsModels;
    private Activity activity;
    private int followingSize = 0;
    private boolean isShowAll = false, isBrandPromotions = false;
    private OnTabIFragmentItemListener onTabIFragmentItemListener;
    private ArrayList<WhatSaleListModel.ItemEntity> itemList;
    private ArrayList<DashboardDataModel> listDashboardData;
    private String brandName = "", plistaAds = "Ads Plista";
    private NativeAd nativeAd;

    public WhatSalePromotionListAdapter(Activity activity, ArrayList<WhatSaleListModel.ItemEntity> itemList, String brandName) {
        this.activity = activity;
        // The list may be null; getItemCount then returns 0, so no row is bound.
        this.itemList = itemList;
        this.isBrandPromotions = true;
        this.brandName = brandName;
        mLayoutInflater = LayoutInflater.from(activity);

    }

    public void setDataList(ArrayList<WhatSaleListModel.ItemEntity> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public WhatSaleListModel.ItemEntity getDataItem(int position) {
        return this.itemList.get(position);
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView keeps holders apart by position and
        // does not hand a holder to a row at another index. onCreateViewHolder still inflates the
        // same layout for every type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderList(mLayoutInflater.inflate(R.layout.fragment_what_sale_recycler_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderList) {
            ViewHolderList viewHolder = getHolder(holder);
            if (viewHolder != null) {
                // On the main thread, runOnUiThread runs the action immediately. The bind is
                // guarded by a ValidateUtils check on the position.
                activity.runOnUiThread(() -> {
                    if (!ValidateUtils.value(position, "").equals("")) {
                        viewHolder.onBind(itemList.get(getItemPosition(position)), getItemPosition(position));
                        if (onTabIFragmentItemListener != null) {
                            // Without a listener, no click handler is attached in this bind.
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
        // Adapter positions map one to one onto list indexes. Both the bound item and the click
        // position use this mapping.
        return position;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    class ViewHolderList extends RecyclerView.ViewHolder {
        FragmentWhatSaleRecyclerListRowBinding binding;

        ViewHolderList(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void onBind(WhatSaleListModel.ItemEntity itemEntity, final int position) {
            // Forced visible on every bind, so the location block shows whatever the layout
            // default is.
            binding.contentLocation.setVisibility(View.VISIBLE);
            // The image shown as cover is built from the logo name under icon/. For example,
            // "b.png" becomes URL_WHS_IMAGE_CENTER + "icon/b.png".
            String urlImage = FullImageUrlThumb(itemEntity.getLogo_name());
            Logg.i("urlImage " + urlImage);
            Glide.with(activity)
                    .load(urlImage)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_default_square)
                    .into(binding.imageViewCover);
            binding.textViewTitle.setText(ValidateUtils.value(itemEntity.getTitle()));
            binding.textViewDatetime.setText(ValidateUtils.value(itemEntity.getDate()));
            binding.textViewDescription.setText(ValidateUtils.value(itemEntity.getLocation()));
            AnalyticsUtils.sendAnalyticsEvent("related list", "View related promotion", String.format("<%1$s|%2$s>", itemEntity.getSale_id(), itemEntity.getTitle()));
            // Headers are only touched when followingSize is positive; otherwise contentHeader
            // keeps whatever visibility the layout or an earlier bind left. For example, with
            // followingSize 3 and isShowAll true, row 0 gets the following header with view-all,
            // row 3 gets the all header without it, and rows 1, 2 and 4 onward hide the header.
            if (followingSize > 0) {
                if (position == 0) {
                    binding.contentHeader.setVisibility(View.VISIBLE);
                    binding.textViewHeader.setText(activity.getString(R.string.following_header));
                    binding.textViewViewAll.setVisibility(View.VISIBLE);
                    binding.textViewViewAll.setOnClickListener(v -> {
                        // The activity must be a MainActivity, or the cast throws
                        // ClassCastException on click. A category of "0" is sent as "all"; any
                        // other value is passed unchanged.
                        String category = ((MainActivity) activity).category.equals("0") ? "all" : ((MainActivity) activity).category;

                        Bundle bundle = new Bundle();
                        // PromotionListActivity receives store_agency as true and the chosen
                        // category under store_cat.
                        bundle.putBoolean("store_agency", true);
                        bundle.putString("store_cat", category);

                        Intent intent = new Intent(activity, PromotionListActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    });
                } else {
                    if (followingSize == position && isShowAll) {
                        binding.contentHeader.setVisibility(View.VISIBLE);
                        binding.textViewHeader.setText(activity.getString(R.string.all_header));
                        binding.textViewViewAll.setVisibility(View.GONE);
                    } else {
                        binding.contentHeader.setVisibility(View.GONE);
                    }
                }
            }
        }

        public void setOnTabItemListener(int position, OnTabIFragmentItemListener itemListener) {
            binding.itemListContain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An exception from the listener is printed and swallowed, so the refresh
                    // below still runs.
                    try {
                        if (itemListener != null) {
                            itemListener.onTabItemListener(v, position, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Rebinds every row after each click, which also reattaches click handlers and
                    // resends the bind analytics event for each visible row.
                    notifyDataSetChanged();
                }
            });
        }

        public String FullImageUrlThumb(String listImg) {
            return AppSetting.URL_WHS_IMAGE_CENTER + "icon/" + listImg;
        }


    }

}
