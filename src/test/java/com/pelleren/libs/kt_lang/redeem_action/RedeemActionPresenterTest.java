/*
 * Drives RedeemActionPresenter with the base class's token and reads user() after each call to see
 * the server's record. Redeeming campaign 7001 must spend 50 points and put the new redeem first,
 * and 7007 must fail with the server's error id. 7005 is redeemed after a shipping address is
 * saved, so it must store that address and bring the total spent to 70. A type-7 redeem posts
 * URL-encoded form fields, which the server stores decoded.
 */
package com.pelleren.libs.kt_lang.redeem_action;

import static org.junit.Assert.assertEquals;

import com.evrelio.of.deb.whatsalethailand.model.dialog.ConfirmOnDialogRedeemModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.v2.http.okhttp.HttpParams;

import org.junit.Test;

/**
 * A redeem spends the campaign's points; a sold-out campaign is refused with the server's
 * error; a delivered reward goes to the shipping address saved before it.
 */
public class RedeemActionPresenterTest extends StandInTest {

    @Test
    public void redeemSpendsPointsAndShipsToTheSavedAddress() throws Exception {
        Recorder<RedeemActionMVP.View> rec = record(RedeemActionMVP.View.class);
        RedeemActionPresenter presenter = new RedeemActionPresenter(context);
        presenter.initView(rec.view);

        int points = user().points;
        presenter.callServiceRedeem(urlBzbs, token, campaign("7001"), null, null);
        ConfirmOnDialogRedeemModel confirm = (ConfirmOnDialogRedeemModel) rec.await("successRedeem")[1];
        assertEquals(7001, confirm.getCampaignId());
        // redeems.get(0) is the newest redeem, so its Serial must match the one the confirm dialog
        // shows.
        assertEquals(user().redeems.get(0).get("Serial").getAsString(), confirm.getSerial());
        assertEquals(points - 50, user().points);

        presenter.callServiceRedeem(urlBzbs, token, campaign("7007"), null, null);
        // The failure body wraps an error object, whose id is compared as a string.
        JsonObject error = JsonParser.parseString(((ResponseModel) rec.await("failureRedeem")[0]).getResult())
                .getAsJsonObject().getAsJsonObject("error");
        assertEquals("1406", error.get("id").getAsString());

        presenter.callServiceUpdateShippingAddress(urlBzbs, token, new HttpParams()
                .addPart("shippingfirstname", "Suda").addPart("shippinglastname", "Dee")
                .addPart("shipping_address", "9 Sukhumvit Road").addPart("shipping_zipcode", "10110"));
        rec.await("successShippingAddress");
        presenter.callServiceRedeem(urlBzbs, token, campaign("7005"), "Suda", "Dee");
        rec.await("successRedeem");
        assertEquals("9 Sukhumvit Road", user().redeems.get(0).get("Address").getAsString());
        // 7005 costs 20, so the balance goes from points - 50 after 7001 to points - 70 now, and
        // the refused 7007 spent nothing.
        assertEquals(points - 70, user().points);

        // A custom-input campaign posts the fields its input page returned.
        presenter.callServiceRedeemType7(urlBzbs, token, "address=12%20Silom%20Road&zipcode=10500", "7001");
        rec.await("successRedeem");
        // The form string is URL-encoded, so %20 arrives as a space in the stored address.
        assertEquals("12 Silom Road", user().redeems.get(0).get("Address").getAsString());
        assertEquals("10500", user().redeems.get(0).get("Zipcode").getAsString());
    }

    /** The detail model a caller hands in, as far as the redeem reads it. */
    private static MarketPlaceDetailModel campaign(String id) {
        MarketPlaceDetailModel market = new MarketPlaceDetailModel();
        market.setID(id);
        return market;
    }
}
