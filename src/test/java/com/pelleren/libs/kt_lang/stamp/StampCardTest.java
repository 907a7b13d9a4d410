/*
 * Walks a stamp card from the list to its first stamp, using the wallet token and the base token.
 * StampListPresenter lists two cards and filters them by name. StampPresenter then shows the
 * activate button while no mobile number is confirmed and asks for a phone on click. After
 * confirmMobile and checkActivate, it holds a stamp card with zero stamps. The card's pay code is
 * shown, and a pay_qr post on the card raises the count to one once the presenter is told of the
 * stamp.
 */
package com.pelleren.libs.kt_lang.stamp;

import static org.junit.Assert.assertEquals;

import com.pelleren.libs.kt_lang.WalletStandInTest;
import com.pelleren.libs.kt_lang.stamp.my_stamp.StampMVP;
import com.pelleren.libs.kt_lang.stamp.my_stamp.StampPresenter;
import com.pelleren.libs.kt_lang.stamp.stamp_list.StampListMVP;
import com.pelleren.libs.kt_lang.stamp.stamp_list.StampListPresenter;
import com.pelleren.libs.models.card.InfoCardWalletModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.models.stamp.StampProfileModel;

import org.junit.Test;

import java.util.List;


/** The stamp cards listed and searched, one activated, its pay code shown and its stamps counted. */
public class StampCardTest extends WalletStandInTest {

    @Test
    public void stampCardCountsTheStampsGiven() throws Exception {
        Recorder<StampListMVP.View> list = record(StampListMVP.View.class);
        StampListPresenter stamps = new StampListPresenter(context);
        stamps.initView(list.view);
        stamps.callServiceStampList(urlBzbs, walletToken);
        List<StampModel> all = (List<StampModel>) list.await("successStampList")[1];
        assertEquals(2, all.size());
        stamps.search("noodle");
        // search reports its matches at index 0 of its callback, and the first match must be the
        // noodle card.
        assertEquals("Noodle House bowl card", ((List<StampModel>) list.await("search")[0]).get(0).getName());

        StampModel stamp = all.get(0);
        Recorder<StampMVP.View> rec = record(StampMVP.View.class);
        StampPresenter presenter = new StampPresenter(context);
        presenter.initView(rec.view);
        presenter.init(stamp, walletToken, token, urlBzbs, urlBzbs, stamp.getIssuer());
        rec.await("showButtonActivate");   // no confirmed mobile number, no card
        // While no number is confirmed, the stamp button leads to phone entry.
        presenter.clickButtonStamp();
        rec.await("showEnterPhone");

        confirmMobile();
        presenter.checkActivate();
        rec.await("showButtonGetStamp");
        // updateStampProfile carries the card profile, whose cardId links it to the server's card
        // record.
        StampProfileModel profile = (StampProfileModel) rec.await("updateStampProfile")[0];
        assertEquals(0, profile.getCurrentQuantity());
        String cardId = profile.getCardId();
        assertEquals("stamp", card(cardId).get("cardType").getAsString());

        // Once the card is active, the same button loads and shows the info card, whose code must
        // be the card's pay code.
        presenter.clickButtonStamp();
        rec.await("loadInfoCard");
        InfoCardWalletModel info = (InfoCardWalletModel) rec.await("showInfoCard")[0];
        assertEquals(card(cardId).get("payCode").getAsString(), info.getCode());

        post("wallet/pay_qr?token=" + walletToken, "code", info.getCode(), "cardId", cardId);   // the shop stamps the card
        // After the presenter is told of one stamp, a new updateStampProfile must report a count
        // of 1.
        presenter.updateStampNotification(1);
        assertEquals(1, ((StampProfileModel) rec.await("updateStampProfile")[0]).getCurrentQuantity());
    }
}
