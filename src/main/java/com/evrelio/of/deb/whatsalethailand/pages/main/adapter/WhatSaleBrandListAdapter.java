/*
 * Feeds a RecyclerView of brand rows, each with a name, a cover image loaded by Glide and a heart
 * icon. The adapter keeps the row list and an isFollow flag; when that flag is true, every heart
 * shows as active whatever the item's own favourite state is. Each bind also sends an analytics
 * event for the row. It then attaches two outside listeners with the bound position: one for the
 * whole row and one for the favourite button.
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
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseRecyclerViewHolder;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentBrandListRowBinding;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabIFragmentItemListener;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleAgencyModel;

import java.util.ArrayList;

public class WhatSaleBrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private OnTabIFragmentItemListener onTabIFragmentItemListener;
    private OnTabIFragmentItemListener onTabFavouriteListener;
    private ArrayList<WhatSaleAgencyModel> items;
    /**
     * When true, every row shows the active heart. Set by setData and setFavourite.
     */
    private boolean isFollow;

    public WhatSaleBrandListAdapter(Activity activity) {
        this.activity = activity;
        this.mLayoutInflater = LayoutInflater.from(activity);
        this.items = new ArrayList<>();
    }

    /**
     * Appends to the existing rows instead of replacing them, then redraws the whole list. A null
     * argument adds nothing.
     */
    public void addItem(ArrayList<WhatSaleAgencyModel> data) {
        if (data == null) data = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            items.add(data.get(i));
            notifyItemInserted(data.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Adopts the caller's list object as it is, null included; getItemCount then reports zero
     * rows.
     */
    public void setData(ArrayList<WhatSaleAgencyModel> data, boolean isFollow) {
        this.items = data;
        this.isFollow = isFollow;
        notifyDataSetChanged();
    }

    public void setFavourite(boolean isFollow) {
        this.isFollow = isFollow;
        notifyDataSetChanged();
    }

    public void setOnTabItemListener(OnTabIFragmentItemListener onTabIFragmentItemListener) {
        this.onTabIFragmentItemListener = onTabIFragmentItemListener;
    }

    public void setOnTabFavouriteListener(OnTabIFragmentItemListener onTabFavouriteListener) {
        this.onTabFavouriteListener = onTabFavouriteListener;
    }

    /**
     * Returns null when the list or the element is null. An index outside the list throws.
     */
    public WhatSaleAgencyModel getDataPosition(int position) {
        if (items != null)
            if (items.get(position) != null) return items.get(position);
        return null;
    }

    /**
     * Returns the live list, so any changes the caller makes affect what the adapter shows after
     * the next refresh.
     */
    public ArrayList<WhatSaleAgencyModel> getData() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StoreViewHolder(this.activity, mLayoutInflater.inflate(R.layout.fragment_brand_list_row, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoreViewHolder) {
            StoreViewHolder store = (StoreViewHolder) holder;
            store.onBind(items, position);
            if (onTabIFragmentItemListener != null)
                store.setOnTabItemListener(position, onTabIFragmentItemListener);
            if (onTabFavouriteListener != null)
                store.setOnTabFavouriteListener(position, onTabFavouriteListener);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class StoreViewHolder extends BaseRecyclerViewHolder {

        FragmentBrandListRowBinding binding;

        StoreViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * The event label puts the id and name between angle brackets: id 7 named Shoes gives
         * <7|Shoes>. Because the event is sent on every bind, each redraw of a visible row sends
         * it again.
         */
        public void onBind(ArrayList<WhatSaleAgencyModel> items, int position) {
            WhatSaleAgencyModel model = items.get(position);
            binding.tvCategory.setText(ValidateUtils.value(model.getAgencyName()));

            Glide.with(mActivity)
                    .load(model.getAgencyImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .crossFade()
                    .placeholder(R.drawable.ic_default_square)
                    .into(binding.imgCover);
            setupFollowBtn(items.get(position),isFollow);

            AnalyticsUtils.sendAnalyticsEvent("Brands list", "View Brands", String.format("<%1$s|%2$s>", model.getAgencyID(),model.getAgencyName()));
        }

        /**
         * The heart is active when the item is a favourite or the adapter-wide isFollow flag is
         * set. It is inactive only when both are false.
         */
        private void setupFollowBtn(WhatSaleAgencyModel item,boolean isFollow){
            if(item.getIsFavourite() || isFollow){
                binding.imgViewFavourite.setImageResource(R.drawable.ic_like_active);
            }else{
                binding.imgViewFavourite.setImageResource(R.drawable.ic_like_inactive);
            }
        }

        /**
         * A row click reports the bound position and false, prints any exception from the
         * listener, then redraws all rows.
         */
        public void setOnTabItemListener(int position, OnTabIFragmentItemListener onTabItemListener) {
            itemView.setOnClickListener(v -> {

                if (onTabItemListener != null) {
                    try {
                        onTabItemListener.onTabItemListener(v, position, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WhatSaleBrandListAdapter.this.notifyDataSetChanged();

            });
        }

        /**
         * A favourite button click does the same with the favourite listener, so every heart is
         * redrawn from the current model state and isFollow.
         */
        public void setOnTabFavouriteListener(int position, OnTabIFragmentItemListener onTabItemListener) {
            binding.btnFavourite.setOnClickListener(v -> {

                if (onTabItemListener != null) {
                    try {
                        onTabItemListener.onTabItemListener(v, position, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WhatSaleBrandListAdapter.this.notifyDataSetChanged();

            });
        }
    }
}
