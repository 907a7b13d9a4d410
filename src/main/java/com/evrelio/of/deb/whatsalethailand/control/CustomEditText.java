/*
 * Turns an ACTION_UP touch that lands on a compound drawable into a callback naming that
 * drawable's side. With a listener set, the sides are tested right, left, top, bottom, and the
 * first hit consumes the event. Any other touch, or any touch while no listener is set, goes on to
 * normal EditText handling.
 */
package com.evrelio.of.deb.whatsalethailand.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.evrelio.of.deb.whatsalethailand.model._enum.DrawablePosition;

/**
 * An EditText that reports taps on its compound drawables (e.g. the clear icon on the right).
 */
public class CustomEditText extends AppCompatEditText {
    /**
     * Null until setDrawableClickListener is called; while it is null, every touch is passed
     * through unchanged.
     */
    private DrawablePosition.OnClickDrawableListener clickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawablePosition.OnClickDrawableListener listener) {
        this.clickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            Drawable[] drawables = getCompoundDrawables();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // getCompoundDrawables orders the array left, top, right, bottom, so index 2 is the
            // right drawable. The hit zone runs from the drawable's inner edge to the view's edge
            // and includes the padding: with width 300, right padding 10 and a 40-wide icon, any x
            // from 250 counts.
            if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
                clickListener.onClickDrawablePosition(DrawablePosition.RIGHT);
                return true;
            }
            // The left zone covers x up to the left padding plus the drawable's width.
            if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
                clickListener.onClickDrawablePosition(DrawablePosition.LEFT);
                return true;
            }
            // Top and bottom are tested only when the tap missed both side drawables, so at a
            // corner a side drawable wins.
            if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
                clickListener.onClickDrawablePosition(DrawablePosition.TOP);
                return true;
            }
            if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
                clickListener.onClickDrawablePosition(DrawablePosition.BOTTOM);
                return true;
            }
        }
        // Touches that miss every drawable keep normal behaviour, such as moving the cursor.
        return super.onTouchEvent(event);
    }
}
