/*
 * Installs touch listeners that decide whether a drag belongs to a horizontal pager or list or to
 * the scrolling parent around it. Each listener records the raw screen position at ACTION_DOWN and
 * compares the absolute horizontal and vertical travel on each ACTION_MOVE. Once one axis leads
 * and exceeds 30 pixels, it asks the parent to stop intercepting for a horizontal drag, or lets it
 * intercept again for a vertical one. ACTION_UP always hands interception back to the parent.
 * Every listener returns false, so the view still handles each event itself.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelio.of.deb.whatsalethailand.control.autoscrollviewpager.AutoScrollViewPager;
import com.orhanobut.logger.Logger;

public class ScrollViewPagerHorizontal {

    public static void setAutoScrollViewPager(AutoScrollViewPager autoScrollViewPager) {
        autoScrollViewPager.setOnTouchListener(new View.OnTouchListener() {
            // The threshold and down position are fields of the anonymous listener, so each view
            // has its own state, reset on every ACTION_DOWN.
            int dragthreshold = 30;
            int downX;
            int downY;

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Raw coordinates are relative to the screen, not to the view.
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Releasing restores interception, so the next gesture starts with the
                        // parent able to scroll.
                        autoScrollViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Example: down at (100, 500) and move at (150, 510) gives 50 across and
                        // 10 down. The horizontal travel leads and exceeds 30, so the parent is
                        // told not to intercept. If neither axis exceeds 30, or both are equal,
                        // the earlier request stays in force.
                        int distanceX = Math.abs((int) event.getRawX() - downX);
                        int distanceY = Math.abs((int) event.getRawY() - downY);
                        if (distanceY > distanceX && distanceY > dragthreshold) {
                            //Vertical
                            autoScrollViewPager.getParent().requestDisallowInterceptTouchEvent(false);

                        } else if (distanceX > distanceY && distanceX > dragthreshold) {
                            //Horizontal
                            autoScrollViewPager.getParent().requestDisallowInterceptTouchEvent(true);

                        }
                        break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Same rules as the one-argument form, but each decision is also applied to the recycler
     * view's parent. A null recycler view is allowed, and then only the pager's parent changes.
     */
    public static void setAutoScrollViewPager(AutoScrollViewPager autoScrollViewPager, RecyclerView recyclerView) {
        autoScrollViewPager.setOnTouchListener(new View.OnTouchListener() {
            int dragthreshold = 30;
            int downX;
            int downY;

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        autoScrollViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                        if (recyclerView != null) {
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int distanceX = Math.abs((int) event.getRawX() - downX);
                        int distanceY = Math.abs((int) event.getRawY() - downY);
                        if (distanceY > distanceX && distanceY > dragthreshold) {
                            //Vertical
                            autoScrollViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                            if (recyclerView != null) {
                                recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (distanceX > distanceY && distanceX > dragthreshold) {
                            //Horizontal
                            autoScrollViewPager.getParent().requestDisallowInterceptTouchEvent(true);
                            if (recyclerView != null) {
                                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Like the others, this returns false on ACTION_UP, so the layout's own onTouchEvent still
     * sees the release.
     */
    public static void setScrollRelative(RelativeLayout relative) {
        // Same rules applied to the RelativeLayout's parent; each move and release is also logged.
        relative.setOnTouchListener(new View.OnTouchListener() {
            int dragthreshold = 30;
            int downX;
            int downY;

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        Logger.e("onTouch", "Action Up : false");
                        relative.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int distanceX = Math.abs((int) event.getRawX() - downX);
                        int distanceY = Math.abs((int) event.getRawY() - downY);
                        Logger.i("onTouch", "Action Move");
                        if (distanceY > distanceX && distanceY > dragthreshold) {
                            //Vertical
                            relative.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (distanceX > distanceY && distanceX > dragthreshold) {
                            //Horizontal
                            relative.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Treats a gesture as a click when neither axis moved more than 200, so exactly 200 still
     * counts. Example: 150 across and 50 down returns true, while 250 across returns false.
     */
    private static boolean isAClick(float startX, float endX, float startY, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        if (differenceX > 200
                || differenceY > 200) {
            return false;
        }
        return true;
    }

    public static void setScrollViewPager(RecyclerView recyclerView) {
        // The listener is set on the recycler view itself, so a horizontal drag on it keeps its
        // parent from taking the gesture.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            int dragthreshold = 30;
            int downX;
            int downY;

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int distanceX = Math.abs((int) event.getRawX() - downX);
                        int distanceY = Math.abs((int) event.getRawY() - downY);
                        if (distanceY > distanceX && distanceY > dragthreshold) {
                            //Vertical
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(false);

                        } else if (distanceX > distanceY && distanceX > dragthreshold) {
                            //Horizontal
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);

                        }
                        break;
                    }
                }
                return false;
            }
        });
    }
}
