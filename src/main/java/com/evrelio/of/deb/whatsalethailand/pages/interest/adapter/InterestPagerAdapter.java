/*
 * Supplies the two pages of a tabbed pager, with titles read from string resources in the
 * constructor. Page 0 creates an InterestFragment with an empty Bundle and also keeps it in the
 * public fragment field. Page 1 comes from InterestSummaryFragment.newInstance(position, false)
 * and is not held in the field. The page count is the length of the title array, so it is always
 * 2.
 */
package com.evrelio.of.deb.whatsalethailand.pages.interest.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelleren.libs.utils.Logg;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.pages.interest.fragment.InterestFragment;
import com.evrelio.of.deb.whatsalethailand.pages.interest.fragment.InterestSummaryFragment;

public class InterestPagerAdapter extends FragmentPagerAdapter {

    private final String[] HEAD_ITEMS = new String[2];
    /**
     * Holds only the last InterestFragment made by getItem, and stays null until page 0 is first
     * requested.
     */
    public Fragment fragment;

    public InterestPagerAdapter(Activity activity, FragmentManager fm) {
        super(fm);
        HEAD_ITEMS[0] = activity.getString(R.string.follow_all);
        HEAD_ITEMS[1] = activity.getString(R.string.follow_brands);
    }

    @Override
    public Fragment getItem(int position) {
        Logg.i("Position " + position);
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                fragment = new InterestFragment();
                fragment.setArguments(bundle);
                break;
            case 1:
                return InterestSummaryFragment.newInstance(position, false);
            // getCount returns 2, so only positions 0 and 1 are requested.
            default:
                return InterestSummaryFragment.newInstance(position, false);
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
