// Stand-in for GlowPadView (com.fima, not served): a handle in the middle, dragged onto one of the targets around it.
package com.fima.glowpadview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The targets are the drawables of the array named by the layout attribute targetDrawables
 * (an array resource; a 0 entry leaves a gap), spread evenly on a circle starting at the right
 * and going counter-clockwise. Pressing the handle grabs it; releasing it over a target
 * triggers that target's index.
 */
public class GlowPadView extends View {

    public interface OnTriggerListener {
        void onGrabbed(View v, int handle);

        void onReleased(View v, int handle);

        void onTrigger(View v, int target);

        void onGrabbedStateChange(View v, int handle);

        void onFinishFinalAnimation();
    }

    private final List<Integer> targetIds = new ArrayList<>();
    private final List<Drawable> targets = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTriggerListener listener;
    private boolean grabbed;
    private float touchX, touchY;
    private float ring;

    public GlowPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int arrayId = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("targetDrawables".equals(attrs.getAttributeName(i))) {
                arrayId = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (arrayId != 0) {
            TypedArray array = context.getResources().obtainTypedArray(arrayId);
            for (int i = 0; i < array.length(); i++) {
                int id = array.getResourceId(i, 0);
                targetIds.add(id);
                targets.add(id == 0 ? null : context.getDrawable(id));
            }
            array.recycle();
        }
    }

    public void setOnTriggerListener(OnTriggerListener listener) {
        this.listener = listener;
    }

    /** The drawable resource of the target at this index, or 0. */
    public int getResourceIdForTarget(int index) {
        return index >= 0 && index < targetIds.size() ? targetIds.get(index) : 0;
    }

    /** One ring pulses out from the handle. */
    public void ping() {
        ValueAnimator pulse = ValueAnimator.ofFloat(0f, 1f).setDuration(800);
        pulse.addUpdateListener(a -> {
            ring = (float) a.getAnimatedValue();
            invalidate();
        });
        pulse.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (distance(touchX - centerX(), touchY - centerY()) <= handleRadius()) {
                    grabbed = true;
                    if (listener != null) {
                        // Both calls here pass handle 0, where the library passes its center
                        // handle (1) to onGrabbed and onGrabbedStateChange on a grab.
                        listener.onGrabbed(this, 0);
                        listener.onGrabbedStateChange(this, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (grabbed) {
                    grabbed = false;
                    int target = event.getActionMasked() == MotionEvent.ACTION_UP ? targetAt(touchX, touchY) : -1;
                    if (listener != null) {
                        listener.onGrabbedStateChange(this, 0);
                        if (target >= 0) listener.onTrigger(this, target);
                        // onReleased gets 0 here instead of the library's center handle 1.
                        // onFinishFinalAnimation follows at once, where the library calls it only
                        // when its reset animation ends.
                        listener.onReleased(this, 0);
                        listener.onFinishFinalAnimation();
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = centerX(), cy = centerY(), size = handleRadius();
        for (int i = 0; i < targets.size(); i++) {
            Drawable d = targets.get(i);
            if (d == null) continue;
            float[] p = targetCenter(i);
            d.setBounds((int) (p[0] - size), (int) (p[1] - size), (int) (p[0] + size), (int) (p[1] + size));
            d.draw(canvas);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 8);
        if (ring > 0f && ring < 1f) {
            paint.setColor(Color.argb((int) (255 * (1 - ring)), 255, 255, 255));
            canvas.drawCircle(cx, cy, size + ring * (orbit() - size), paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(grabbed ? touchX : cx, grabbed ? touchY : cy, size, paint);
    }

    private int targetAt(float x, float y) {
        for (int i = 0; i < targets.size(); i++) {
            float[] p = targetCenter(i);
            if (targets.get(i) != null && distance(x - p[0], y - p[1]) <= handleRadius() * 1.5f) return i;
        }
        return -1;
    }

    private float[] targetCenter(int index) {
        double angle = -2 * Math.PI * index / Math.max(1, targets.size());
        return new float[]{centerX() + (float) (orbit() * Math.cos(angle)), centerY() + (float) (orbit() * Math.sin(angle))};
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        return getHeight() / 2f;
    }

    private float orbit() {
        return Math.min(getWidth(), getHeight()) / 2f - handleRadius();
    }

    private float handleRadius() {
        return Math.min(getWidth(), getHeight()) / 8f;
    }

    private static float distance(float dx, float dy) {
        return (float) Math.hypot(dx, dy);
    }
}
