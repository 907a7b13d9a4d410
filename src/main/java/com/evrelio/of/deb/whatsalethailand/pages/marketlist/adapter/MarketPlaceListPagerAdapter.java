/*
 * Supplies two tabs for a pager. Each tab is a new MarketPlaceListFragment that gets the shared
 * category id and its own tab index, and the tab titles are read from string resources when the
 * adapter is built.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.activity.MarketPlaceActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment.MarketPlaceListFragment;

public class MarketPlaceListPagerAdapter extends FragmentPagerAdapter {

    private final String[] HEAD_ITEMS = new String[2];
    /**
     * Holds whichever page getItem created last. That need not be the visible page, because the
     * pager asks for a page only when the fragment manager has none for it.
     */
    public Fragment fragment;

    String cat_id;

    public MarketPlaceListPagerAdapter(Activity activity, FragmentManager fm, String cat_id) {
        super(fm);
        this.cat_id=cat_id;
        HEAD_ITEMS[0] = activity.getString(R.string.market_tab_get);
        HEAD_ITEMS[1] = activity.getString(R.string.market_tab_burn);
    }

    @Override
    public int getCount() {
        return HEAD_ITEMS.length;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        fragment = new MarketPlaceListFragment();
        args.putString(MarketPlaceActivity.KEY_CATE, cat_id);
        args.putInt(MarketPlaceActivity.KEY_POSITION, position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 exist; any other index throws ArrayIndexOutOfBoundsException.
        return HEAD_ITEMS[position];
    }

}
