package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;

import stubserver.Store;
import stubserver.StubServer;

/** J10-J12: the Brands tab, the follow setup and the search, through the app with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BrandsJobsTest {
    private StubServer server;
    private final AppHost host = new AppHost(new PrintStream(System.out));
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void j10FollowingACategoryAndABrandIsHeldAndShownAfterAReload() throws Exception {
        server = StartApp.startServer();
        Activity main = startSignedIn();
        Store.User user = server.store().userByToken(UserLogin.GetTokenBuzzeBees(app));

        host.tap(R.id.contain_brand_button);
        RecyclerView categories = categoryList();
        // Row 0 is "your favourite brands"; row 1 is Fashion (id 1), row 2 Food (id 2).
        categories.getChildAt(1).findViewById(R.id.btn_favourite).performClick();
        host.settle();
        assertTrue(user.cats.contains(1));
        assertEquals(app.getString(R.string.brands_favourited), text(categories.getChildAt(1), R.id.tv_favourite));

        // Food's brands in the drawer, A to Z: Bean Corner first.
        categories.getChildAt(2).performClick();
        host.settle();
        RecyclerView brands = brandList(main);
        assertEquals("Bean Corner", text(brands.getChildAt(0), R.id.tv_category));
        brands.getChildAt(0).findViewById(R.id.btn_favourite).performClick();
        host.settle();
        assertTrue(user.tags.contains("beancorner"));
        assertTrue(UserLogin.GetFollowing(app).contains("beancorner"));

        // A reload of the tab shows both as followed, and the favourites row lists the brand.
        host.tap(R.id.contain_home_button);
        host.tap(R.id.contain_brand_button);
        categories = categoryList();
        assertEquals(app.getString(R.string.brands_favourited), text(categories.getChildAt(1), R.id.tv_favourite));
        assertFalse(app.getString(R.string.brands_favourited).equals(text(categories.getChildAt(2), R.id.tv_favourite)));
        categories.getChildAt(0).performClick();
        host.settle();
        // Following Fashion followed its three brands too.
        brands = brandList(main);
        java.util.Set<String> names = new java.util.TreeSet<>();
        for (int i = 0; i < brands.getChildCount(); i++) names.add(text(brands.getChildAt(i), R.id.tv_category));
        assertEquals("[Bean Corner, Blue Thread, Canvas Walk, Silk Lane]", names.toString());
    }

    /** A returning user: the app logs in on its own device id and reaches the main screen. */
    private Activity startSignedIn() {
        UserLogin.SetIsPlayingIntro(app, true);
        UserLogin.SetIsFollowing(app, true);
        UserLogin.SetIsAcceptTerm(app, true);
        host.launch(StartApp.launcherIntent());
        return host.runUntil(MainActivity.class, 30000);
    }

    /** The category list of the Brands tab, once the server's categories are on it. */
    private RecyclerView categoryList() {
        Activity main = host.runUntil(a -> a.findViewById(R.id.drawerLayout2) != null
                && ((RecyclerView) a.findViewById(R.id.drawerLayout2).findViewById(R.id.recycler_view)).getChildCount() > 2, 30000);
        return main.findViewById(R.id.drawerLayout2).findViewById(R.id.recycler_view);
    }

    /** The brand list of the right drawer (the second list on the Brands tab). */
    private RecyclerView brandList(Activity main) {
        View drawer = main.findViewById(R.id.content_menu_store);
        return drawer.findViewById(R.id.recycler_view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
