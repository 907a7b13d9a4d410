// Stand-in for SparkButton (not served): a checkable image button that bounces when checked.
package com.varunest.sparkbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the image of the layout attribute sparkbutton_activeImage while checked and
 * sparkbutton_inActiveImage otherwise (both optional drawable references). A tap flips the state,
 * bounces when it becomes checked, and tells the listener the new state.
 */
public class SparkButton extends ImageView {

    /** Told of each tap, with the state the tap gave. */
    public interface SparkEventListener {
        void onEvent(ImageView button, boolean buttonState);
    }

    private final Drawable activeImage;
    private final Drawable inactiveImage;
    private boolean checked;
    private SparkEventListener listener;

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        activeImage = drawableAttribute(context, attrs, "sparkbutton_activeImage");
        inactiveImage = drawableAttribute(context, attrs, "sparkbutton_inActiveImage");
        showState();
        setOnClickListener(v -> {
            setChecked(!checked);
            if (checked) {
                playAnimation();
            }
            if (listener != null) {
                listener.onEvent(this, checked);
            }
        });
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        showState();
    }

    /** Shrinks the button and lets it spring back past its size. */
    public void playAnimation() {
        animate().cancel();
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1f).scaleY(1f).setDuration(400)
                .setInterpolator(new android.view.animation.OvershootInterpolator(4f)).start();
    }

    private void showState() {
        Drawable image = checked ? activeImage : inactiveImage;
        if (image != null) {
            setImageDrawable(image);
        }
        setSelected(checked);
    }

    private static Drawable drawableAttribute(Context context, AttributeSet attrs, String name) {
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int id = attrs.getAttributeResourceValue(i, 0);
                return id == 0 ? null : context.getDrawable(id);
            }
        }
        return null;
    }
}
