/*
 * Fetches one campaign's detail and checks the parsed model's name, points per unit and per-person
 * redeem limit. It then fetches the same campaign without cache and checks that the raw body
 * carries two related campaigns. Both calls report through successDetail: argument 1 is the parsed
 * model and argument 0 the response, whose result string is parsed here as JSON.
 */
package com.pelleren.libs.kt_lang.card.create_card;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

/** A campaign's detail, alone and with its related campaigns. */
public class MarketDetailPresenterTest extends StandInTest {

    @Test
    public void deliversTheStoredCampaignAndItsRelated() throws Exception {
        Recorder<MarketDetailMVP.View> rec = record(MarketDetailMVP.View.class);
        MarketDetailPresenter presenter = new MarketDetailPresenter(context);
        presenter.initView(rec.view);

        presenter.callServiceDetail(urlBzbs, "7002");
        MarketPlaceDetailModel detail = (MarketPlaceDetailModel) rec.await("successDetail")[1];
        assertEquals("Noodle House 100 baht coupon", detail.getName());
        // The delta of 0 means the float must match exactly: 80.
        assertEquals(80f, detail.getPointPerUnit(), 0);
        assertEquals(1, detail.getRedeemMostPerPerson());

        presenter.callServiceDetailRelateWithOutCache(urlBzbs, "7002");
        JsonObject body = JsonParser.parseString(((ResponseModel) rec.await("successDetail")[0]).getResult()).getAsJsonObject();
        assertEquals(2, body.getAsJsonArray("Related").size());
    }
}
