package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.evrelio.of.deb.whatsalethailand.pages.interest.activity.FollowingActivity;
import com.evrelio.of.deb.whatsalethailand.pages.interest.activity.InterestAgencyActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.list.PromotionListActivity2;
import com.evrelio.of.deb.whatsalethailand.pages.search.activity.SearchActivity;
import com.evrelio.of.deb.whatsalethailand.pages.notification_setting.acitivity.NotificationSettingActivity;

import org.junit.Test;

import stubserver.Store;

/** The Brands tab, the follow setup and the search, through the app with the stand-in server. */
public class BrandsJobsTest extends JobTest {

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

        // Food opens the drawer with its brands, A to Z: Bean Corner first.
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout2);
        tapCategory(categories, 2, drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        RecyclerView brands = brandList(main);
        assertEquals("Bean Corner", text(brands.getChildAt(0), R.id.tv_category));
        brands.getChildAt(0).findViewById(R.id.btn_favourite).performClick();
        host.settle();
        assertTrue(user.tags.contains("beancorner"));
        assertTrue(UserLogin.GetFollowing(app).contains("beancorner"));
        // Food again closes it.
        tapCategory(categories, 2, drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));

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

        // A brand opens its promotions.
        brands.getChildAt(0).performClick();
        host.runUntil(PromotionListActivity2.class, 30000);
    }

    @Test
    public void j11FollowAllInACategoryThenTheSummaryListsItsBrands() throws Exception {
        server = StartApp.startServer();
        startSignedIn();
        Store.User user = server.store().userByToken(UserLogin.GetTokenBuzzeBees(app));

        // Drawer: notification settings, then its "following" row.
        host.tap(R.id.content_notification);
        host.runUntil(NotificationSettingActivity.class, 30000);
        host.tap(R.id.content_following);
        Activity following = host.runUntil(a -> a instanceof FollowingActivity
                && ((RecyclerView) a.findViewById(R.id.recycler_view_interested_list)).getChildCount() > 2, 30000);

        // The Food tile (second category) opens its brands A to Z; "follow all" follows the category.
        ((RecyclerView) following.findViewById(R.id.recycler_view_interested_list)).getChildAt(1).findViewById(R.id.contentList).performClick();
        Activity agencies = host.runUntil(a -> a instanceof InterestAgencyActivity
                && ((RecyclerView) a.findViewById(R.id.recycler_view_interested_list)).getChildCount() == 3, 30000);
        String title = agencies.getIntent().getStringExtra("name");
        assertEquals(title, text(agencies.getWindow().getDecorView(), R.id.text_view_title));
        // A turn keeps the category's name on the toolbar.
        host.turn();
        agencies = host.runUntil(a -> a instanceof InterestAgencyActivity
                && ((RecyclerView) a.findViewById(R.id.recycler_view_interested_list)).getChildCount() == 3, 30000);
        assertEquals(title, text(agencies.getWindow().getDecorView(), R.id.text_view_title));
        assertTrue(host.visibleTexts().contains("Bean Corner"));
        host.tap(R.id.content_follow_status);
        assertTrue(user.cats.contains(2));
        assertEquals(app.getString(R.string.follow_category_un_all), ((TextView) host.find(R.id.tv_follow_status)).getText().toString());

        // Back on the follow screen and in again: the summary lists Food's three brands.
        host.top().onBackPressed();
        host.runUntil(FollowingActivity.class, 30000).onBackPressed();
        host.runUntil(NotificationSettingActivity.class, 30000);
        host.tap(R.id.content_following);
        Activity again = host.runUntil(a -> a instanceof FollowingActivity && a != following, 30000);
        ViewPager pager = again.findViewById(R.id.enabled_view_pager);
        pager.setCurrentItem(1, false);
        host.settle();
        View page = pager.getChildAt(1);
        RecyclerView summary = page.findViewById(R.id.recycler_view_interested_list);
        assertEquals(3, summary.getAdapter().getItemCount());
        assertTrue(java.util.Arrays.asList("Bean Corner", "Noodle House", "Sweet Mango").contains(text(summary.getChildAt(0), R.id.itemAgency)));
        assertTrue(text(page, R.id.tv_brands_count).endsWith("(3/50)"));
    }

    @Test
    public void j12SearchShowsOnlyMatchingPromotionsAndAnEmptyFieldStartsNothing() throws Exception {
        server = StartApp.startServer();
        startSignedIn();

        host.tap(R.id.btn_search);
        SearchActivity search = host.runUntil(SearchActivity.class, 30000);
        RecyclerView results = search.findViewById(R.id.recycler_view_list);

        // An empty field: the search key is taken and nothing is asked for.
        search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertEquals("[]", titles(results).toString());

        search.editSearch.setText("coffee");
        search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(a -> !titles(results).isEmpty(), 30000);
        assertEquals("[Bean Corner cake and coffee set, Bean Corner free upsize]", titles(results).toString());

        // A result opens the promotion.
        for (int i = 0; i < results.getChildCount(); i++) {
            if (results.getChildAt(i).findViewById(R.id.text_view_title) != null) {
                results.getChildAt(i).findViewById(R.id.itemListContain).performClick();
                break;
            }
        }
        host.runUntil(PromotionDetailActivity.class, 30000);
    }

    /** A returning user: the app logs in on its own device id and reaches the main screen. */
    private Activity startSignedIn() {
        return StartApp.returningUserToMain(host);
    }

    /** The category list of the Brands tab, once the server's categories are on it. */
    private RecyclerView categoryList() {
        Activity main = host.runUntil(a -> a.findViewById(R.id.drawerLayout2) != null
                && ((RecyclerView) a.findViewById(R.id.drawerLayout2).findViewById(R.id.recycler_view)).getChildCount() > 2, 30000);
        return main.findViewById(R.id.drawerLayout2).findViewById(R.id.recycler_view);
    }

    /**
     * A tap on a category row; the drawer's slide then runs to its end as a device's drawn frames
     * run it (the host draws none).
     */
    private void tapCategory(RecyclerView categories, int row, DrawerLayout drawer) {
        categories.getChildAt(row).performClick();
        host.settle();
        drawer.computeScroll();
        host.settle();
    }

    /** The brand list of the right drawer (the second list on the Brands tab). */
    private RecyclerView brandList(Activity main) {
        View drawer = main.findViewById(R.id.content_menu_store);
        return drawer.findViewById(R.id.recycler_view);
    }

    /** The promotion titles on the result rows (the leading row is the ads header). */
    private static java.util.Set<String> titles(RecyclerView list) {
        java.util.Set<String> titles = new java.util.TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.text_view_title) != null) titles.add(text(list.getChildAt(i), R.id.text_view_title));
        }
        return titles;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
