/*
 * Wraps the StampAnimModel tiles of one page and shares the list by reference with whoever built
 * it.
 */
package com.pelleren.libs.models.stamp;

import java.util.ArrayList;

/**
 * One page of stamp tiles.
 */
public class StampPagingModel {

    private ArrayList<StampAnimModel> listStampPager;

    /**
     * The list is kept as passed, with no copy, so tile changes made elsewhere show on this page.
     */
    public StampPagingModel(ArrayList<StampAnimModel> listStampPager) {
        this.listStampPager = listStampPager;
    }

    public ArrayList<StampAnimModel> getListStampPager() {
        return listStampPager;
    }

    public void setListStampPager(ArrayList<StampAnimModel> listStampPager) {
        this.listStampPager = listStampPager;
    }
}
