/*
 * Supplies a ViewPager with one StampPromotionRowFragment per other-promotion entry. addItem
 * builds the fragments, and getItem and getCount serve the pager from the same list.
 */
package com.pelleren.libs.stamp_v1.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.stamp_v1.fragment.StampPromotionRowFragment;

import java.util.ArrayList;

public class StampPromotionPagerAdapter extends FragmentPagerAdapter {

    /**
     * Backing list read by getItem and getCount; getFragments hands out this same list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public StampPromotionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Unlike StampPagerAdapter, every call appends: two calls with 2 promotions each give 4 pages.
     * The caller must call notifyDataSetChanged afterwards.
     */
    public void addItem(ArrayList<StampProfileModel.OtherPromotions> otherPromotions) {
        for (StampProfileModel.OtherPromotions otherPromotion : otherPromotions) {
            fragments.add(StampPromotionRowFragment.newInstance(otherPromotion));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Null when the entry is not a StampPromotionRowFragment; an index out of range throws.
     */
    public StampPromotionRowFragment getFragment(int position) {
        if (fragments.get(position) instanceof StampPromotionRowFragment) {
            return (StampPromotionRowFragment) fragments.get(position);
        } else {
            return null;
        }
    }
}
