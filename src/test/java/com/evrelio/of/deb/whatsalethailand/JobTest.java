package com.evrelio.of.deb.whatsalethailand;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import stubserver.Store;
import stubserver.StubServer;

/**
 * What the app's job tests share: the host, the app and the stand-in server; after each test the
 * screens still open are closed and the server stops.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected StubServer server;
    protected final AppHost host = new AppHost(new PrintStream(System.out));
    protected final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        // The screens left open unregister from the app's event bus, which outlives a test.
        try {
            host.closeAll();
        } finally {
            if (server != null) server.stop();
        }
    }

    /** The market-place campaign with this id, opened from a screen as a list row opens it, once its title shows. */
    protected MarketPlaceDetailActivity openCampaignDetail(Activity from, String id, String title) {
        MarketPlaceListModel item = new MarketPlaceListModel();
        item.setID(id);
        Bundle extras = new Bundle();
        extras.putParcelable("ItemMarketPlace", Parcels.wrap(item));
        from.startActivity(new Intent(from, MarketPlaceDetailActivity.class).putExtras(extras));
        return (MarketPlaceDetailActivity) host.runUntil(a -> a instanceof MarketPlaceDetailActivity
                && host.visibleTexts().contains(title), 20000);
    }

    /** The page at this address, as a screen's WebView would load it. */
    protected static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The seed data file of the stand-in server. */
    protected static JsonObject seedData() throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The stand-in server started on a copy of its seed data that change has altered. */
    protected static StubServer serverWith(Consumer<JsonObject> change) throws Exception {
        JsonObject data = seedData();
        change.accept(data);
        Path file = Files.createTempFile("stubserver", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.data", file.toString());
        try {
            return StartApp.startServer();
        } finally {
            System.clearProperty("stubserver.data");
        }
    }

    /** The server's record of the user the app is signed in as. */
    protected Store.User user() {
        return server.store().userByToken(UserLogin.GetTokenBuzzeBees(app));
    }
}
