/*
 * Checks promotion screens end to end against a local server: a promotion's detail with its
 * locations, related promotions and brand follow, a brand's paged list (also reopened while the
 * server is stopped) and the mall floor plan with shop search. Each test starts a server,
 * sometimes with its data file changed through serverWith, and logIn writes a device session into
 * UserLogin directly so that activities can be launched without the login flow. detailIntent
 * builds the extras a list tap would pass, from the server's list of the brand, and listed reads a
 * RecyclerView's item count for the runUntil conditions.
 */
package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.FloorplanActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.list.PromotionListActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.WhatSalePromotionListAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter.FloorNumberAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.parceler.Parcels;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** A promotion's detail, a brand's promotion list and the mall floor plan, with the stand-in server. */
public class PromotionJobsTest extends JobTest {
    /**
     * Fixed to the server's default port, so call reaches only a server started on that port.
     */
    private static final String BASE = "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/";

    /** A session as the app keeps it after a device login that the stand-in answered. */
    private void logIn() throws Exception {
        // A device login with a fixed uuid; the same uuid is kept as the device helper and sent as
        // udid by detailIntent, and following starts as an empty JSON list.
        JsonObject login = JsonParser.parseString(call("POST", "api/auth/device_login", "uuid=promos-test")).getAsJsonObject();
        UserLogin.SetTokenBuzzeBees(app, login.get("token").getAsString());
        UserLogin.SetUserId(app, login.get("userId").getAsString());
        UserLogin.SetDeviceHelper(app, "promos-test");
        UserLogin.SetFollowing(app, "[]");
    }

    @Test
    public void j7OpeningAPromotionShowsItAndFollowingItsBrandIsKept() throws Exception {
        server = StartApp.startServer();
        logIn();
        Activity detail = host.launch(detailIntent("bluethread", "5001"));
        // The detail loads its data after opening, so the test waits until the location list has
        // items; the default data gives two pager pages and two locations.
        host.runUntil(a -> a instanceof PromotionDetailActivity && listed(a, R.id.recycler_view_location_list) > 0, 30000);

        assertTrue(host.visibleTexts().contains("Blue Thread year-end sale up to 70%"));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(2, listed(detail, R.id.recycler_view_location_list));
        // Every row of the related promotions shows one, the first row too.
        host.runUntil(a -> listed(a, R.id.recycler_view_promotion_by_cat) > 0, 30000);
        RecyclerView related = detail.findViewById(R.id.recycler_view_promotion_by_cat);
        // Each row is bound by hand and not read from the laid-out views, so rows off screen and
        // the first row are all checked for a non-empty title.
        for (int i = 0; i < related.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = related.getAdapter().createViewHolder(related, related.getAdapter().getItemViewType(i));
            related.getAdapter().bindViewHolder(row, i);
            TextView title = row.itemView.findViewById(R.id.text_view_title);
            assertTrue("row " + i, title != null && title.getText().length() > 0);
        }

        // Following must add the brand's tag to the server user's tags.
        host.tap(R.id.image_follow_status);
        host.settle();
        assertTrue(server.store().userByToken(UserLogin.GetTokenBuzzeBees(app)).tags.contains("bluethread"));
    }

    @Test
    public void j7APromotionOfNoListedBrandHasNothingToFollowButListsItsCategory() throws Exception {
        // The first sale's tag becomes popup, for which tapping follow must add no tag, while the
        // related header still opens a category list with items.
        server = serverWith(data -> data.getAsJsonArray("sales").get(0).getAsJsonObject().addProperty("tag", "popup"));
        logIn();
        host.launch(detailIntent("popup", "5001"));
        host.runUntil(a -> a instanceof PromotionDetailActivity && host.visibleTexts().contains("Shirts, jeans and jackets at up to 70% off."), 30000);

        host.tap(R.id.image_follow_status);
        assertFalse(user().tags.contains("popup"));
        host.tap(R.id.tv_header_promotion_relate);
        host.runUntil(a -> a instanceof PromotionListActivity && listed(a, R.id.recycler_view) > 0, 30000);
    }

    @Test
    public void j8ABrandsListShowsOnlyThatBrandPageByPage() throws Exception {
        // Adds 23 sales of the brand on top of the two in the seed data; the first page holds 20,
        // each with the logo given in the brand's extras.
        server = serverWithSales("bluethread", 23);
        logIn();
        Bundle brand = new Bundle();
        brand.putString("store_name", "Blue Thread");
        brand.putString("store_key", "bluethread");
        brand.putString("store_image", "bluethread.png");
        Activity list = host.launch(new Intent(app, PromotionListActivity.class).putExtras(brand));
        host.runUntil(a -> listed(a, R.id.recycler_view) > 0, 30000);

        WhatSalePromotionListAdapter adapter = (WhatSalePromotionListAdapter) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(20, adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) assertEquals("bluethread.png", adapter.getDataItem(i).getLogo_name());

        ((RecyclerView) list.findViewById(R.id.recycler_view)).scrollToPosition(19);
        host.runUntil(a -> listed(a, R.id.recycler_view) != 20, 30000);
        // Page 2 keeps page 1: the seed's two and the 23 added.
        assertEquals(25, adapter.getItemCount());
        assertEquals("Blue Thread offer 23", adapter.getDataItem(adapter.getItemCount() - 1).getTitle());
    }

    @Test
    public void j8ABrandsListKeptFromAnEarlierVisitOpensATappedPromotionWhileTheServerIsDown() throws Exception {
        server = StartApp.startServer();
        logIn();
        Bundle brand = new Bundle();
        brand.putString("store_name", "Blue Thread");
        brand.putString("store_key", "bluethread");
        Intent list = new Intent(app, PromotionListActivity.class).putExtras(brand);
        host.launch(list);
        host.runUntil(a -> listed(a, R.id.recycler_view) > 0, 30000);
        // The first visit fills the list while the server runs; after the activities close and the
        // server stops, the reopened list must still have rows, and tapping the first must open
        // the detail.
        host.closeAll();

        server.stop();
        RecyclerView rows = host.launch(list).findViewById(R.id.recycler_view);
        host.runUntil(a -> listed(a, R.id.recycler_view) > 0, 30000);
        rows.getChildAt(0).findViewById(R.id.itemListContain).performClick();
        host.runUntil(PromotionDetailActivity.class, 30000);
    }

    /** The stand-in with more promotions of one brand added to its data file. */
    private static StubServer serverWithSales(String tag, int count) throws Exception {
        // Each copy clones the first seeded sale with sale_id 9000 + i and a numbered title, e.g.
        // i = 23 gives sale 9023, "Blue Thread offer 23".
        return serverWith(data -> {
            JsonArray sales = data.getAsJsonArray("sales");
            JsonObject first = sales.get(0).getAsJsonObject();
            for (int i = 1; i <= count; i++) {
                JsonObject sale = first.deepCopy();
                sale.addProperty("sale_id", String.valueOf(9000 + i));
                sale.addProperty("title", "Blue Thread offer " + i);
                sale.addProperty("tag", tag);
                sales.add(sale);
            }
        });
    }

    @Test
    public void j9TheFloorPlanListsTheMallsFloorsAndFindsAShopByName() throws Exception {
        server = StartApp.startServer();
        logIn();
        host.launch(detailIntent("bluethread", "5001"));
        Activity detail = host.runUntil(a -> a instanceof PromotionDetailActivity && listed(a, R.id.recycler_view_location_list) > 0, 30000);
        RecyclerView locations = detail.findViewById(R.id.recycler_view_location_list);
        // Tapping the first location opens the floor plan, which lists two floors with G first.
        locations.getChildAt(0).findViewById(R.id.layout_item).performClick();

        // The nearest mall with the brand's shop comes first: Siam Square, floors G and 1.
        Activity plan = host.runUntil(a -> a instanceof FloorplanActivity && listed(a, R.id.recycler_view_location_list) > 0, 30000);
        FloorNumberAdapter floors = (FloorNumberAdapter) ((RecyclerView) plan.findViewById(R.id.recycler_view_location_list)).getAdapter();
        assertEquals(2, floors.getItemCount());
        assertEquals("G", floors.getItem(0).getFloorName());

        EditText search = plan.findViewById(R.id.edtSearch);
        search.setText("herb");
        // The search action must select the floor with the matching shop: floor 1, at index 1,
        // becomes selected and G is cleared.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertEquals("1", floors.getItem(1).getFloorName());
        assertTrue(floors.getItem(1).isSelected());
        assertFalse(floors.getItem(0).isSelected());
    }

    /** The intent a promotion list builds for a tapped item, from the server's list of the brand. */
    private Intent detailIntent(String tag, String saleId) throws Exception {
        // Fetches page one of the brand's list as the app would and wraps the matching item under
        // ItemMarketPlace with Parcels; a sale id not on that page fails the test.
        String json = call("GET", "ciservice/index.php/?c=sale_controller&m=sale_list_page_tag&device=android&cate=" + tag + "&udid=promos-test&page=1", null);
        for (WhatSaleListModel.ItemEntity item : new Gson().fromJson(json, WhatSaleListModel.class).getItem()) {
            if (!item.getSale_id().equals(saleId)) continue;
            Bundle bundle = new Bundle();
            bundle.putParcelable("ItemMarketPlace", Parcels.wrap(WhatSaleListModel.ItemEntity.class, item));
            return new Intent(app, PromotionDetailActivity.class).putExtras(bundle);
        }
        throw new AssertionError("no sale " + saleId);
    }

    private static int listed(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Gives zero while the view or its adapter is not there yet, so runUntil conditions can
        // poll before the screen is built.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Sends no Authorization header and reads only the input stream, which HttpURLConnection
     * throws on for an error status, so a refused request fails the test.
     */
    private static String call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
