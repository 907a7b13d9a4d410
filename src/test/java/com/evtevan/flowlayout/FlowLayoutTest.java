/*
 * Builds a FlowLayout inside a started Activity with one TextView child, then drives it through
 * setMode, setEmptyLayout, onChanged and the FlowLayoutUtils wrapper, checking which views are
 * visible after each call. setUp gives every test a fresh layout, so mode changes never carry from
 * one test to the next. The content and empty views are reached by their ids, while the progress
 * view is found by scanning the direct children for a ProgressBar.
 */
package com.evtevan.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelleren.libs.v2.R;
import com.samsung.ewallet.utils.FlowLayoutUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * FlowLayout shows exactly one of content, progress and empty view per mode; its children live in
 * content_view, and its default empty view carries the ids FlowLayoutUtils looks up. A plain
 * Application keeps the view test apart from the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowLayoutTest {

    private Activity activity;
    private FlowLayout flowLayout;
    private TextView child;

    @Before
    public void setUp() {
        // setup() runs the lifecycle to resumed and setContentView attaches the layout to a
        // window, which isShown needs before it can report true.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        flowLayout = new FlowLayout(activity);
        child = new TextView(activity);
        child.setId(View.generateViewId());
        // Added before setContentView; FlowLayout must still move it into content_view, which the
        // first test checks through its parent.
        flowLayout.addView(child);
        activity.setContentView(flowLayout);
    }

    /**
     * Scans only direct children, so the progress view must sit at FlowLayout's top level; when
     * none is found the test fails with an AssertionError rather than getting null.
     */
    private ProgressBar progress() {
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            if (flowLayout.getChildAt(i) instanceof ProgressBar) return (ProgressBar) flowLayout.getChildAt(i);
        }
        throw new AssertionError("no progress view");
    }

    @Test
    public void modesShowOneStateEach() {
        FrameLayout content = flowLayout.findViewById(R.id.content_view);
        View empty = flowLayout.findViewById(R.id.layout_root);
        assertSame(content, child.getParent());
        assertEquals(FlowLayout.MODE.CONTENT, flowLayout.getMode());
        // isShown also checks every ancestor, so this covers content_view and FlowLayout as well
        // as the child.
        assertTrue(child.isShown());
        assertEquals(View.GONE, progress().getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        flowLayout.setMode(FlowLayout.MODE.PROGRESS);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, progress().getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        flowLayout.setMode(FlowLayout.MODE.EMPTY);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.GONE, progress().getVisibility());
        assertTrue(empty.isShown());
    }

    @Test
    public void emptyLayoutIsInflatedWithItsIdsAndCanBeReplaced() {
        assertTrue(flowLayout.findViewById(R.id.layout_root) instanceof LinearLayout);
        assertTrue(flowLayout.findViewById(R.id.img_empty) instanceof ImageView);
        assertTrue(flowLayout.findViewById(R.id.tv_empty_title) instanceof TextView);
        assertTrue(flowLayout.findViewById(R.id.btn_retry) instanceof Button);

        View before = flowLayout.findViewById(R.id.layout_root);
        // Swapping the layout while in EMPTY mode must keep the mode and show the new root, a
        // different instance inflated from the same layout.
        flowLayout.setMode(FlowLayout.MODE.EMPTY);
        flowLayout.setEmptyLayout(R.layout.flow_layout_empty);
        View after = flowLayout.findViewById(R.id.layout_root);
        assertNotSame(before, after);
        assertNotNull(after);
        assertTrue(after.isShown());
        assertEquals(FlowLayout.MODE.EMPTY, flowLayout.getMode());
    }

    @Test
    public void losingTheNetworkShowsEmptyAndItsReturnRestoresTheMode() {
        flowLayout.setConnectivityAware(true);
        flowLayout.setMode(FlowLayout.MODE.PROGRESS);
        // With connectivity awareness on, losing the network must switch to EMPTY while keeping
        // PROGRESS, which the return of the network restores.
        flowLayout.onChanged(false);
        assertEquals(FlowLayout.MODE.EMPTY, flowLayout.getMode());
        assertTrue(flowLayout.findViewById(R.id.layout_root).isShown());
        flowLayout.onChanged(true);
        assertEquals(FlowLayout.MODE.PROGRESS, flowLayout.getMode());
    }

    @Test
    public void wrapperDrivesModesTextsAndRetry() {
        FlowLayoutUtils utils = new FlowLayoutUtils(activity);
        // The second argument turns on connectivity awareness, as the next assertion shows.
        utils.init(flowLayout, true);
        assertTrue(flowLayout.getConnectivityAware());
        // A one-element array lets the lambda count clicks, since a captured local must be
        // effectively final.
        final int[] clicks = {0};
        utils.retryCallback(() -> clicks[0]++);
        // The first argument is passed as null; only the two texts are checked.
        utils.setView(null, "Nothing here", "Try again");
        utils.empty();
        TextView title = flowLayout.findViewById(R.id.tv_empty_title);
        Button retry = flowLayout.findViewById(R.id.btn_retry);
        assertTrue(title.isShown());
        assertEquals("Nothing here", title.getText().toString());
        assertEquals("Try again", retry.getText().toString());
        retry.performClick();
        assertEquals(1, clicks[0]);
        utils.progress();
        assertEquals(FlowLayout.MODE.PROGRESS, flowLayout.getMode());
        utils.content();
        assertTrue(child.isShown());
    }
}
