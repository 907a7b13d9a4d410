/*
 * Adds one campaign to the cart, then several at once, and checks both the count the callback
 * reports and the cart the server stores. The single add reports an ok flag in argument 0 and an
 * AddCartModel in argument 2. The batch add sends a JSON array of campaign id and quantity pairs.
 */
package com.pelleren.libs.kt_lang.market_place.market_add_cart;

import static org.junit.Assert.assertEquals;

import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.AddCartModel;
import com.pelleren.libs.kt_lang.StandInTest;

import org.junit.Test;

import java.util.Map;

/** One campaign and then several added to the user's cart, which the store then holds. */
public class MarketAddCartPresenterTest extends StandInTest {

    @Test
    public void addedCampaignsAreCountedInTheCart() throws Exception {
        Recorder<MarketAddCartMVP.View> rec = record(MarketAddCartMVP.View.class);
        MarketAddCartPresenter presenter = new MarketAddCartPresenter(context);
        presenter.initView(rec.view);

        presenter.callServiceAddCart(urlBzbs, token, "7006");
        Object[] added = rec.await("responseAddCart");
        assertEquals(true, added[0]);
        AddCartModel cart = (AddCartModel) added[2];
        assertEquals(1, cart.getCart_count());
        assertEquals(7006, cart.getCampaign().getCampaignId());

        // Quantities add up per campaign: 7006 already has 1 from the single add, and 1 + 2 here
        // gives 3.
        presenter.callServiceAddCarts(urlBzbs, token, "[{\"CampaignId\":7006,\"Quantity\":2},{\"CampaignId\":7001,\"Quantity\":1}]");
        assertEquals(true, rec.await("responseAddCarts")[0]);
        // user() reads the server-side record, so this checks stored state rather than a callback.
        assertEquals(Map.of("7006", 3, "7001", 1), user().cart);
    }
}
