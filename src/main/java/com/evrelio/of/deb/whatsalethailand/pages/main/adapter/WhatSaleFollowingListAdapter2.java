/*
 * Shows sale items as rows from a data-bound layout: a cover image and a logo loaded by Picasso,
 * plus date, location and title text. The adapter owns the item list, and setDataList swaps it and
 * refreshes every row. onBindViewHolder hands the item at the adapter position to the inner
 * holder. Each bind also sends an analytics event and sets a row click that reports the bound
 * position to the listener given through setOnTabItemListener.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleFollowingListRow2Binding;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabIFragmentItemListener;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WhatSaleFollowingListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private ArrayList<WhatSaleListModel.ItemEntity> itemList;
    private OnTabIFragmentItemListener onTabIFragmentItemListener;

    public WhatSaleFollowingListAdapter2(Activity activity,
                                         ArrayList<WhatSaleListModel.ItemEntity> itemList) {
        this.activity = activity;
        // A null list here is replaced by an empty one, so the first count returns 0 instead of
        // throwing. A later null passed to setDataList is not replaced.
        if (itemList != null) {
            this.itemList = itemList;
        } else {
            this.itemList = new ArrayList<>();
        }
        mLayoutInflater = LayoutInflater.from(activity);

    }

    /**
     * Replaces the current items with the given list, kept by reference. A null argument throws
     * NullPointerException on the next count.
     */
    public void setDataList(ArrayList<WhatSaleListModel.ItemEntity> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }


    public WhatSaleListModel.ItemEntity getDataList(int position) {
        // Reads the current list directly, so a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return this.itemList.get(position);
    }

    @Override
    public int getItemCount() {
        // The conditional always yields the same value as size(), since a size is never negative.
        return itemList.size() > 0 ? itemList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and the one holder kind, so viewType is not consulted.
        return new ViewHolderList(mLayoutInflater.inflate(R.layout.fragment_what_sale_following_list_row_2, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolderList holderList = getHolder(holder);
        if (holderList != null) {
            // Called on the main thread, runOnUiThread runs the action at once, so the row is
            // filled before this method returns. The bind itself is guarded by a ValidateUtils
            // check on the position.
            activity.runOnUiThread(() -> {
                if (!ValidateUtils.value(position, "").equals("")) {
                    holderList.onBind(itemList.get(position), position);
                }
            });
        }
    }

    public void setOnTabItemListener(OnTabIFragmentItemListener itemListener) {
        this.onTabIFragmentItemListener = itemListener;
    }


    private ViewHolderList getHolder(RecyclerView.ViewHolder holder) {
        return (holder instanceof ViewHolderList) ? (ViewHolderList) holder : null;
    }

    class ViewHolderList extends RecyclerView.ViewHolder {
        FragmentWhatSaleFollowingListRow2Binding binding;

        ViewHolderList(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void onBind(WhatSaleListModel.ItemEntity itemEntity, final int position) {
            // The cover comes from the sale_image folder and the logo from icon. For example, a
            // logo name "a.png" gives URL_WHS_IMAGE_CENTER + "icon/a.png".
            String urlImageCover = FullImageUrlThumb(false, itemEntity.getSale_image_name());
            String urlImageLogo = FullImageUrlThumb(true, itemEntity.getLogo_name());
            Picasso.with(activity).load(urlImageCover).placeholder(R.drawable.ic_default_square).into(binding.imageViewCover);
            Picasso.with(activity).load(urlImageLogo).placeholder(R.drawable.ic_default_square).into(binding.imageViewIcon);
            binding.textViewDate.setText(ValidateUtils.value(itemEntity.getDate()));
            binding.textViewLocation.setText(ValidateUtils.value(itemEntity.getLocation()));
            binding.textViewDescription.setText(ValidateUtils.value(itemEntity.getTitle()));
            // Sent on every bind, so a row that is scrolled away and back reports the view again.
            AnalyticsUtils.sendAnalyticsEvent("favorite", "View promotion", String.format("<%1$s|%2$s>", itemEntity.getSale_id(), itemEntity.getTitle()));
            // The adapter's listener field is read at click time, so a listener set after binding
            // still receives clicks. The position passed is the one captured at bind, not a later
            // adapter position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onTabIFragmentItemListener != null) {
                        onTabIFragmentItemListener.onTabItemListener(v, position, false);
                    }
                }
            });


        }

        /**
         * Calls the listener at once with this row's view and the given position rather than
         * storing it. A null listener does nothing.
         */
        public void setOnTabItemListener(int position, OnTabIFragmentItemListener itemListener) {
            if (itemListener != null) {
                itemListener.onTabItemListener(itemView, position, false);
            }
        }

        public String FullImageUrlThumb(boolean isLogo, String listImg) {
            return !isLogo ? AppSetting.URL_WHS_IMAGE_CENTER + "sale_image/" + listImg : AppSetting.URL_WHS_IMAGE_CENTER + "icon/" + listImg;
        }


    }

}
