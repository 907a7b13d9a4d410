/*
 * Supplies a ViewPager with pages of stamp grids, one StampItemRowFragment per StampPagingModel.
 * addItem fills the fragment list once, and getItem and getCount serve the pager straight from
 * that list.
 */
package com.pelleren.libs.stamp_v1.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.stamp_v1.fragment.StampItemRowFragment;

import java.util.ArrayList;

public class StampPagerAdapter extends FragmentPagerAdapter {

    /**
     * The only source for getItem and getCount; getFragments exposes this live list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public StampPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addItem(ArrayList<StampPagingModel> pagingModels) {
        // Pages are built only while the list is empty, so later calls do nothing: 3 models and
        // then 5 still leave 3 pages.
        if (fragments.size() == 0) {
            for (int i = 0; i < pagingModels.size(); i++) {
                fragments.add(StampItemRowFragment.newInstance(pagingModels.get(i)));
            }
        }
    }

    /**
     * False until addItem has added at least one page; passing an empty list keeps it false.
     */
    public boolean hasInitialViewSuccess() {
        if(fragments.size() == 0){
            return false;
        }else {
            return true;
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
     * Returns null when the entry is some other Fragment type. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public StampItemRowFragment getFragment(int position) {
        if (fragments.get(position) instanceof StampItemRowFragment) {
            return (StampItemRowFragment) fragments.get(position);
        } else {
            return null;
        }
    }
}
