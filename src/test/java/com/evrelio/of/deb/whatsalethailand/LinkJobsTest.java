package com.evrelio.of.deb.whatsalethailand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.evrelio.of.deb.whatsalethailand.pages.facebook.activity.FacebookPageActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.web_buy_point.WebViewBuyProductActivity;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Facebook page's feed, the whatsale-app: deep link and the buy page's in-WebView links, with the stand-in server. */
public class LinkJobsTest extends JobTest {

    @Test
    @Config(shadows = GraphStandIn.class, instrumentedPackages = "com.facebook")
    public void facebookPageListsThePagesFeed() throws Exception {
        MainActivity main = openMain();
        main.startActivity(new Intent(main, FacebookPageActivity.class));
        host.runUntil(a -> a instanceof FacebookPageActivity && host.visibleTexts().contains("Year-end sale week starts Monday!"), 15000);
        assertTrue(host.visibleTexts().contains("What's Sale Thailand"));
        // Graph's times are UTC; the feed shows them in Thailand's time (09:00 UTC on 10 Dec).
        assertTrue(host.visibleTexts().stream().anyMatch(t -> t.startsWith("10 ") && t.endsWith(" 2026 16:00")));
    }

    @Test
    @Config(shadows = GraphStandIn.class, instrumentedPackages = "com.facebook")
    public void aPostsCommentsTellARefusedCommentAndTakeOneAfterTheDeviceTurns() throws Exception {
        MainActivity main = openMain();
        main.startActivity(new Intent(main, FacebookPageActivity.class));
        FacebookPageActivity page = host.runUntil(FacebookPageActivity.class, 15000);
        page.openDialog("whatsalethailand_9003");
        host.settle();
        // Graph refuses a comment from someone not logged in to Facebook; the person is told.
        AccessToken.setCurrentAccessToken(null);   // an earlier test in this sandbox may have logged in
        String refused = "An active access token must be used to query information about the current user.";
        ((EditText) host.find(R.id.edtTextComment)).setText("See you there");
        host.tap(R.id.btnPost);
        host.runUntil(a -> refused.equals(ShadowToast.getTextOfLatestToast()), 10000);

        // Logged in, and the device turned while the comments show: the comment joins the post's.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", FacebookSdk.getApplicationId(), "1001",
                null, null, null, null, null, null, null));
        host.turn();
        ((EditText) host.find(R.id.edtTextComment)).setText("See you there");
        host.tap(R.id.btnPost);
        host.runUntil(a -> host.visibleTexts().contains("See you there"), 10000);
        assertTrue(fetch(AppSetting.URL_GRAPH_FACEBOOK + "whatsalethailand_9003/comments").contains("See you there"));
    }

    @Test
    public void deepLinkOpensTheCampaign() throws Exception {
        openMain();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsale-app://views/index?id=7001"));
        link.setComponent(link.resolveActivity(app.getPackageManager()));
        host.launch(link);
        host.runUntil(a -> a instanceof MarketPlaceDetailActivity && host.visibleTexts().contains("Free coffee voucher"), 20000);
    }

    @Test
    public void buyPageReturnHandsTheResultBackAppLinksCloseAndOutsideLinksLeave() throws Exception {
        MainActivity main = openMain();
        server.store().buyPagesPay = true;   // the stand-in shop takes a payment only when a test says so
        WebView page = buyPage(main);
        Activity web = host.top();
        String loaded = shadowOf(page).getLastLoadedUrl();
        java.util.regex.Matcher pay = java.util.regex.Pattern.compile("id=\"ok\" href=\"([^\"]*)\"").matcher(fetch(loaded));
        assertTrue(pay.find());
        String back = new java.net.URL(new java.net.URL(loaded), pay.group(1)).toString();
        assertEquals(AppSetting.API_URL_BUZZEBEES + "pages/payment/bzbs_buy_return_url?result=success", back);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, back);
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals(back, shadowOf(web).getResultIntent().getStringExtra("bzbs_buy_return_url"));
        host.settle();

        page = buyPage(main);
        web = host.top();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "whatsale-app://views/index?id=7006");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
        host.settle();

        // So does one whose query holds a bare percent sign.
        page = buyPage(main);
        web = host.top();
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "whatsale-app://views/index?id=7006&deal=50%off"));
        assertTrue(web.isFinishing());
        host.settle();

        // A store link goes to the store, one marked for a new window to the browser; each closes the page.
        for (String link : new String[]{"market://details?id=com.example.shopapp", "https://shop.example.com/deal?tg=new"}) {
            page = buyPage(main);
            web = host.top();
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
            assertTrue(link, web.isFinishing());
            host.settle();
            assertEquals(link, host.outside.get(host.outside.size() - 1).getDataString());
        }
    }

    /** The buy page of the campaign sold for money (7006), opened from its detail's buy button. */
    private WebView buyPage(MainActivity main) {
        if (!(host.top() instanceof MarketPlaceDetailActivity)) openCampaignDetail(main, "7006", "Herb Spa deal 499");
        host.tap(R.id.btnSubmit);
        Activity web = host.runUntil(WebViewBuyProductActivity.class, 10000);
        return AppHost.findWebView(web.getWindow().getDecorView());
    }

    private MainActivity openMain() throws Exception {
        if (server == null) server = StartApp.startServer();
        return StartApp.returningUserToMain(host);
    }
}
