package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.FloorplanActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.detail.PromotionDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.list.PromotionListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** J7-J9: a promotion's detail, a brand's promotion list and the mall floor plan, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {
    private static final String BASE = "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/";
    private StubServer server;
    private final AppHost host = new AppHost(new PrintStream(OutputStream.nullOutputStream()));
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServerAndLogIn() throws Exception {
        server = StartApp.startServer();
        JsonObject login = JsonParser.parseString(call("POST", "api/auth/device_login", "uuid=promos-test")).getAsJsonObject();
        UserLogin.SetTokenBuzzeBees(app, login.get("token").getAsString());
        UserLogin.SetUserId(app, login.get("userId").getAsString());
        UserLogin.SetDeviceHelper(app, "promos-test");
        UserLogin.SetFollowing(app, "[]");
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void j7OpeningAPromotionShowsItAndFollowingItsBrandIsKept() throws Exception {
        Activity detail = host.launch(detailIntent("bluethread", "5001"));
        host.runUntil(a -> a instanceof PromotionDetailActivity && listed(a, R.id.recycler_view_location_list) > 0, 30000);

        assertTrue(host.visibleTexts().contains("Blue Thread year-end sale up to 70%"));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(2, listed(detail, R.id.recycler_view_location_list));

        host.tap(R.id.image_follow_status);
        host.settle();
        assertTrue(server.store().userByToken(UserLogin.GetTokenBuzzeBees(app)).tags.contains("bluethread"));
    }

    @Test
    public void j8ABrandsListShowsOnlyThatBrandPageByPage() throws Exception {
        Bundle brand = new Bundle();
        brand.putString("store_name", "Blue Thread");
        brand.putString("store_key", "bluethread");
        brand.putString("store_image", "bluethread.png");
        Activity list = host.launch(new Intent(app, PromotionListActivity.class).putExtras(brand));
        host.runUntil(a -> listed(a, R.id.recycler_view) > 0, 30000);

        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(host.visibleTexts().contains("Blue Thread year-end sale up to 70%"));
    }

    @Test
    public void j9TheFloorPlanListsTheMallsFloorsAndFindsAShopByName() throws Exception {
        host.launch(detailIntent("bluethread", "5001"));
        Activity detail = host.runUntil(a -> a instanceof PromotionDetailActivity && listed(a, R.id.recycler_view_location_list) > 0, 30000);
        RecyclerView locations = detail.findViewById(R.id.recycler_view_location_list);
        locations.getChildAt(0).findViewById(R.id.layout_item).performClick();

        Activity plan = host.runUntil(a -> a instanceof FloorplanActivity && listed(a, R.id.recycler_view_location_list) > 0, 30000);
        assertEquals(3, ((RecyclerView) plan.findViewById(R.id.recycler_view_location_list)).getAdapter().getItemCount());

        EditText search = plan.findViewById(R.id.edtSearch);
        search.setText("Lamp");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertTrue(host.visibleTexts().contains("Lamp"));
    }

    /** The intent a promotion list builds for a tapped item, from the server's list of the brand. */
    private Intent detailIntent(String tag, String saleId) throws Exception {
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
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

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
