/*
 * Feeds a RecyclerView of category rows, each showing one title. The title is taken from the
 * English or Thai name depending on LanguageUtils.isEnglish for the row's context. setDataList
 * swaps in the caller's list and redraws. On bind, the holder is recovered from the generic type
 * and the list index is found through getItemPosition before the model is bound.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentWhatSaleHomeCategoryRecyclerListRowBinding;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabIFragmentItemListener;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleDashboardCategoryModel;

import java.util.ArrayList;

public class WhatSaleCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private ArrayList<WhatSaleDashboardCategoryModel.ItemEntity> itemList;
    private OnTabIFragmentItemListener onTabIFragmentItemListener;

    public WhatSaleCategoryListAdapter(Activity activity) {
        this.activity = activity;
        itemList =  new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Keeps the caller's list itself. Null is accepted and shows zero rows.
     */
    public void setDataList(ArrayList<WhatSaleDashboardCategoryModel.ItemEntity> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void setOnTabItemListener(OnTabIFragmentItemListener onTabIFragmentItemListener) {
        this.onTabIFragmentItemListener = onTabIFragmentItemListener;
    }
    

    /**
     * Casts to the row holder, or returns null for any other holder type.
     */
    private ViewHolderList getHolder(RecyclerView.ViewHolder holder){
        if (holder instanceof ViewHolderList)
            return (ViewHolderList) holder;
        return null;
    }

    /**
     * Maps an adapter position to a list index, and every bind step goes through it. The mapping
     * is identity: position 3 reads itemList index 3.
     */
    private int getItemPosition(int position) {
       

        return position;
    }

    @Override
    public int getItemCount() {
        return  itemList != null ? itemList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.fragment_what_sale_home_category_recycler_list_row, parent, false);
        return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderList categories = getHolder(holder);
        categories.onBind(itemList.get(getItemPosition(position)), getItemPosition(position));
        if (onTabIFragmentItemListener != null)
            categories.setOnTabItemListener(getItemPosition(position), onTabIFragmentItemListener);

    }

    /**
     * Because each position is its own view type, a holder is reused only for the position it was
     * made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolderList extends RecyclerView.ViewHolder {

        FragmentWhatSaleHomeCategoryRecyclerListRowBinding binding;

        ViewHolderList(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void onBind(WhatSaleDashboardCategoryModel.ItemEntity model, int position) {

            // The chosen name goes through ValidateUtils.value before it is shown.
            String category_name = ValidateUtils.value(LanguageUtils.isEnglish(itemView.getContext()) ? model.getEng_name() : model.getThai_name());
            binding.textViewTitle.setText(category_name);


        }
        
        /**
         * Appends the name under icon/. For example, a.png gives URL_WHS_IMAGE_CENTER +
         * icon/a.png.
         */
        public String FullImageUrlThumb(String image_name) {
            return AppSetting.URL_WHS_IMAGE_CENTER+"icon/"+image_name;
        }

        public void setOnTabItemListener(int position, OnTabIFragmentItemListener onTabItemListener) {
        }
    }
}
