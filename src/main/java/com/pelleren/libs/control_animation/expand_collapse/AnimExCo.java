/*
 * Animates a view's layout height between 0 and a caller-given pixel height, for expand and
 * collapse effects. Each method drives a ValueAnimator with a decelerating interpolator, writes
 * every animated value into the view's LayoutParams.height and requests a new layout so the parent
 * resizes it frame by frame. The caller supplies the full height; neither method works it out from
 * the content.
 */
package com.pelleren.libs.control_animation.expand_collapse;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public class AnimExCo {

    /**
     * Grows the layout height from 0 to the given height over duration ms.
     */
    public static void expand(final View v, int duration, int height) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = height;
        // Height is zeroed before the view is made visible, so it appears from nothing rather than
        // flashing at full size for a frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, targetHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame's value becomes the layout height; with height 400 and duration 300
                // the values run from 0 to 400 over 300 ms, moving fast at first and slowing near
                // the end.
                int val = ((Integer) animation.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = val;
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Animates the layout height from height down to 0 over duration ms and leaves visibility
     * unchanged.
     */
    public static void collapse(final View v, int duration, int height) {
        // Runs from the given height down to 0; height should match the view's current height, or
        // the first frame jumps to it.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(height, 0);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = ((Integer) animation.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = val;
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }
}
