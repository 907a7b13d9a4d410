/*
 * Builds one PromotionListItemFragment for each category entry in a fragment pager. Tab titles
 * come from each entry's Thai or English name, chosen by the user's stored locale. Only the first
 * page also receives the dashboard list passed to the constructor.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.pager;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.model.DashboardDataModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleDashboardCategoryModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.PromotionListItemFragment;

import java.util.ArrayList;

public class PromotionCategoryPagerAdapter extends FragmentPagerAdapter {
    public Fragment fragment;
    private Activity mActivity;
    private ArrayList<WhatSaleDashboardCategoryModel.ItemEntity> itemEntities;
    private ArrayList<DashboardDataModel> listDashboard;

    public PromotionCategoryPagerAdapter(Activity activity, FragmentManager fm, ArrayList<WhatSaleDashboardCategoryModel.ItemEntity> itemEntities, ArrayList<DashboardDataModel> listDashboard) {
        super(fm);
        this.mActivity = activity;
        this.itemEntities = itemEntities;
        this.listDashboard = listDashboard;
    }

    @Override
    public int getCount() {
        // The page count follows the category list, so that list must not be null.
        return itemEntities.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 also gets the dashboard list; every other page is created from only its
        // position and the entry's category id.
        if (position == 0) {
            return PromotionListItemFragment.newInstance(position, itemEntities.get(position).getCate_id(), listDashboard);
        }
        return PromotionListItemFragment.newInstance(position, itemEntities.get(position).getCate_id());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A stored locale equal to "1054" selects getThai_name; any other value selects
        // getEng_name.
        if (UserLogin.GetLocale(mActivity).equals("1054")) {
            return itemEntities.get(position).getThai_name();
        } else {
            return itemEntities.get(position).getEng_name();
        }
    }
}
