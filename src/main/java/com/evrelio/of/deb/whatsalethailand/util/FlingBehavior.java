/*
 * Adjusts fling handling for an AppBarLayout. onNestedPreScroll records the direction of the
 * latest scroll, and onNestedFling uses it to make the sign of the fling velocity match that
 * direction. For negative-velocity flings on a RecyclerView, it also marks the fling as consumed
 * once the first visible item is past a fixed adapter position.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {

    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    private boolean isPositive;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(final CoordinatorLayout coordinatorLayout, final AppBarLayout child,
                                 final View target, final float velocityX, final float velocityY, boolean consumed) {
        // The sign is flipped when the velocity disagrees with the last scroll direction. Example:
        // a last dy of 10 with velocityY -500 gives vy 500.
        float vy = (velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive) ? velocityY * -1 : velocityY;
        if (target instanceof RecyclerView && vy < 0) {
            final RecyclerView recyclerView = ((RecyclerView) target);
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // With the threshold of 3, a first visible item at adapter position 4 or later sets
            // consumed to true, while positions 0 to 3 set it to false before it is passed to the
            // superclass.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, vy, consumed);
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout child,
                                  final View target, final int dx, final int dy, final int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Pre-scroll events come before the fling in a gesture, so this field holds the direction
        // that onNestedFling compares against.
        isPositive = dy > 0;
    }
}
