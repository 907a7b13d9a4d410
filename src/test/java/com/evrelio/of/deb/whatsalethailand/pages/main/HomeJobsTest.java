/*
 * Starts the app from the launcher through SplashActivity to MainActivity against a local
 * StubServer, then checks what Home shows and where its taps lead. Each test first picks its
 * server (default seed, extra sales or an emptied dashboard), then calls openHome. openHome signs
 * a device in over HTTP, writes the same login state into UserLogin, launches and waits until the
 * "all" list has titled rows. Lists are read by binding every adapter position into a fresh
 * holder, so rows off screen count too. Fragments are found by walking the support and child
 * fragment managers.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrelio.of.deb.whatsalethailand.JobTest;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.SplashActivity;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.pages.intro_dashboard.activity.IntroDashboardActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.FollowingFragment;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.PromotionFragment;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.PromotionListItemFragment;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment.MarketPlacePagerFragment;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.evrelio.of.deb.whatsalethailand.mvp.MainSubscription;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;

/** Home's What's new (dashboard, categories, paging), the dashboard's routing and Following. */
public class HomeJobsTest extends JobTest {

    @Test
    public void j4HomeShowsDashboardAndCategoriesAndPagesTheList() throws Exception {
        // Twelve extra sales make the "all" list long enough to need a second page.
        server = serverWithExtraSales(12);
        MainActivity main = openHome();

        Set<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Year-end sale"));
        assertTrue(texts.toString(), texts.contains("ทั้งหมด"));
        assertTrue(texts.toString(), texts.contains("อาหาร"));

        PromotionListItemFragment all = page(main, "all");
        RecyclerView list = all.getView().findViewById(R.id.recycler_view_list);
        // The first load holds 20 rows; scrolling to the last one fetches the next page, and 26
        // rows are counted after the host settles.
        assertEquals(20, titles(list).size());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        assertEquals(26, titles(list).size());

        ViewPager categories = main.findViewById(R.id.viewpager);
        // Pager position 2 maps to the page fragment whose argument is "2"; its titles must be
        // exactly the seed titles of category 2, compared as sets.
        categories.setCurrentItem(2);
        host.settle();
        PromotionListItemFragment food = page(main, "2");
        assertEquals(titles(2), new LinkedHashSet<>(titles(food.getView().findViewById(R.id.recycler_view_list))));
    }

    @Test
    public void j4AnEmptyDashboardStillShowsTheCategoriesAndTheList() throws Exception {
        // The whatsale_dashboard array is replaced by an empty one; the category tabs must still
        // load while no dashboard tile text appears.
        server = serverWith(data -> data.getAsJsonObject("dashboards").add("whatsale_dashboard", new JsonArray()));
        openHome();

        Set<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("ทั้งหมด"));
        assertFalse(texts.toString(), texts.contains("Year-end sale"));
    }

    @Test
    public void j5DashboardTilesOpenTheirTargets() throws Exception {
        // The default-port server with unchanged seed data supplies the four tiles tapped below.
        server = StubServer.start(StubServer.DEFAULT_PORT);
        MainActivity main = openHome();

        Intent detail = tapTile(main, "Year-end sale");
        assertEquals(PromotionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The sale tile opens promotion detail with ItemNotification set to true.
        assertTrue(detail.getBooleanExtra("ItemNotification", false));

        Intent campaign = tapTile(main, "Free coffee");
        assertEquals(MarketPlaceDetailActivity.class.getName(), campaign.getComponent().getClassName());

        Intent link = tapTile(main, "Event");
        assertEquals(WebViewBuyProductActivity.class.getName(), link.getComponent().getClassName());
        // The link tile's url must carry the same token openHome stored through SetTokenBuzzeBees.
        assertTrue(link.getStringExtra("url"), link.getStringExtra("url").contains("token=" + UserLogin.GetTokenBuzzeBees(app)));

        Intent store = tapTile(main, "Shop app");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store tile becomes an ACTION_VIEW intent whose data ends with the package id, not a
        // screen of this app.
        assertTrue(store.getDataString(), store.getDataString().endsWith("id=com.example.shopapp"));

        // Tapping "Food" starts no screen: it replaces the container's fragment in place, passing
        // category "10" under "MarketPlace@Category".
        click(textView(main.getWindow().getDecorView(), "Food"));
        host.settle();
        Fragment market = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(market instanceof MarketPlacePagerFragment);
        assertEquals("10", market.getArguments().getString("MarketPlace@Category"));
        // Home brings the home screen back.
        host.tap(R.id.contain_home_button);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PromotionFragment);
    }

    @Test
    public void j6FollowingListsOnlyTheFollowedBrandsPageByPage() throws Exception {
        // Nineteen extra Blue Thread sales, with both brands followed, make Following run past one
        // page.
        server = serverWithExtraSales(19);
        MainActivity main = openHome("bluethread", "noodlehouse");

        // Position 1 of vpMain holds Following; the fragment is then found by class among all
        // fragments.
        ViewPager home = main.findViewById(R.id.vpMain);
        home.setCurrentItem(1);
        host.settle();
        FollowingFragment following = null;
        for (Fragment f : fragments(main)) if (f instanceof FollowingFragment) following = (FollowingFragment) f;
        assertNotNull(following);
        RecyclerView rows = following.getView().findViewById(R.id.recycler_view_list);
        assertEquals(20, rows.getAdapter().getItemCount());

        // Page 2 keeps page 1, and the count is of the rows held.
        rows.scrollToPosition(19);
        // The wait ends when the count leaves 20 rather than at a fixed value, so the assertion
        // after it still catches a wrong total.
        host.runUntil(a -> rows.getAdapter().getItemCount() != 20, 30000);
        Set<String> expected = new LinkedHashSet<>(Set.of("Blue Thread year-end sale up to 70%",
                "Noodle House 50 baht bowls", "Blue Thread denim day"));
        for (int i = 0; i < 19; i++) expected.add("Blue Thread weekly deal " + i);
        // 22 rows: page 1's 20 kept plus 2 more, making the three seed sales of the two brands and
        // the 19 weekly deals.
        assertEquals(22, rows.getAdapter().getItemCount());
        assertEquals(expected, new LinkedHashSet<>(titles(rows, R.id.text_view_description)));
        // With 22 rows held, the badge reads "9+".
        assertEquals("9+", main.textViewFollowing.getText().toString());

        // A refresh (as after a follow elsewhere) starts again at page 1 without doubling it.
        MainSubscription.getInstance().updateMonitorView("follow");
        host.runUntil(a -> rows.getAdapter().getItemCount() != 22, 30000);
        host.settle();
        // Back to 20 rows, page 1 only; 40 would mean the refresh appended to the old rows instead
        // of replacing them.
        assertEquals(20, rows.getAdapter().getItemCount());

        // Unfollowing every brand: the empty first page empties the list.
        UserLogin.SetFollowing(app, "[]");
        MainSubscription.getInstance().updateMonitorView("follow");
        host.runUntil(a -> rows.getAdapter().getItemCount() == 0, 30000);
        // With no rows, the badge is hidden rather than showing zero.
        assertEquals(View.GONE, main.textViewFollowing.getVisibility());
    }

    /**
     * A returning user, signed in on the server from this device (what the app stores after its
     * login: token, wallet token, locale, followed brands), starting the app up to Home.
     */
    private MainActivity openHome(String... followedTags) throws Exception {
        // device_login with a fixed uuid returns the token, wallet token, locale and user id
        // stored below; the same uuid is then set as the device helper, so the app and the server
        // name the same device.
        JsonObject login = post("api/auth/device_login", "uuid=home-test-device", "");
        String token = login.get("token").getAsString();
        StringBuilder tags = new StringBuilder();
        // Builds a form body such as "tags[]=bluethread&tags[]=noodlehouse", with "&" only between
        // entries.
        for (String t : followedTags) tags.append(tags.length() == 0 ? "" : "&").append("tags[]=").append(t);
        // Favourites are posted only when tags are given, so openHome() with none leaves the
        // server's list as seeded.
        if (followedTags.length > 0) post("modules/whatsale/agency/favourite", tags.toString(), token);
        UserLogin.SetDeviceHelper(app, "home-test-device");
        UserLogin.SetTokenBuzzeBees(app, token);
        UserLogin.setWalletToken(app, login.getAsJsonObject("detail").get("ewallet_token").getAsString());
        UserLogin.SetLocale(app, login.get("locale").getAsString());
        UserLogin.SetUserId(app, login.get("userId").getAsString());
        UserLogin.SetIsAllowUse(app, true);
        // Gson writes the tags as a JSON array, e.g. ["bluethread","noodlehouse"], or [] for none.
        UserLogin.SetFollowing(app, new Gson().toJson(followedTags));
        UserLogin.SetIsPlayingIntro(app, true);
        UserLogin.SetIsFollowing(app, true);
        UserLogin.SetIsAcceptTerm(app, true);
        host.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName()));
        // Start-up may stop at either screen; on the intro dashboard, tapping sign-in goes on to
        // MainActivity.
        if (host.runUntil(a -> a instanceof MainActivity || a instanceof IntroDashboardActivity, 30000)
                instanceof IntroDashboardActivity) {
            host.tap(R.id.layoutSignIn);
        }
        MainActivity main = host.runUntil(MainActivity.class, 30000);
        // Home counts as ready only once the "all" page exists, has a view, and its list binds at
        // least one titled row.
        host.runUntil(a -> page(main, "all") != null && page(main, "all").getView() != null
                && titles(page(main, "all").getView().findViewById(R.id.recycler_view_list)).size() > 0, 30000);
        return main;
    }

    /** The person's tap on a dashboard tile; the started activity's intent, taken before the host starts it. */
    private Intent tapTile(MainActivity main, String line) {
        click(textView(main.getWindow().getDecorView(), line));
        // Taken off the list the host starts screens from: the tiles are checked, not opened.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("no screen started for " + line, started);
        return started.intent;
    }

    private static void click(View v) {
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull(v);
        v.performClick();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given one; returns
     * null when none matches.
     */
    private static TextView textView(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Breadth-first over the activity's fragments and their children; only added fragments have
     * their child manager read, since a fragment that is not attached has no child manager to
     * give.
     */
    private static List<Fragment> fragments(FragmentActivity activity) {
        List<Fragment> all = new ArrayList<>();
        List<Fragment> todo = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            all.add(f);
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        return all;
    }

    /**
     * Returns the first list page whose KEY_DATA argument equals the category, e.g. "all" or "2";
     * the null it returns before the page exists is what openHome's wait polls past.
     */
    private static PromotionListItemFragment page(MainActivity main, String category) {
        for (Fragment f : fragments(main)) {
            if (f instanceof PromotionListItemFragment
                    && category.equals(f.getArguments().getString(PromotionListItemFragment.KEY_DATA))) {
                return (PromotionListItemFragment) f;
            }
        }
        return null;
    }

    /** The promotion titles the list's rows show (bound row by row, as the person scrolls). */
    private static List<String> titles(RecyclerView list) {
        return titles(list, R.id.text_view_title);
    }

    private static List<String> titles(RecyclerView list, int titleId) {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null) return titles;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a new holder of its own view type, so rows of mixed layouts are
            // all bound; rows with no title view or an empty title are skipped, so the list can be
            // shorter than getItemCount.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(titleId);
            if (title != null && title.getText().length() > 0) titles.add(title.getText().toString());
        }
        return titles;
    }

    private static Set<String> titles(int category) throws Exception {
        Set<String> titles = new LinkedHashSet<>();
        // Expected titles come straight from the seed data's sales, matched on the integer
        // category field.
        for (var e : seedData().getAsJsonArray("sales")) {
            JsonObject sale = e.getAsJsonObject();
            if (sale.get("category").getAsInt() == category) titles.add(sale.get("title").getAsString());
        }
        return titles;
    }

    /** A server whose store holds this many more Blue Thread sales, so "all" and Following run to a second page. */
    private static StubServer serverWithExtraSales(int extra) throws Exception {
        return serverWith(data -> {
            JsonArray sales = data.getAsJsonArray("sales");
            for (int i = 0; i < extra; i++) {
                // A deep copy leaves the first seed sale untouched; only sale_id, counting up from
                // 6000, and the numbered title are replaced, the rest is the first sale's.
                JsonObject sale = sales.get(0).getAsJsonObject().deepCopy();
                sale.addProperty("sale_id", String.valueOf(6000 + i));
                sale.addProperty("title", "Blue Thread weekly deal " + i);
                sales.add(sale);
            }
        });
    }

    /** A form POST to the stand-in, as another device of the same person would send it. */
    private JsonObject post(String path, String form, String token) throws Exception {
        // The port is read from the running server, so this works for the default port and any
        // other.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // An empty token, as for device_login, sends no Authorization header; otherwise the header
        // is "token " followed by the value.
        if (!token.isEmpty()) c.setRequestProperty("Authorization", "token " + token);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // The whole body is read and parsed as one JSON object; an error status makes
        // getInputStream throw, which fails the test.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
