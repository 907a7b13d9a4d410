/*
 * Drives the market place end to end against the HTTP test server: the paged category list, an
 * agency's list, a campaign's like and save, redeeming, and the delivery address form. It also
 * covers the basket and its web page, shop links, and moving a purchase to used. Each test starts
 * the server, on the seed data or on an altered copy from serverWith, and reaches the main screen
 * as a returning user. The test then asserts both on the screens and on the server's record of
 * that user. Helpers find the market pager's lists and purchase tabs through the fragment
 * managers, tap a row by its shown text, and seed extra campaigns.
 */
package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.activity.MarketPlaceActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment.MarketPlaceListFragment;
import com.evrelio.of.deb.whatsalethailand.pages.purchase.activity.PurchaseActivity;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;


import stubserver.Store;
import stubserver.StubServer;

/** The market place, a campaign, redeeming, the basket and my purchases, with the stand-in server. */
public class MarketJobsTest extends JobTest {

    /**
     * Adds 30 campaigns to category 10. The first page holds one item beyond the 25 campaign rows,
     * and scrolling loads the rest, giving 34 items.
     */
    @Test
    public void j13TheListShowsTheCategorysCampaignsPaged() throws Exception {
        server = serverWithExtraCampaigns(30);
        MainActivity main = startMain();
        // Filters by category "10" before switching the pager to its second page.
        main.onFilterCatMarketplaceBzbs("10", false);
        ((ViewPager) host.runUntil(a -> a.findViewById(R.id.viewpagertabMain) != null, 10000).findViewById(R.id.pager))
                .setCurrentItem(1);
        host.runUntil(a -> listCount(1) > 1, 20000);
        RecyclerView list = page(1);
        assertEquals(1 + 25, list.getAdapter().getItemCount());
        assertTrue(rowTexts(list, R.id.text_view_title).contains("Free coffee voucher"));
        assertFalse(rowTexts(list, R.id.text_view_title).contains("Blue Thread tote bag"));

        // Scrolls by half the list's height at most 40 times while the count stays at 26, stepping
        // the host each time so a scroll can trigger the next page's load.
        for (int i = 0; i < 40 && listCount(1) == 26; i++) {
            list.scrollBy(0, list.getHeight() / 2);   // a person's swipes up the list
            host.step();
        }
        host.runUntil(a -> listCount(1) > 26, 20000);
        // 34 items: the 30 added campaigns plus the 4 the first page's total already held beyond
        // its 25th.
        assertEquals(1 + 3 + 30, listCount(1));
    }

    /**
     * The extra campaigns are copies of the first seeded campaign, so they share its agency. The
     * agency screen must list exactly the three of them, in this order, among its attached rows.
     */
    @Test
    public void j13TheAgencyRowListsThatAgencysCampaigns() throws Exception {
        server = serverWithExtraCampaigns(2);
        openCampaign(startMain(), "Free coffee voucher");
        host.tap(R.id.contentAgency);
        Activity agency = host.runUntil(MarketPlaceActivity.class, 10000);
        host.runUntil(a -> ((RecyclerView) a.findViewById(R.id.recycler_view_market_place_list)).getChildCount() > 0, 20000);
        assertEquals(java.util.Arrays.asList("Free coffee voucher", "Extra coupon 0", "Extra coupon 1"),
                rowTexts(agency.findViewById(R.id.recycler_view_market_place_list), R.id.text_view_title));
    }

    /**
     * Like and save are recorded on the server and earn one point. Reopening the detail shows both
     * as selected, and a second like tap removes the like.
     */
    @Test
    public void j14LikeAndSaveChangeTheServerAndAReload() throws Exception {
        server = StartApp.startServer();
        openCampaign(startMain(), "Noodle House 100 baht coupon");
        // The two pictures take turns.
        ViewPager pictures = (ViewPager) host.find(R.id.view_pager);
        java.util.List<Integer> shown = new java.util.ArrayList<>();
        // Records the pager's current item each time it differs from the last one recorded; three
        // entries means the pictures changed twice.
        host.runUntil(a -> {
            if (shown.isEmpty() || shown.get(shown.size() - 1) != pictures.getCurrentItem()) shown.add(pictures.getCurrentItem());
            return shown.size() >= 3;
        }, 30000);
        int points = user().points;
        host.tap(R.id.layout_like);
        host.tap(R.id.layout_save);
        Store.User user = user();
        assertTrue(user.likedCampaigns.contains(7002L));
        assertTrue(user.savedCampaigns.contains(7002L));
        assertEquals(points + 1, user.points);

        // Finishing the detail returns to main, so opening the campaign again reloads it from the
        // server.
        host.top().finish();
        host.settle();
        openCampaign(startMain(), "Noodle House 100 baht coupon");
        assertTrue(host.find(R.id.image_like).isSelected());
        assertTrue(host.find(R.id.image_save).isSelected());
        host.tap(R.id.layout_like);
        assertFalse(user.likedCampaigns.contains(7002L));
    }

    /**
     * Redeeming costs 50 points on the server, and the app's stored points then follow. My
     * purchases lists the campaign.
     */
    @Test
    public void j15RedeemingLowersThePointsAndAddsAPurchase() throws Exception {
        server = StartApp.startServer();
        openCampaign(startMain(), "Free coffee voucher");
        int points = user().points;
        host.tap(R.id.btnSubmit);
        host.tap(R.id.btnOK);
        host.runUntil(a -> user().redeems.size() == 1, 10000);
        assertEquals(points - 50, user().points);
        host.runUntil(a -> UserLogin.GetPoints(app) == points - 50, 10000);

        host.launch(new Intent(app, PurchaseActivity.class));
        host.runUntil(a -> host.visibleTexts().contains("Free coffee voucher"), 20000);
    }

    /**
     * A delivered campaign asks for an address first. The test fills it and picks the first real
     * entry in each spinner, the form saves it to the user, and the confirmed redeem carries that
     * address.
     */
    @Test
    public void j15ADeliveredCampaignAsksTheAddressThenSavesItAndRedeems() throws Exception {
        server = StartApp.startServer();
        openCampaign(startMain(), "Lotus Glow lucky draw");
        host.tap(R.id.btnSubmit);
        host.runUntil(a -> host.find(R.id.edtZipCode) != null, 10000);
        View form = host.find(R.id.edtZipCode).getRootView();
        ((TextView) form.findViewById(R.id.edtName)).setText("Somchai");
        ((TextView) form.findViewById(R.id.edtSurname)).setText("Jaidee");
        ((TextView) form.findViewById(R.id.edtAddress)).setText("99 Sukhumvit Road");
        ((TextView) form.findViewById(R.id.edtZipCode)).setText("10110");
        // Order matters: each spinner waits for more than its prompt entry before one is chosen,
        // since a province choice fills the districts and a district choice fills the
        // subdistricts.
        for (int id : new int[]{R.id.spnProvince, R.id.spnDistrict, R.id.spnSubDistrict}) {
            android.widget.Spinner spinner = form.findViewById(id);
            host.runUntil(a -> spinner.getCount() > 1, 10000);
            spinner.setSelection(1);
            host.settle();
        }
        form.findViewById(R.id.btnOK).performClick();
        host.runUntil(a -> !user().get("ShippingAddress").isEmpty(), 10000);
        assertTrue(user().get("ShippingAddress").contains("99 Sukhumvit Road"));
        assertEquals("10110", user().get("ShippingZipcode"));

        host.runUntil(a -> host.find(R.id.btnOK) != null, 10000);
        host.tap(R.id.btnOK);
        host.runUntil(a -> user().redeems.size() == 1, 10000);
        assertTrue(user().redeems.get(0).get("Address").getAsString().contains("99 Sukhumvit Road"));
    }

    @Test
    public void j15AZipOfTwoDistrictsOffersOnlyTheChosenDistrictsSubdistricts() throws Exception {
        // Copies the first postcode row under another district, so zip 10110 now maps to two
        // districts with one subdistrict each.
        server = serverWith(data -> {
            JsonArray rows = data.getAsJsonArray("postcodes");
            JsonObject row = rows.get(0).getAsJsonObject().deepCopy();   // 10110 also covers Khlong Toei
            row.addProperty("DistrictCode", 1033);
            row.addProperty("DistrictName", "คลองเตย");
            row.addProperty("DistrictName_EN", "Khlong Toei");
            row.addProperty("SubDistrictCode", 103301);
            row.addProperty("SubDistrictName", "คลองตัน");
            row.addProperty("SubDistrictName_EN", "Khlong Tan");
            rows.add(row);
        });
        View form = addressForm("Lotus Glow lucky draw");
        ((TextView) form.findViewById(R.id.edtName)).setText("Somchai");
        ((TextView) form.findViewById(R.id.edtSurname)).setText("Jaidee");
        ((TextView) form.findViewById(R.id.edtAddress)).setText("99 Sukhumvit Road");
        ((TextView) form.findViewById(R.id.edtZipCode)).setText("10110");
        android.widget.Spinner district = form.findViewById(R.id.spnDistrict);
        android.widget.Spinner subdistrict = form.findViewById(R.id.spnSubDistrict);
        // Three entries are the prompt plus the two districts.
        host.runUntil(a -> district.getCount() == 3, 10000);
        assertEquals(2, subdistrict.getCount());   // the prompt and Watthana's one
        district.setSelection(2);
        host.settle();
        assertEquals(2, subdistrict.getCount());   // the prompt and Khlong Toei's one
        form.findViewById(R.id.btnOK).performClick();
        host.runUntil(a -> !user().get("ShippingAddress").isEmpty(), 10000);
        assertEquals("1033", user().get("ShippingDistrictCode"));
        assertEquals("103301", user().get("ShippingSubDistrictCode"));
    }

    /**
     * Closes the address form while its zip lookup is still pending, and the detail screen must
     * stay open.
     */
    @Test
    public void j15ClosingTheAddressFormBeforeTheZipIsLookedUpKeepsTheApp() throws Exception {
        server = StartApp.startServer();
        View form = addressForm("Lotus Glow lucky draw");
        // While this thread holds the store's monitor, server code that locks the same store
        // waits. The lookup therefore can only be answered after the form has closed.
        synchronized (server.store()) {   // the server answers the lookup once the form is closed
            ((TextView) form.findViewById(R.id.edtZipCode)).setText("99999");
            form.findViewById(R.id.btnClose).performClick();
            host.step();
        }
        host.settle();
        assertTrue(host.top() instanceof MarketPlaceDetailActivity && !host.top().isFinishing());
    }

    /**
     * Points are lowered after login but before the detail opens. The button then shows the
     * server's "not enough points", and tapping it neither redeems nor changes points.
     */
    @Test
    public void j15TooFewPointsShowsTheServersError() throws Exception {
        server = StartApp.startServer();
        MainActivity main = startMain();
        user().points = 10;   // spent elsewhere since the login
        openCampaign(main, "Free coffee voucher");
        TextView submit = (TextView) host.find(R.id.btnSubmit);
        assertEquals("not enough points", submit.getText().toString());
        host.tap(R.id.btnSubmit);
        assertTrue(user().redeems.isEmpty());
        assertEquals(10, user().points);
    }

    /**
     * A cart of 3 of campaign 7006 on the server must show as a visible "3" on the basket counter.
     * The basket opens the cart page, whose HTML lists the item and links back through the app's
     * scheme.
     */
    @Test
    public void j16TheBasketCounterShowsTheServersCountAndItsPageTheUsersItems() throws Exception {
        server = StartApp.startServer();
        MainActivity main = startMain();
        user().cart.put("7006", 3);
        main.onFilterCatMarketplaceBzbs("", false);
        host.runUntil(a -> "3".equals(main.txtBasketRightCount.getText().toString())
                && main.txtBasketRightCount.getVisibility() == View.VISIBLE, 10000);

        host.tap(R.id.layout_basket_right);
        Activity web = host.runUntil(WebViewBuyProductActivity.class, 10000);
        // The page address carries the user's token as a query parameter.
        assertTrue(web.getIntent().getStringExtra("url").contains("Cart.aspx?token="));
        String basket = fetch(web.getIntent().getStringExtra("url"));
        assertTrue(basket, basket.contains("<li>Herb Spa deal 499 x 3</li>"));
        assertTrue(basket, basket.contains("href=\"" + WebViewBuyProductActivity.getAppScheme() + "//views/index?id=\""));
    }

    /**
     * A campaign website stored without a scheme must open as https with the token appended, both
     * from the list row's cart button and from the detail's buy button.
     */
    @Test
    public void j16AShopAddressWithoutSchemeOpensOverHttps() throws Exception {
        server = serverWith(data -> {
            for (com.google.gson.JsonElement c : data.getAsJsonArray("campaigns")) {
                if (c.getAsJsonObject().get("ID").getAsInt() == 7006) c.getAsJsonObject().addProperty("Website", "shop.example.com/buy_7006");
            }
        });
        MainActivity main = startMain();
        main.onFilterCatMarketplaceBzbs("", false);
        ((ViewPager) host.runUntil(a -> a.findViewById(R.id.viewpagertabMain) != null, 10000).findViewById(R.id.pager))
                .setCurrentItem(1);
        host.runUntil(a -> listCount(1) > 1, 20000);
        tapRow(page(1), R.id.text_view_title, "Herb Spa deal 499", R.id.text_view_cart);
        Activity web = host.runUntil(WebViewBuyProductActivity.class, 10000);
        assertTrue(web.getIntent().getStringExtra("url").startsWith("https://shop.example.com/buy_7006?token="));
        web.finish();
        host.settle();

        openCampaign(main, "Herb Spa deal 499");
        host.tap(R.id.btnSubmit);
        web = host.runUntil(WebViewBuyProductActivity.class, 10000);
        assertTrue(web.getIntent().getStringExtra("url").startsWith("https://shop.example.com/buy_7006?token="));
    }

    /**
     * Redeems through the API directly. The test then uses the purchase from tab 1 and checks that
     * the server marks it used, tab 1 drops it and tab 2 lists it.
     */
    @Test
    public void j17UsingAPurchaseMovesItToUsed() throws Exception {
        server = StartApp.startServer();
        startMain();
        post("api/campaign/7004/redeem");
        openPurchaseTab(1);
        tapRow(purchases(), R.id.tvCampaignName, "Check in at Pixel Box", R.id.content_root_purchase);
        host.runUntil(a -> user().redeems.get(0).get("IsUsed").getAsBoolean(), 10000);
        host.top().finish();
        host.settle();

        openPurchaseTab(1);
        assertFalse(rowTexts(purchases(), R.id.tvCampaignName).contains("Check in at Pixel Box"));
        host.top().finish();
        host.settle();
        openPurchaseTab(2);
        assertTrue(rowTexts(purchases(), R.id.tvCampaignName).contains("Check in at Pixel Box"));
    }

    // ---- helpers ------------------------------------------------------------------------------------

    /** A returning user through the app's own start (device login included), up to the main screen. */
    private MainActivity startMain() {
        return StartApp.returningUserToMain(host);
    }

    /** The market list's burn page, then a tap on the campaign's row, up to its detail. */
    private void openCampaign(MainActivity main, String name) {
        // An empty category selects no category filter before the burn page is shown.
        main.onFilterCatMarketplaceBzbs("", false);
        ((ViewPager) host.runUntil(a -> a.findViewById(R.id.viewpagertabMain) != null, 10000).findViewById(R.id.pager))
                .setCurrentItem(1);
        host.runUntil(a -> listCount(1) > 1, 20000);
        tapRow(page(1), R.id.text_view_title, name, R.id.contentItemList);
        host.runUntil(a -> a instanceof MarketPlaceDetailActivity && host.visibleTexts().contains(name), 20000);
    }

    /** The address form a delivered campaign's redeem button opens, once shown. */
    private View addressForm(String campaign) {
        openCampaign(startMain(), campaign);
        host.tap(R.id.btnSubmit);
        host.runUntil(a -> host.find(R.id.edtZipCode) != null, 10000);
        return host.find(R.id.edtZipCode).getRootView();
    }

    /** A tap on the row whose text view shows the text. */
    private void tapRow(RecyclerView list, int textId, String text, int clickId) {
        // Scrolls to each position in turn and settles, so that position's holder is bound before
        // its text is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            host.settle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView title = row == null ? null : row.itemView.findViewById(textId);
            if (title != null && title.getText().toString().equals(text)) {
                View target = row.itemView.findViewById(clickId);
                (target != null ? target : row.itemView).performClick();
                host.settle();
                return;
            }
        }
        // Reached when no bound row shows the text.
        throw new AssertionError("no row " + text);
    }

    /** My purchases, on a tab chosen by its title, once its list has loaded. */
    private void openPurchaseTab(int tab) {
        PurchaseActivity screen = (PurchaseActivity) host.launch(new Intent(app, PurchaseActivity.class));
        // The tab is chosen by clicking the touchable TextView whose text equals that tab's title
        // from the string array.
        String title = app.getResources().getStringArray(R.array.tab_purchase_text)[tab];
        host.settle();
        for (View v : screen.findViewById(R.id.viewpagertabMain).getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(title)) v.performClick();
        }
        host.settle();
        host.settle();
    }

    /** The list of the purchase tab on screen. */
    private RecyclerView purchases() {
        ViewPager pager = host.top().findViewById(R.id.vpMain);
        for (Fragment f : ((PurchaseActivity) host.top()).getSupportFragmentManager().getFragments()) {
            // Matches the fragment whose "tabPosition" argument equals the pager's current page.
            if (f.getView() != null && f.getArguments() != null && f.getArguments().getInt("tabPosition") == pager.getCurrentItem()) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** The campaign names the list's rows show. */
    private static java.util.List<String> rowTexts(RecyclerView list, int textId) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Reads only attached child views, so rows scrolled out of view are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The list of the market pager's page. */
    private RecyclerView page(int position) {
        // The market pages are child fragments of main's container fragment, told apart by their
        // KEY_POSITION argument.
        for (Fragment f : ((MainActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getFragments()) {
            if (f instanceof MarketPlaceListFragment && f.getView() != null
                    && f.getArguments().getInt(MarketPlaceActivity.KEY_POSITION) == position) {
                return f.getView().findViewById(R.id.recycler_view_market_place_list);
            }
        }
        return null;
    }

    private int listCount(int position) {
        RecyclerView list = page(position);
        // Returns 0 while the page or its adapter is not there yet, so polling conditions can call
        // it early.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private void post(String path) throws Exception {
        // Sends an empty POST with the app's session token and requires HTTP 200.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8089/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "token " + UserLogin.GetTokenBuzzeBees(app));
        c.setDoOutput(true);
        c.getOutputStream().close();
        assertEquals(200, c.getResponseCode());
    }

    /** The seed data with n more "use" campaigns of category 10. */
    private static StubServer serverWithExtraCampaigns(int n) throws Exception {
        // Appends n copies of the first seeded campaign, numbered from ID 8000 and named "Extra
        // coupon i"; with n = 2 they are 8000 and 8001.
        return serverWith(data -> {
            JsonArray campaigns = data.getAsJsonArray("campaigns");
            JsonObject first = campaigns.get(0).getAsJsonObject();
            for (int i = 0; i < n; i++) {
                JsonObject c = first.deepCopy();
                c.addProperty("ID", 8000 + i);
                c.addProperty("Name", "Extra coupon " + i);
                campaigns.add(c);
            }
        });
    }
}
