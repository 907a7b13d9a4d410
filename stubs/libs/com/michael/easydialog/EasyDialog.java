// Stand-in for EasyDialog (com.michael, not served): a popup shown next to a view, with show and dismiss animations.
package com.michael.easydialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-window dialog: the outside colour fills it and the layout sits in a box placed below
 * (gravity 1) or above (any other gravity) the attached view. Setters chain. Translation
 * animations take a direction (0 along x, 1 along y), a duration in ms and the values to pass
 * through; alpha animations a duration and the values.
 */
public class EasyDialog {

    private final Dialog dialog;
    private final FrameLayout outside;
    private final FrameLayout box;
    private final List<ObjectAnimator> showAnimations = new ArrayList<>();
    private final List<ObjectAnimator> dismissAnimations = new ArrayList<>();
    private View attachedView;
    /**
     * Gravity 1 puts the box below the attached view and any other value above it, so the left and
     * right gravities, which EasyDialog places beside the view, end up above the view in this
     * stub.
     */
    private int gravity = 1;
    private int marginLeft, marginRight;
    private boolean dismissing;

    public EasyDialog(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        outside = new FrameLayout(context);
        box = new FrameLayout(context);
        outside.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.setClickable(true);
        dialog.setContentView(outside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public EasyDialog setLayout(View layout) {
        box.removeAllViews();
        box.addView(layout);
        return this;
    }

    /**
     * Colours only the box. This stub draws no triangle pointing at the attached view, which
     * EasyDialog shows with its box.
     */
    public EasyDialog setBackgroundColor(int color) {
        box.setBackgroundColor(color);
        return this;
    }

    public EasyDialog setLocationByAttachedView(View view) {
        this.attachedView = view;
        return this;
    }

    public EasyDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public EasyDialog setAnimationTranslationShow(int direction, int duration, float... values) {
        showAnimations.add(animator(direction == 0 ? "translationX" : "translationY", duration, values));
        return this;
    }

    public EasyDialog setAnimationAlphaShow(int duration, float... values) {
        showAnimations.add(animator("alpha", duration, values));
        return this;
    }

    public EasyDialog setAnimationTranslationDismiss(int direction, int duration, float... values) {
        dismissAnimations.add(animator(direction == 0 ? "translationX" : "translationY", duration, values));
        return this;
    }

    public EasyDialog setAnimationAlphaDismiss(int duration, float... values) {
        dismissAnimations.add(animator("alpha", duration, values));
        return this;
    }

    /** When true, a tap outside the box dismisses. */
    public EasyDialog setTouchOutsideDismiss(boolean dismiss) {
        outside.setOnClickListener(dismiss ? v -> dismiss() : null);
        return this;
    }

    /** Pixels kept free left and right of the box. */
    public EasyDialog setMarginLeftAndRight(int left, int right) {
        marginLeft = left;
        marginRight = right;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) box.getLayoutParams();
        params.leftMargin = left;
        params.rightMargin = right;
        box.setLayoutParams(params);
        return this;
    }

    /** When true, the box spans the width (less the margins); otherwise it wraps the layout. */
    public EasyDialog setMatchParent(boolean matchParent) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) box.getLayoutParams();
        params.width = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        box.setLayoutParams(params);
        return this;
    }

    public EasyDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public EasyDialog setOutsideColor(int color) {
        outside.setBackgroundColor(color);
        return this;
    }

    /** Shows the dialog, places the box once laid out, then plays the show animations. */
    public EasyDialog show() {
        box.setVisibility(View.INVISIBLE);
        outside.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                outside.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                place();
                box.setVisibility(View.VISIBLE);
                play(showAnimations, null);
            }
        });
        dialog.show();
        return this;
    }

    /** Plays the dismiss animations, then closes the dialog. */
    public void dismiss() {
        if (dismissing || !dialog.isShowing()) return;
        dismissing = true;
        play(dismissAnimations, () -> {
            dismissing = false;
            if (dialog.isShowing()) dialog.dismiss();
        });
    }

    private void place() {
        if (attachedView == null) return;
        int[] anchor = new int[2], origin = new int[2];
        attachedView.getLocationOnScreen(anchor);
        outside.getLocationOnScreen(origin);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) box.getLayoutParams();
        int top = gravity == 1 ? anchor[1] + attachedView.getHeight() : anchor[1] - box.getHeight();
        params.topMargin = Math.max(0, top - origin[1]);
        if (params.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            int left = anchor[0] - origin[0] + attachedView.getWidth() / 2 - box.getWidth() / 2;
            params.leftMargin = Math.max(marginLeft, Math.min(left, outside.getWidth() - marginRight - box.getWidth()));
        }
        box.setLayoutParams(params);
    }

    private ObjectAnimator animator(String property, int duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(box, property, values);
        animator.setDuration(duration);
        return animator;
    }

    private void play(List<ObjectAnimator> animations, Runnable end) {
        if (animations.isEmpty()) {
            if (end != null) end.run();
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new ArrayList<>(animations));
        if (end != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        set.start();
    }
}
