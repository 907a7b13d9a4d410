package com.pelleren.libs.kt_lang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailPresenter;
import com.pelleren.libs.kt_lang.card.create_card.MarketListMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketListPresenter;
import com.pelleren.libs.kt_lang.config.ConfigMVP;
import com.pelleren.libs.kt_lang.config.ConfigPresenter;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

/**
 * The path every presenter shares: the listener keeps the failed reply, the Rx error hands it to
 * the View's failure method; without a network the View is told so.
 */
public class PresenterFailureTest extends StandInTest {

    @Test
    public void theErrorBodyReachesTheFailureMethod() throws Exception {
        Recorder<MarketDetailMVP.View> detail = record(MarketDetailMVP.View.class);
        MarketDetailPresenter presenter = new MarketDetailPresenter(context);
        presenter.initView(detail.view);
        presenter.callServiceDetail(urlBzbs, "9999");
        assertEquals("404 campaign not found", error((ResponseModel) detail.await("failureDetail")[0]));

        Recorder<MarketListMVP.View> list = record(MarketListMVP.View.class);
        MarketListPresenter lists = new MarketListPresenter(context);
        lists.initView(list.view);
        // The favourite-campaign URL is called without a token, so the answer is 401.
        lists.callServiceList(urlBzbs + "api/profile/me/favourite_campaign", false);
        assertEquals("401 unauthorized", error((ResponseModel) list.await("failureList")[0]));
    }

    @Test
    public void withoutANetworkTheViewIsAlerted() throws Exception {
        // A null active network makes Robolectric's ConnectivityManager report no connection for
        // this test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Recorder<ConfigMVP.View> rec = record(ConfigMVP.View.class);
        ConfigPresenter presenter = new ConfigPresenter(context);
        presenter.initView(rec.view);
        presenter.callConfig(urlBzbs, "topup");
        rec.await("alertInternet");
        // Exactly one call is recorded, which means alertInternet came with no success or failure
        // callback after it.
        assertEquals(1, rec.calls().size());
    }

    /**
     * Joins the HTTP code with the body's error.message. For example, 401 and "unauthorized" give
     * "401 unauthorized". It throws if the body has no error object.
     */
    private static String error(ResponseModel response) {
        com.google.gson.JsonObject e = JsonParser.parseString(response.getResult()).getAsJsonObject().getAsJsonObject("error");
        return response.getCode() + " " + e.get("message").getAsString();
    }
}
