/*
 * On every touch it receives, the WebView asks its ancestors to stop intercepting touches, so
 * gestures inside the page reach the web content rather than a surrounding scroll container.
 */
package com.evrelio.of.deb.whatsalethailand.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that keeps its touches from its scrolling parent, so a map page can be panned.
 */
public class TouchyWebView extends WebView {

    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A detached view has no parent, hence the check. The request travels up through every
        // ancestor ViewGroup.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
