/*
 * Slides each given view horizontally into its current x position, one view after another.
 * initAnimate starts each view at twice ScreenUtils.ScreenWidth, to the right of the screen;
 * initAnimateReverse starts it at minus its own width, just past the left edge. Each view's
 * animation is posted to that view, so getX and getWidth are read when the runnable runs on the UI
 * thread, not at call time. Views start 100 ms apart by array index, each slide lasts 1000 ms, and
 * a view is made VISIBLE when its slide begins.
 */
package com.pelleren.libs.control_animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.pelleren.libs.utils.ScreenUtils;

public class AnimTransition {

    /**
     * A null array returns at once; every element is dereferenced, so elements must be non-null.
     * Views are not hidden here, only made visible when their slide starts.
     */
    public static void initAnimate(final View... v) {
        if (v == null)
            return;
        for (int i = 0; i < v.length; i++) {
            // each posted runnable keeps its own index
            final int index = i;
            v[index].post(new Runnable() {
                @Override
                public void run() {
                    // The end value is the view's x as read inside the runnable, so the view comes
                    // back to where layout placed it.
                    ObjectAnimator slideAnimator
                            = ObjectAnimator.ofFloat(v[index], "x",
                            ScreenUtils.ScreenWidth * 2, v[index].getX());
                    slideAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            v[index].setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    // Stagger by position: index 0 starts at once, index 3 waits 300 ms, so the
                    // last of five views starts 400 ms in and finishes at 1400 ms.
                    slideAnimator.setStartDelay(index * 100);
                    AnimatorSet slideAnimatorSet = new AnimatorSet();
                    // The set's duration is applied to its child, so every slide takes 1000 ms
                    // whatever its delay.
                    slideAnimatorSet.setDuration(1000);
                    slideAnimatorSet.playTogether(slideAnimator);
                    slideAnimatorSet.start();
                }
            });
        }
    }

    /**
     * Same staggered slide as initAnimate but entering from the left; the views are hidden first
     * so none shows at its final spot while waiting for its delay.
     */
    public static void initAnimateReverse(final View... v) {
        if (v == null)
            return;
        for (View view : v) {
            view.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < v.length; i++) {
            // each posted runnable keeps its own index
            final int index = i;
            v[index].post(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator slideAnimator
                            = ObjectAnimator.ofFloat(v[index], "x",
                            (v[index].getWidth() * -1), v[index].getX());
                    slideAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            v[index].setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    slideAnimator.setStartDelay(index * 100);
                    AnimatorSet slideAnimatorSet = new AnimatorSet();
                    slideAnimatorSet.setDuration(1000);
                    slideAnimatorSet.playTogether(slideAnimator);
                    slideAnimatorSet.start();
                }
            });
        }
    }

}
