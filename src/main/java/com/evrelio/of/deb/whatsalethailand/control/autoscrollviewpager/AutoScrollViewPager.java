/*
 * Gives layouts a ViewPager under this class name, with the two standard constructors; it adds no
 * behaviour of its own.
 */
package com.evrelio.of.deb.whatsalethailand.control.autoscrollviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for banner strips.
 */
public class AutoScrollViewPager extends ViewPager {

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
