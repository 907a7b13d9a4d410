package com.evrelio.of.deb.whatsalethailand.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The profile picture's view: a CircularImageView under the name the profile screen binds.
 */
public class RoundedImageView extends CircularImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
