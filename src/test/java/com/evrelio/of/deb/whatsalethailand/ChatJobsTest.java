package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.request_help.activity.RequestHelpActivity;
import com.evrelio.of.deb.whatsalethailand.pages.review.activity.ReviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.parceler.Parcels;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Store;
import stubserver.StubServer;

/** J18-J19: reviews and the request-help chat, through the app with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private StubServer server;
    private final AppHost host = new AppHost(new PrintStream(System.out));
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        // The screens left open unregister from the app's event bus, which outlives a test.
        try {
            host.closeAll();
        } finally {
            if (server != null) server.stop();
        }
    }

    @Test
    public void j19HelpShowsTheCodeAndAPostedMessageJoinsTheThread() throws Exception {
        openMain();
        host.tap(R.id.content_request_help);
        RequestHelpActivity help = (RequestHelpActivity) host.runUntil(a -> a instanceof RequestHelpActivity
                && ((TextView) a.findViewById(R.id.tv_code)).length() > 0, 10000);
        String code = ((TextView) help.findViewById(R.id.tv_code)).getText().toString();
        assertTrue(code, code.startsWith("CODE: H"));

        ((EditText) help.findViewById(R.id.edtTextComment)).setText("My points are missing");
        host.tap(R.id.btnPost);
        // The field is emptied once the post is accepted; the thread is then reloaded from the server.
        host.runUntil(a -> ((EditText) help.findViewById(R.id.edtTextComment)).length() == 0
                && host.visibleTexts().stream().anyMatch(t -> t.startsWith("My points are missing")), 10000);
        assertTrue(get("api/buzz/f-" + user().id + "/list?format=json").contains("My points are missing"));
    }

    @Test
    public void j18ReviewPostedFromACampaignsCommentIconJoinsItsThread() throws Exception {
        MainActivity main = openMain();
        MarketPlaceListModel item = new MarketPlaceListModel();
        item.setID("7001");
        Bundle extras = new Bundle();
        extras.putParcelable("ItemMarketPlace", Parcels.wrap(item));
        main.startActivity(new Intent(main, MarketPlaceDetailActivity.class).putExtras(extras));
        host.runUntil(a -> a instanceof MarketPlaceDetailActivity && host.visibleTexts().contains("Free coffee voucher"), 20000);
        host.tap(R.id.layout_comment);
        ReviewActivity review = host.runUntil(ReviewActivity.class, 10000);

        ((EditText) review.findViewById(R.id.edtTextComment)).setText("Great coffee");
        host.tap(R.id.btnPost);
        host.runUntil(a -> ((EditText) review.findViewById(R.id.edtTextComment)).length() == 0
                && host.visibleTexts().stream().anyMatch(t -> t.startsWith("Great coffee")), 10000);
        assertTrue(get("api/campaign/7001/buzz?format=json").contains("Great coffee"));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private MainActivity openMain() throws Exception {
        server = StartApp.startServer();
        return StartApp.returningUserToMain(host);
    }

    private Store.User user() {
        return server.store().userByToken(UserLogin.GetTokenBuzzeBees(app));
    }

    /** The thread as the server holds it, asked for with the user's token. */
    private String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestProperty("Authorization", "token " + UserLogin.GetTokenBuzzeBees(app));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
