/*
 * Supplies one ImageViewPagerFragment per picture to a ViewPager through FragmentPagerAdapter,
 * which calls getItem only when it has no fragment for that position yet. Each fragment gets its
 * position and its picture, and a null list counts as zero pages.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.Picture;

import java.util.ArrayList;

public class ImagePagerAdapter extends FragmentPagerAdapter {

    ArrayList<Picture> listPicture;

    public ImagePagerAdapter(FragmentManager fm, ArrayList<Picture> listPicture) {
        super(fm);
        this.listPicture = listPicture;
    }

    public Picture getListPicture(int position) {
        return listPicture.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return ImageViewPagerFragment.newInstance(position, getListPicture(position));
    }

    @Override
    public int getCount() {
        return this.listPicture == null ? 0 : this.listPicture.size();
    }
}
