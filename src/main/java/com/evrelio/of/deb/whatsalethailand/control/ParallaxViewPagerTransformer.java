/*
 * On each scroll frame it shifts the child with the given id against the scroll and scales the
 * whole page down by border pixels, but only while the page is within one page of the centre.
 */
package com.evrelio.of.deb.whatsalethailand.control;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Moves one child view of each page (by id) slower than the page, for a parallax effect.
 */
public class ParallaxViewPagerTransformer implements ViewPager.PageTransformer {
    private final int id;
    private int border = 0;
    /**
     * The fraction of the child's width it moves for each page of scroll.
     */
    private float speed = 0.2f;

    public ParallaxViewPagerTransformer(int id) {
        this.id = id;
    }

    @Override
    public void transformPage(View view, float position) {
        View parallaxView = view.findViewById(id);
        // Pages at or beyond one page away are left as they are; position 0 is the centred page.
        if (parallaxView != null && position > -1 && position < 1) {
            float width = parallaxView.getWidth();
            // With speed 0.2 and a 500-wide child, position 0.5 shifts the child 50 pixels left.
            parallaxView.setTranslationX(-(position * width * speed));
            // Border 40 on a 400-wide page gives a scale of 0.9 for off-centre pages. The default
            // border of 0 keeps the scale at 1.
            float sc = ((float) view.getWidth() - border) / view.getWidth();
            if (position == 0) {
                view.setScaleX(1);
                view.setScaleY(1);
            } else {
                view.setScaleX(sc);
                view.setScaleY(sc);
            }
        }
    }

    public void setBorder(int px) {
        border = px;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
