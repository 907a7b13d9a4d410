/*
 * Supplies a ViewPager with one MarketPlaceViewPagerFragment per picture, each built from its page
 * position and the whole picture list.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketdetail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.Picture;

import java.util.ArrayList;

public class MarketPlaceDetailImagePagerAdapter extends FragmentPagerAdapter {


    ArrayList<Picture> listPicture;

    public MarketPlaceDetailImagePagerAdapter(FragmentManager fm, ArrayList<Picture> pictures) {
        super(fm);
        listPicture = pictures;
    }

    /**
     * Returns the picture for a page index; ArrayList.get throws for an index outside the list.
     */
    public Picture getListPicture(int position){
        return  listPicture.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return MarketPlaceViewPagerFragment.newInstance(position, listPicture);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return listPicture == null ? 0 : listPicture.size();
    }
}
