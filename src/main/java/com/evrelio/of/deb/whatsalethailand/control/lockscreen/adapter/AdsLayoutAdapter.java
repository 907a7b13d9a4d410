/*
 * Feeds a ViewPager one page per sale item, each page an AdsContentFragment built from that item's
 * image name and date. The isContent flag given at construction makes every page in the pager
 * either a foreground content page or a background page.
 */
package com.evrelio.of.deb.whatsalethailand.control.lockscreen.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evrelio.of.deb.whatsalethailand.control.lockscreen.fragment.AdsContentFragment;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;

import java.util.ArrayList;

public class AdsLayoutAdapter extends FragmentPagerAdapter {

    boolean isContent = true;
    private ArrayList<WhatSaleListModel.ItemEntity> itemAds;

    public AdsLayoutAdapter(FragmentManager fm, ArrayList<WhatSaleListModel.ItemEntity> itemAds, boolean isContent) {
        super(fm);
        this.itemAds = itemAds;
        this.isContent = isContent;
    }


    @Override
    public Fragment getItem(int position) {
        // Reads the same item twice at this position, so position must be below getCount.
        return AdsContentFragment.newInstance(itemAds.get(position).getSale_image_name(),itemAds.get(position).getDate(),isContent);
    }

    @Override
    public int getCount() {
        return itemAds.size();
    }
}
