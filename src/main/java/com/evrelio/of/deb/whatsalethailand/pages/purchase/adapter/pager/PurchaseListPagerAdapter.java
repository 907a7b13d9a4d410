/*
 * Supplies a view pager with one PurchaseFragment per title in the given array, passing each page
 * its index as the "tabPosition" argument. The array sets both the page count and the tab labels.
 */
package com.evrelio.of.deb.whatsalethailand.pages.purchase.adapter.pager;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evrelio.of.deb.whatsalethailand.pages.purchase.fragment.PurchaseFragment;

public class PurchaseListPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Static, so each constructor call replaces the titles, and the page count, for every instance
     * of this adapter.
     */
    protected static String[] CONTENT;
    private Context context;
    Bundle bundle = new Bundle();

    public PurchaseListPagerAdapter(Context context, FragmentManager fm, String[] content) {
        super(fm);
        this.context = context;
        CONTENT = content;

    }

    @Override
    public Fragment getItem(int position) {
        PurchaseFragment mFragment = new PurchaseFragment();
        bundle = new Bundle();
        bundle.putInt("tabPosition", position);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getCount() {
        return CONTENT.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps the index into the array, e.g. position 4 with three titles reads index
        // 1.
        return CONTENT[position % CONTENT.length];
    }

    /**
     * The argument only decides whether observers are notified (values 1 to 10); getCount still
     * returns the length of CONTENT.
     */
    public void setCount(int count) {
        if (count > 0 && count <= 10) {
            notifyDataSetChanged();
        }
    }
}
