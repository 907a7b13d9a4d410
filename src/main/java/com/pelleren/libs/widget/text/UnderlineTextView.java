/*
 * A TextView with a switch for drawing its text underlined.
 */
package com.pelleren.libs.widget.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose underline can be switched on and off.
 */
public class UnderlineTextView extends AppCompatTextView {

    public UnderlineTextView(Context context) {
        super(context);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUnderline(boolean underline) {
        // OR sets the underline bit and AND with its complement clears it, so other paint flags
        // such as anti-aliasing stay as they were, and repeating a call changes nothing.
        int flags = getPaintFlags();
        setPaintFlags(underline ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
    }
}
