// Stand-in for SwipeBackLayout (com.liuguangqiang, not served): drag the content down from the top edge to close the activity.
package com.liuguangqiang.swipeback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A frame whose children follow a downward drag that starts near its top edge. Let go past a
 * quarter of the height, the activity finishes; otherwise the children slide back. The listener
 * hears every move with the drag as a fraction of the finishing distance and of the height.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge {
        TOP
    }

    public interface SwipeBackListener {
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    private final int touchSlop;
    private DragEdge dragEdge = DragEdge.TOP;
    private SwipeBackListener listener;
    private float downY;
    private boolean dragging;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only from the top edge band, and only downward.
                if (dragEdge == DragEdge.TOP && downY < getHeight() / 4f && event.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float offset = Math.max(0, event.getY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && offset > finishDistance()
                        && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).animate().translationY(0).setDuration(200)
                                .setUpdateListener(a -> report(getChildCount() > 0 ? getChildAt(0).getTranslationY() : 0)).start();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void moveTo(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(offset);
        }
        report(offset);
    }

    private void report(float offset) {
        if (listener != null && getHeight() > 0) {
            listener.onViewPositionChanged(Math.min(1f, offset / finishDistance()), Math.min(1f, offset / getHeight()));
        }
    }

    private float finishDistance() {
        return Math.max(1f, getHeight() / 4f);
    }
}
