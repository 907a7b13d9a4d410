/*
 * Shows store items from a category in a RecyclerView, one row per ItemBean kept in items. Data
 * arrives either through addItem(list), which replaces the whole list, or through animateTo, which
 * removes, inserts and moves items matched by equals. Each bound row loads its cover image with
 * Glide and shows the brand name. When a listener is set, a click reports the row's position and
 * then refreshes every row. getItemViewType returns the position, so holders are reused only for
 * the same position.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelleren.libs.utils.ValidateUtils;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseRecyclerViewHolder;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabIFragmentItemListener;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleCategoryByTypeModel;

import java.util.ArrayList;

public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private OnTabIFragmentItemListener onTabIFragmentItemListener;
        private Activity activity;
        private final LayoutInflater mLayoutInflater;
        /**
         * Never null after construction, so the null checks in getItemCount and getDataPosition do
         * not trigger.
         */
        private ArrayList<WhatSaleCategoryByTypeModel.ItemBean> items;

    public StoreAdapter(Activity activity) {
            this.activity = activity;
            mLayoutInflater = LayoutInflater.from(activity);
            items = new ArrayList<>();
        }

    /**
     * Null becomes an empty list. After the clear and the full-change notification, every insert
     * is reported with listitems.size(), the same value each time, e.g. 3 for a three-item list.
     */
    public void addItem(ArrayList<WhatSaleCategoryByTypeModel.ItemBean> listitems) {
            if (listitems == null) listitems = new ArrayList<>();
            items.clear();
            notifyDataSetChanged();
            for (int i = 0; i < listitems.size(); i++) {
                items.add(listitems.get(i));
                notifyItemInserted(listitems.size());
            }
        }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StoreViewHolder(activity, mLayoutInflater.inflate(R.layout.fragment_store_row, parent, false));
        }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A holder of any other type is left unbound.
            if (holder instanceof StoreViewHolder) {
                StoreViewHolder mHolder = ((StoreViewHolder) holder);
                mHolder.onBind(items, position);
                if (onTabIFragmentItemListener != null) mHolder.setOnTabItemListener(position, onTabIFragmentItemListener);
            }
        }

    @Override
    public int getItemCount() {
            return items == null ? 0 : items.size();
        }

    public void setOnTabItemListener(OnTabIFragmentItemListener onTabIFragmentItemListener) {
            this.onTabIFragmentItemListener = onTabIFragmentItemListener;
        }

        /**
         * Returns null when the stored element is null. An out-of-range position throws
         * IndexOutOfBoundsException.
         */
        public WhatSaleCategoryByTypeModel.ItemBean getDataPosition(int position) {
            if (items != null && items.get(position) != null) return items.get(position);
            else return null;
        }

    class StoreViewHolder extends BaseRecyclerViewHolder {

                @BindView(R.id.img_cover)
                ImageView imgCover;
                @BindView(R.id.tv_store)
                TextView tvStore;
                @BindView(R.id.layout_item)
                LinearLayout layoutItem;

                /**
                 * The activity goes to the base class, whose mActivity field onBind passes to
                 * Glide.
                 */
                StoreViewHolder(Activity activity, View itemView) {
                        super(activity, itemView);
                        ButterKnife.bind(this, itemView);
                    }

                /**
                 * Reads the element at position from the list it is given. Glide shows the square
                 * placeholder until the image loads, then cross-fades it in.
                 */
                public void onBind(ArrayList<WhatSaleCategoryByTypeModel.ItemBean> items, int position) {
                        WhatSaleCategoryByTypeModel.ItemBean whatSaleCategoryByTypeModel = items.get(position);
                        Glide.with(mActivity)
                                .load(UrlModel.getWhatSaleImageStore(whatSaleCategoryByTypeModel.getImagename()))
                                .crossFade()
                                .placeholder(R.drawable.ic_default_square)
                                .into(imgCover);
                        tvStore.setText(ValidateUtils.value(whatSaleCategoryByTypeModel.getBrand_name()));
                    }

                public void setOnTabItemListener(int position, OnTabIFragmentItemListener _onTabItemListener) {
                        layoutItem.setOnClickListener(view -> {
                            if (_onTabItemListener != null) {
                                // An exception from the listener is printed and swallowed, so the
                                // refresh below still runs.
                                try { _onTabItemListener.onTabItemListener(view, position, false); } catch (Exception e) { e.printStackTrace(); }
                            }
                            // Calls the enclosing adapter's method, which works because the holder
                            // is an inner class. It rebinds every row after each click.
                            notifyDataSetChanged();
                        });
                    }
            }


        @Override
        public int getItemViewType(int position) {
            // Every position has its own view type, as in the mall list.
            return position;
        }

    /**
     * Runs removals, then additions, then moves, for the same reason as MallListAdapter.animateTo.
     * products must not be null.
     */
    public void animateTo(ArrayList<WhatSaleCategoryByTypeModel.ItemBean> products) {
        applyAndAnimateRemovals(products);
        applyAndAnimateAdditions(products);
        applyAndAnimateMovedItems(products);
    }

    private void applyAndAnimateRemovals(ArrayList<WhatSaleCategoryByTypeModel.ItemBean> newModels) {
        // Walks backwards so removals do not shift the indices still to be visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            final WhatSaleCategoryByTypeModel.ItemBean model = items.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(ArrayList<WhatSaleCategoryByTypeModel.ItemBean> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final WhatSaleCategoryByTypeModel.ItemBean model = newModels.get(i);
            if (!items.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(ArrayList<WhatSaleCategoryByTypeModel.ItemBean> newModels) {
        // Works from the last target index down, placing each matched model at its final index.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final WhatSaleCategoryByTypeModel.ItemBean model = newModels.get(toPosition);
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public WhatSaleCategoryByTypeModel.ItemBean removeItem(int position) {
        final WhatSaleCategoryByTypeModel.ItemBean model = items.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, WhatSaleCategoryByTypeModel.ItemBean model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * toPosition refers to the list after fromPosition has been removed.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final WhatSaleCategoryByTypeModel.ItemBean model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }
}
