/*
 * Drives a fixed two-tab pager. Tab 0 is a promotion list for one category id, and tab 1 is a
 * following page. The tab titles are read from string resources when the adapter is built.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.pager;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.FollowingFragment;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.PromotionListV3Fragment;

public class PromotionPagerAdapter extends FragmentPagerAdapter {

    /**
     * Overwritten by each getItem call, so it holds the page fragment created most recently.
     */
    public Fragment fragment;
    public String CAT_ID = "";
    /**
     * Its length is the page count and its index is the page position, so a title lookup outside 0
     * to 1 throws.
     */
    private final String HEAD_ITEMS[] = new String[2];

    public PromotionPagerAdapter(Activity activity, FragmentManager fm, String cat_id) {
        super(fm);

        HEAD_ITEMS[0] = activity.getString(R.string.promotion_new);
        HEAD_ITEMS[1] = activity.getString(R.string.promotion_following);

        this.CAT_ID = cat_id;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        switch (position) {
            case 0:
                // Only this page receives the category id, through the list fragment's factory.
                fragment = PromotionListV3Fragment.newInstance(CAT_ID);

                break;
            // Position 1, and any other position, gets a FollowingFragment with an empty argument
            // bundle.
            case 1:

                fragment = new FollowingFragment();
                fragment.setArguments(args);
                break;
            default:

                fragment = new FollowingFragment();
                fragment.setArguments(args);
                break;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return HEAD_ITEMS[position];
    }

    @Override
    public int getCount() {
        return HEAD_ITEMS.length;
    }
}
