/*
 * Builds up a redeem history through the redeem presenter, then checks the purchase list, the
 * points log, marking a redeem used, verifying it, and the draw result. State carries forward
 * through the test. The two redeems made first are what each later list shows. The use call
 * changes what the purchase_used list returns. The first verify succeeds and the repeat fails.
 * Each view interface gets its own recorder, and every step awaits its callback before the next
 * step reads the server's state.
 */
package com.pelleren.libs.kt_lang.card.create_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evrelio.of.deb.whatsalethailand.model.dialog.ConfirmOnDialogRedeemModel;
import com.evrelio.of.deb.whatsalethailand.model.dialog.PostWinnerModel;
import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionMVP;
import com.pelleren.libs.kt_lang.redeem_action.RedeemActionPresenter;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;

import org.junit.Test;

import java.util.ArrayList;

/** The redeemed list and points log; using, verifying and the draw result of a redeem. */
public class PurchasePresenterTest extends StandInTest {

    @Test
    public void redeemsAreListedUsedVerifiedAndDrawn() throws Exception {
        // Both redeems happen before any purchase read, so the lists below contain exactly these
        // two.
        redeem("7001", "");
        redeem("7005", "9 Sukhumvit Road");
        Recorder<PurchaseMVP.View> rec = record(PurchaseMVP.View.class);
        PurchasePresenter purchases = new PurchasePresenter(context);
        purchases.initView(rec.view);
        ArrayList<PurchaseModel> all = purchases(purchases, rec, "campaign_bzbs");
        assertEquals(2, all.size());
        // The later redeem comes first in the list, so the coffee redeem, made first, sits at
        // index 1 and the other at index 0.
        PurchaseModel coffee = all.get(1), draw = all.get(0);
        assertEquals(7001, coffee.getID());
        purchases.callServicePurchasePointLog(urlBzbs, token, "12", "redeem", null);
        // the sign-up badge's points and the two redeems
        assertEquals(3, ((ArrayList<?>) rec.await("successPurchasePointLog")[1]).size());

        Recorder<PurchaseUsedMVP.View> used = record(PurchaseUsedMVP.View.class);
        PurchaseUsedPresenter use = new PurchaseUsedPresenter(context);
        use.initView(used.view);
        use.callServicePurchaseUsed(urlBzbs, token, coffee);
        Object[] usedCall = used.await("successPurchaseUsed");
        // The used confirmation carries the same serial as the purchase it came from, and a use
        // count of 1 after one use.
        assertEquals(coffee.getSerial(), ((ConfirmOnDialogRedeemModel) usedCall[1]).getSerial());
        assertEquals(1, ((ConfirmOnDialogRedeemModel) usedCall[1]).getUseCount());
        // Only the used redeem appears under the purchase_used config.
        ArrayList<PurchaseModel> usedList = purchases(purchases, rec, "purchase_used");
        assertEquals(1, usedList.size());
        assertTrue(usedList.get(0).isUsed());

        Recorder<PurchaseVerifySubmitMVP.View> verified = record(PurchaseVerifySubmitMVP.View.class);
        PurchaseVerifySubmitPresenter verify = new PurchaseVerifySubmitPresenter(context);
        verify.initView(verified.view);
        verify.callServicePurchaseVerify(urlBzbs, token, "7001");
        verified.await("successPurchaseVerify");
        // Verifying the same campaign a second time must reach the failure callback, not success.
        verify.callServicePurchaseVerify(urlBzbs, token, "7001");
        verified.await("failurePurchaseVerify");
        // a list not read before: a repeated read gets the cached body first
        ArrayList<PurchaseModel> after = purchases(purchases, rec, "purchase");
        // After campaign 7001 is verified, its redeem at index 1 reports installed-app and the
        // other redeem does not.
        assertTrue(after.get(1).isInstalledApp());
        assertFalse(after.get(0).isInstalledApp());

        Recorder<PurchaseWinnerMVP.View> won = record(PurchaseWinnerMVP.View.class);
        PurchaseWinnerPresenter winner = new PurchaseWinnerPresenter(context);
        winner.initView(won.view);
        // Sends the redeem at index 0; the result echoes its serial and reports no winner.
        winner.callServicePurchaseWinner(urlBzbs, token, draw);
        PostWinnerModel result = (PostWinnerModel) won.await("successPurchaseWinner")[1];
        assertEquals(draw.getSerial(), result.getSerial());
        assertFalse(result.isHasWinner());
    }

    private ArrayList<PurchaseModel> purchases(PurchasePresenter presenter, Recorder<PurchaseMVP.View> rec, String config) throws Exception {
        // Reads the given config from skip "0" and returns argument 1 of successPurchase.
        presenter.callServicePurchase(urlBzbs, token, config, "0");
        @SuppressWarnings("unchecked")
        ArrayList<PurchaseModel> list = (ArrayList<PurchaseModel>) rec.await("successPurchase")[1];
        return list;
    }

    /**
     * Redeems one campaign through a fresh presenter and recorder. Only the id and shipping
     * address are set on the detail model, and the two trailing arguments are null. It blocks
     * until successRedeem, so the redeem is finished before the caller reads any list.
     */
    private void redeem(String campaignId, String address) throws Exception {
        Recorder<RedeemActionMVP.View> rec = record(RedeemActionMVP.View.class);
        RedeemActionPresenter presenter = new RedeemActionPresenter(context);
        presenter.initView(rec.view);
        MarketPlaceDetailModel market = new MarketPlaceDetailModel();
        market.setID(campaignId);
        market.setShippingAddress(address);
        presenter.callServiceRedeem(urlBzbs, token, market, null, null);
        rec.await("successRedeem");
    }
}
