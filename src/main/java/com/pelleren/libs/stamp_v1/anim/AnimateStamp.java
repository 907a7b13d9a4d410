/*
 * Plays a one-shot pop effect on a stamp cell: a background view grows and fades while the stamp
 * image grows in and then shrinks away. start makes both views visible at one tenth scale and
 * builds a fresh AnimatorSet on each call. It reports completion through the optional CallbackAnim
 * once every child animator has finished.
 */
package com.pelleren.libs.stamp_v1.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.widget.framelayout.SquaredFrameLayout;

import java.util.HashMap;
import java.util.Map;

public class AnimateStamp {

    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    private Map<RecyclerView.ViewHolder, AnimatorSet> likeAnimationsMap = new HashMap<>();
    private final ImageView imgStampCenterAnim;
    private final View vBgStampAnim;
    private final ImageView imgStampAnim;
    private final SquaredFrameLayout squaredFrameLayout;

    public AnimateStamp(ImageView imgStampCenterAnim, View vBgStampAnim, ImageView imgStampAnim, SquaredFrameLayout squaredFrameLayout) {
        this.imgStampCenterAnim = imgStampCenterAnim;
        this.vBgStampAnim = vBgStampAnim;
        this.imgStampAnim = imgStampAnim;
        this.squaredFrameLayout = squaredFrameLayout;
    }

    public void start() {
        start(null);
    }

    public void start(CallbackAnim callback) {
        // Scale and alpha are reset before starting because a previous run leaves the image at
        // scale 0 and the background at alpha 0.
        vBgStampAnim.setVisibility(View.VISIBLE);
        imgStampAnim.setVisibility(View.VISIBLE);

        vBgStampAnim.setScaleY(0.1f);
        vBgStampAnim.setScaleX(0.1f);
        vBgStampAnim.setAlpha(1f);
        imgStampAnim.setScaleY(0.1f);
        imgStampAnim.setScaleX(0.1f);

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator bgScaleYAnim = ObjectAnimator.ofFloat(vBgStampAnim, "scaleY", 0.1f, 1f);
        bgScaleYAnim.setDuration(200);
        bgScaleYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

        ObjectAnimator bgScaleXAnim = ObjectAnimator.ofFloat(vBgStampAnim, "scaleX", 0.1f, 1f);
        bgScaleXAnim.setDuration(200);
        bgScaleXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

        // Fades only after a 150 ms delay, so the background stays fully opaque while it grows and
        // is gone by 350 ms.
        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(vBgStampAnim, "alpha", 1f, 0f);
        bgAlphaAnim.setDuration(200);
        bgAlphaAnim.setStartDelay(150);
        bgAlphaAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

        ObjectAnimator imgScaleUpYAnim = ObjectAnimator.ofFloat(imgStampAnim, "scaleY", 0.1f, 1f);
        imgScaleUpYAnim.setDuration(300);
        imgScaleUpYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

        ObjectAnimator imgScaleUpXAnim = ObjectAnimator.ofFloat(imgStampAnim, "scaleX", 0.1f, 1f);
        imgScaleUpXAnim.setDuration(300);
        imgScaleUpXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

        ObjectAnimator imgScaleDownYAnim = ObjectAnimator.ofFloat(imgStampAnim, "scaleY", 1f, 0f);
        imgScaleDownYAnim.setDuration(300);
        imgScaleDownYAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

        ObjectAnimator imgScaleDownXAnim = ObjectAnimator.ofFloat(imgStampAnim, "scaleX", 1f, 0f);
        imgScaleDownXAnim.setDuration(300);
        imgScaleDownXAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

        // All five start together at time zero. The background parts finish by 350 ms, and the
        // stamp reaches full size at 300 ms, where its shrink begins.
        animatorSet.playTogether(bgScaleYAnim, bgScaleXAnim, bgAlphaAnim, imgScaleUpYAnim, imgScaleUpXAnim);
        // Shrink the stamp away once it has grown in
        animatorSet.play(imgScaleDownYAnim).with(imgScaleDownXAnim).after(imgScaleUpYAnim);
        // The set ends when its last child finishes, which is the shrink ending at 600 ms. With a
        // null callback nothing is reported.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null)
                    callback.onAnimationEnd();
            }
        });
        animatorSet.start();
    }

    /**
     * Implemented by callers that must act after the effect, such as restoring a stamp's color.
     */
    public interface CallbackAnim {
        void onAnimationEnd();
    }
}
