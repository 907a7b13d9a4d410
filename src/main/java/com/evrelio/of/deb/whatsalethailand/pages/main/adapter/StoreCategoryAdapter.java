/*
 * Feeds a RecyclerView of category rows, each showing a heading with a count, a detail line, a
 * favourite button, a cover image and a brand title. The adapter holds the row list and the public
 * is_tab flag. Each row holder is a non-static inner class, so while binding it reads is_tab and
 * each model's current flag directly. setOnCurrentPosition and setOnDrawerClosed rewrite those
 * flags, adopt the list and redraw, while the two outside listeners are attached to every row on
 * bind.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseRecyclerViewHolder;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentStoreCateogoryRowBinding;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabIFragmentItemListener;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleInterestedModel;

import java.util.ArrayList;

public class StoreCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private OnTabIFragmentItemListener onTabIFragmentItemListener;
    private OnTabIFragmentItemListener onTabFollowwItemListener;
    private ArrayList<WhatsaleInterestedModel> items;
    /**
     * Read by every row during bind: true shows the brand title and false hides it.
     * setOnCurrentPosition sets it and setOnDrawerClosed clears it.
     */
    public boolean is_tab = false;

    public StoreCategoryAdapter(Activity activity) {
        this.activity = activity;
        this.mLayoutInflater = LayoutInflater.from(activity);
        this.items = new ArrayList<>();
    }

    /**
     * Copies the given elements into the adapter's own list after emptying it, so later changes to
     * the caller's list are not seen here. A null argument leaves the adapter empty.
     */
    public void addItem(ArrayList<WhatsaleInterestedModel> data) {

        if (data == null) data = new ArrayList<>();
        items.clear();
        notifyDataSetChanged();
        for (int i = 0; i < data.size(); i++) {
            items.add(data.get(i));
            notifyItemInserted(data.size());

        }
    }


    /**
     * Unlike addItem, keeps the caller's list object itself, so later edits to it show after the
     * next refresh. A null argument becomes a fresh empty list.
     */
    public void setItem(ArrayList<WhatsaleInterestedModel> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /**
     * Marks only the element at position as current and clears all others. For example, position 2
     * in a list of 4 gives false, false, true, false, and a position outside the list leaves none
     * current. The list must not be null.
     */
    public void setOnCurrentPosition(int position, ArrayList<WhatsaleInterestedModel> data) {

        for (int i = 0; i < data.size(); i++) {

            if (i == position) {
                data.get(i).setCurrent(true);
            } else {
                data.get(i).setCurrent(false);
            }

        }
        is_tab = true;
        items = data;
        notifyDataSetChanged();
    }

    /**
     * Clears the current flag on every element and leaves tab mode, so all rows redraw in the
     * non-current style with the brand title hidden.
     */
    public void setOnDrawerClosed(ArrayList<WhatsaleInterestedModel> data) {

        for (int i = 0; i < data.size(); i++) {

            data.get(i).setCurrent(false);

        }
        is_tab = false;
        items = data;
        notifyDataSetChanged();
    }

    public void setOnTabItemListener(OnTabIFragmentItemListener onTabIFragmentItemListener) {
        this.onTabIFragmentItemListener = onTabIFragmentItemListener;
    }

    public void setOnTabFollowListener(OnTabIFragmentItemListener onTabFollowwItemListener) {
        this.onTabFollowwItemListener = onTabFollowwItemListener;
    }

    /**
     * Returns null when the list holds null at that index. An index outside the list throws from
     * ArrayList.get instead of returning null.
     */
    public WhatsaleInterestedModel getDataPosition(int position) {
        if (items != null)
            if (items.get(position) != null) return items.get(position);
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StoreViewHolder(this.activity, mLayoutInflater.inflate(R.layout.fragment_store_cateogory_row, parent, false));

    }

    /**
     * Listeners are set again on each bind with the position captured at that moment, so a click
     * reports the position the row had when it was last bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoreViewHolder) {
            StoreViewHolder store = (StoreViewHolder) holder;
            store.onBind(items, position);
            if (onTabIFragmentItemListener != null)
                store.setOnTabItemListener(position, onTabIFragmentItemListener);
            if (onTabFollowwItemListener != null)
                store.setOnTabItemFollowListener(position, onTabFollowwItemListener);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Because each position is its own view type, RecyclerView reuses a holder only for the
     * position it was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class StoreViewHolder extends BaseRecyclerViewHolder {
        FragmentStoreCateogoryRowBinding binding;
        ArrayList<WhatsaleInterestedModel> items;

        StoreViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * The heading is the name followed by the agency count in brackets: name Fashion with 12
         * agencies shows Fashion (12). The favourite button swaps background, text colour, icon
         * and label between its two states.
         */
        public void onBind(ArrayList<WhatsaleInterestedModel> items, int position) {
            WhatsaleInterestedModel model = items.get(position);
            binding.tvCategory.setText(model.getName() + " (" + model.getAgencies() + ")");
            binding.tvCategoryDetail.setText(model.getDetail());

            if (model.isFavourite()) {
                binding.btnFavourite.setBackgroundResource(R.drawable.round_red_active);
                binding.tvFavourite.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                binding.imageFavourite.setImageResource(R.drawable.ic_like_inactive_white);
                binding.tvFavourite.setText(getString(R.string.brands_favourited));
            } else {
                binding.btnFavourite.setBackgroundResource(R.drawable.round_red);
                binding.tvFavourite.setTextColor(ContextCompat.getColor(mActivity,R.color.primary));
                binding.imageFavourite.setImageResource(R.drawable.ic_like_active);
                binding.tvFavourite.setText(getString(R.string.brands_favourite_all));
            }

            binding.tvBrandTitle.setText(LanguageUtils.isEnglish(mActivity) ? model.getName_en() : model.getName());
            if (is_tab == true) {
                ViewUtils.visible(binding.tvBrandTitle);
            } else {
                ViewUtils.invisible(binding.tvBrandTitle);
            }

            // The current row gets primary-coloured text, a visible separator and a white
            // background. Every other row gets grey text, no separator and a grey background.
            if (model.isCurrent() == true) {
                binding.tvBrandTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.primary));
                ViewUtils.visible(binding.lnSaparate);
                binding.layoutItem.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                binding.tvBrandTitle.setTextColor(Color.parseColor("#666666"));
                ViewUtils.invisible(binding.lnSaparate);
                binding.layoutItem.setBackgroundColor(Color.parseColor("#F0F0F0"));
            }

            // An id of 0 hides the favourite button and uses a bundled drawable as the cover. Any
            // other id loads the cover from an address built from that id.
            if (model.getId() == 0) {
                ViewUtils.gone(binding.btnFavourite);
                Glide.with(mActivity)
                        .load(R.drawable.ic_like_active)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.imgCover);
            } else {
                ViewUtils.visible(binding.btnFavourite);
                Glide.with(mActivity)
                        .load(FullImageUrlThumb(ValidateUtils.value(model.getId())))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.imgCover);
            }

        }

        /**
         * Appends the name under campaigncat/ with an _active suffix. For example, id 5 gives
         * API_URL_BZBS_BLOB + campaigncat/5_active.
         */
        public String FullImageUrlThumb(String image_name) {
            Long seconds = System.currentTimeMillis() / 1000;
            return AppSetting.API_URL_BZBS_BLOB + "campaigncat/" + image_name + "_active";
        }

        /**
         * Any exception from the listener is caught and printed, so the full redraw that follows
         * still runs.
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
                StoreCategoryAdapter.this.notifyDataSetChanged();

            });
        }

        /**
         * Works like the row click but is attached only to the favourite button, which sends its
         * taps to the second listener.
         */
        public void setOnTabItemFollowListener(int position, OnTabIFragmentItemListener onTabItemListener) {
            binding.btnFavourite.setOnClickListener(v -> {

                if (onTabItemListener != null) {
                    try {
                        onTabItemListener.onTabItemListener(v, position, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                StoreCategoryAdapter.this.notifyDataSetChanged();

            });
        }
    }


}
