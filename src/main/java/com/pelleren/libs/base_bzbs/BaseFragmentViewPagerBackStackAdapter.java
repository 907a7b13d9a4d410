/*
 * Records which fragment a FragmentStatePagerAdapter has live at each page position, so callers
 * can reach that fragment later. instantiateItem stores the fragment the superclass created or
 * restored. destroyItem removes it before the superclass tears it down, so the map holds only
 * pages that currently exist.
 */
package com.pelleren.libs.base_bzbs;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class BaseFragmentViewPagerBackStackAdapter extends FragmentStatePagerAdapter {

    SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public BaseFragmentViewPagerBackStackAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        // Returns null for a position that is not instantiated or has been destroyed.
        return registeredFragments.get(position);
    }
}
