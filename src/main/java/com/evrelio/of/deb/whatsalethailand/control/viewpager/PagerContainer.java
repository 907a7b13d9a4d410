package com.evrelio.of.deb.whatsalethailand.control.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout around a ViewPager that lets the neighbouring pages show at its sides.
 */
public class PagerContainer extends FrameLayout {

    public PagerContainer(Context context) {
        super(context);
        setClipChildren(false);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }
}
