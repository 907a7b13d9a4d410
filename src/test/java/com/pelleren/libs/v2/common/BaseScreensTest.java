/*
 * Defines small subclasses of the v2 base activity and fragment classes and checks, in one test,
 * how the bases drive their hooks. The hooks covered are the layout resource, extra() reading
 * intent extras before createLayout(), toolbar setup, event bus registration, and fragment
 * replacement with back-stack popping. ListScreen names a layout resource and gets a toolbar.
 * BoundScreen returns useDataBinding, supplies its own content and ends without one. Page returns
 * useBinding, so its view comes from getLayoutBinding, and then arg() and createLayout fill in its
 * word.
 */
package com.pelleren.libs.v2.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.v2.R;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A host app's screens built on the v2 base activity and fragment classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseScreensTest {

    /**
     * Both screens set this theme before super.onCreate, since the bases build AppCompat views.
     */
    private static final int THEME = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar;

    /** A list screen: the toolbar layout, its title from the intent, pages swapped into the container. */
    public static class ListScreen extends BaseAppCompatExtraActivity {
        /**
         * Filled by extra() from the intent and then read by createLayout, so extra() must run
         * first.
         */
        String title;
        /**
         * The last event the bus delivered to onEvent.
         */
        Object heard;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(THEME);
            super.onCreate(savedInstanceState);
        }

        @Override
        public int getLayoutResource() {
            return R.layout.activity_save_list;
        }

        @Override
        public void extra() {
            title = getIntent().getStringExtra("title");
        }

        @Override
        public void createLayout(Bundle savedInstanceState) {
            ((TextView) findViewById(R.id.text_view_title)).setText(title);
        }

        void show(Page page) {
            replaceFragment(page);
        }

        void back() {
            popBackStack();
        }

        /**
         * Otto delivers every posted String to this method while the screen is registered.
         */
        @Subscribe
        public void onEvent(String event) {
            heard = event;
        }
    }

    /** A screen that supplies its own content. */
    public static class BoundScreen extends BaseAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(THEME);
            super.onCreate(savedInstanceState);
        }

        @Override
        public int getLayoutResource() {
            // Returning useDataBinding makes the base skip its own layout and leaves createLayout
            // to set the content, which is why no toolbar is found.
            return useDataBinding;
        }

        @Override
        public void createLayout(Bundle savedInstanceState) {
            setContentView(new TextView(this));
        }
    }

    /** A page with a view of its own, given its word in the arguments. */
    public static class Page extends BaseFragmentArg {
        String word;

        static Page of(String word) {
            Page p = new Page();
            Bundle b = new Bundle();
            b.putString("word", word);
            p.setArguments(b);
            return p;
        }

        @Override
        protected int getLayoutResource() {
            return useBinding;
        }

        @Override
        protected View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Reuses rootView when the base already holds one; otherwise a plain TextView becomes
            // the page's view.
            return rootView != null ? rootView : new TextView(inflater.getContext());
        }

        @Override
        public void arg() {
            word = getArguments().getString("word");
        }

        @Override
        protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ((TextView) rootView).setText(word);
        }
    }

    @Test
    public void screensSetUpTheirToolbarBusAndPages() {
        ListScreen screen = Robolectric.buildActivity(ListScreen.class,
                new Intent().putExtra("title", "Saved")).setup().get();
        // A layout resource gives the screen a toolbar set as its action bar.
        assertTrue(screen.toolbar != null && screen.getSupportActionBar() != null);
        assertEquals("Saved", ((TextView) screen.findViewById(R.id.text_view_title)).getText().toString());

        BusProvider.getInstance().post("refresh");
        // Otto's post delivers synchronously, so the event is heard before post returns.
        assertEquals("refresh", screen.heard);

        screen.show(Page.of("first"));
        // Idling lets the replace transaction commit before the next one starts.
        shadowOf(Looper.getMainLooper()).idle();
        screen.show(Page.of("second"));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = screen.findViewById(R.id.container);
        // Replacing leaves only the newest page's view in the container.
        assertEquals("second", ((TextView) container.getChildAt(0)).getText().toString());
        screen.back();
        shadowOf(Looper.getMainLooper()).idle();
        // Popping the back stack brings back the first page with its word.
        assertEquals("first", ((TextView) container.getChildAt(0)).getText().toString());
        // The base's dialog exists but stays hidden through all of this.
        assertTrue(!screen.getDialog().isShowing());

        BoundScreen bound = Robolectric.buildActivity(BoundScreen.class).setup().get();
        // The data-binding screen ends up with no toolbar.
        assertTrue(bound.toolbar == null);
    }
}
