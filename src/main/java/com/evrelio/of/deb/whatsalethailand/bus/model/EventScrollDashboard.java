/*
 * Holds a reference to a WrapContentHeightViewPager. The object itself is stored rather than a
 * copy, so whoever reads it works on that same view.
 */
package com.evrelio.of.deb.whatsalethailand.bus.model;

import com.evrelio.of.deb.whatsalethailand.control.autoscrollviewpager.WrapContentHeightViewPager;

public class EventScrollDashboard {
    WrapContentHeightViewPager viewPager;

    /**
     * Leaves viewPager null until setViewPager is called.
     */
    public EventScrollDashboard() {
    }

    public EventScrollDashboard(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public WrapContentHeightViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
