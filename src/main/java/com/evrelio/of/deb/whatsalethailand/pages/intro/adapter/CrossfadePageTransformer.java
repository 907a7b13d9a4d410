/*
 * Animates intro pages during a swipe. Each page is held in place while its header and item views
 * slide and fade at different rates, which gives a layered crossfade.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evrelio.of.deb.whatsalethailand.R;
import com.nineoldandroids.view.ViewHelper;

public class CrossfadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        View header = view.findViewById(R.id.vp_header);
        View item1 = view.findViewById(R.id.vp_item1);
        View item2 = view.findViewById(R.id.vp_item2);
        View item3 = view.findViewById(R.id.vp_item3);

        // Together with the next check, this cancels the pager's own slide for any position
        // between -1 and 1. For example, a width of 1000 at position 0.5 gives translationX -500,
        // which keeps the page where it was.
        if (0 <= position && position < 1) {
            ViewHelper.setTranslationX(view, pageWidth * -position);
        }

        if (-1 < position && position < 0) {
            ViewHelper.setTranslationX(view, pageWidth * -position);
        }

        if (position <= -1 || position >= 1) {
            // Off-screen: nothing to animate.

        } else if (position == 0) {
            // Fully centred: nothing to animate.

        } else {

            // Child views move in proportion to position and fade with 1 - abs(position). At
            // position 0.5 and width 1000, the header shifts 500, item1 250, item2 about 333 and
            // item3 about 455, all at alpha 0.5. Ids that are not found are skipped.
            if (header != null) {
                ViewHelper.setTranslationX(header,pageWidth * position );
                ViewHelper.setAlpha(header,1 - Math.abs(position));
            }
            if (item1 != null) {
                ViewHelper.setTranslationX(item1,(pageWidth / 2) * position );
                ViewHelper.setAlpha(item1,1 - Math.abs(position));
            }
            if (item2 != null) {
                ViewHelper.setTranslationX(item2,(float) (((double)pageWidth / 1.5) * position) );
                ViewHelper.setAlpha(item2,1 - Math.abs(position));
            }
            if (item3 != null) {
                ViewHelper.setTranslationX(item3,(float) (((double)pageWidth / 1.1) * position) );
                ViewHelper.setAlpha(item3,1 - Math.abs(position));
            }
        }
    }
}
