/*
 * Changes how the scrolling view below an AppBarLayout is measured inside a CoordinatorLayout.
 * This applies when the child's height is MATCH_PARENT and it depends on an AppBarLayout that has
 * been laid out. The child then gets an exact height: the space left under the bar plus the part
 * of the bar that can scroll away. In every other case onMeasureChild returns false, and
 * CoordinatorLayout measures the child itself.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public class FixedScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {
    public FixedScrollingViewBehavior() {
    }

    public FixedScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        if (child.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            List<View> dependencies = parent.getDependencies(child);
            if (!dependencies.isEmpty()) {
                AppBarLayout appBarLayout  = findFirstAppBarLayout(dependencies);

                // The bar's measured height can only be relied on once it has been laid out, so
                // until then the default measuring is used.
                if (appBarLayout != null && ViewCompat.isLaidOut(appBarLayout)) {
                    if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                        ViewCompat.setFitsSystemWindows(child, true);
                    }

                    int scrollRange = appBarLayout.getTotalScrollRange();
                    // Example: a 1000 px parent, a 300 px bar with a 200 px scroll range and
                    // heightUsed 0 give 1000 - 300 + min(200, 1000) = 900 px, which fills the
                    // parent once the bar has scrolled up by 200.
                    int height = parent.getHeight() - appBarLayout.getMeasuredHeight() +
                                 Math.min(scrollRange, parent.getHeight() - heightUsed);
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

                    parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);

                    // Returning true tells CoordinatorLayout the child is already measured, so it
                    // skips its own pass.
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the first AppBarLayout in list order, or null when there is none.
     */
    private static AppBarLayout findFirstAppBarLayout(List<View> views) {
        int z = views.size();
        for (int i = 0; i < z; i++) {
            View view = views.get(i);
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }

}
