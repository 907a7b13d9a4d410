package com.pelleren.libs.kt_lang.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.WalletStandInTest;
import com.pelleren.libs.kt_lang.card.create_card.CardMVP;
import com.pelleren.libs.kt_lang.card.create_card.CardPresenter;
import com.pelleren.libs.kt_lang.card.inactivate.InActivateCardMVP;
import com.pelleren.libs.kt_lang.card.inactivate.InActivateCardPresenter;
import com.pelleren.libs.kt_lang.card.info_card.HistoryTransactionMVP;
import com.pelleren.libs.kt_lang.card.info_card.HistoryTransactionPresenter;
import com.pelleren.libs.kt_lang.card.info_card.InfoCardMVP;
import com.pelleren.libs.kt_lang.card.info_card.InfoCardPresenter;
import com.pelleren.libs.kt_lang.card.my_card.CardListMVP;
import com.pelleren.libs.kt_lang.card.my_card.CardListPresenter;
import com.pelleren.libs.models.card.CreateCardModel;
import com.pelleren.libs.models.card.InfoCardWalletModel;
import com.pelleren.libs.models.card.ItemCard;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;


/** A wallet card made, listed, given a pay code, its history read, and made inactive. */
public class WalletCardTest extends WalletStandInTest {

    @Test
    public void cardLivesFromCreationToInactivation() throws Exception {
        Recorder<CardMVP.View> create = record(CardMVP.View.class);
        CardPresenter cards = new CardPresenter(context);
        cards.initView(create.view);
        cards.callCreateCard(urlBzbs, "beancorner");
        // Before confirmMobile, card creation is refused with 409, and the same presenter is used
        // again for the retry.
        assertEquals(409, ((ResponseModel) create.await("createCardFailure")[0]).getCode());   // mobile not yet confirmed
        confirmMobile();
        cards.callCreateCard(urlBzbs, "beancorner");
        // In createCardSuccess the CreateCardModel is at index 1, and its id is used in every
        // later call.
        String cardId = ((CreateCardModel) create.await("createCardSuccess")[1]).getCardId();
        assertEquals("wallet", card(cardId).get("cardType").getAsString());
        cards.callVerifyAuthenMemberCard(urlBzbs);
        create.await("verifyAuthenCardSuccess");

        Recorder<CardListMVP.View> list = record(CardListMVP.View.class);
        CardListPresenter lister = new CardListPresenter(context);
        lister.initView(list.view);
        // The issuer works as a filter: an issuer the user has no card with gives an empty list,
        // while still calling loadCardSuccess.
        lister.callLoadCardUser(urlBzbs, walletToken, "noodlehouse");
        assertTrue(((List<?>) list.await("loadCardSuccess")[1]).isEmpty());
        lister.callLoadCardUser(urlBzbs, walletToken, "beancorner");
        assertEquals("beancorner", ((List<ItemCard>) list.await("loadCardSuccess")[1]).get(0).getIssuer());
        // A balance request answers through the same loadCardSuccess, but with a single ItemCard
        // instead of a list.
        lister.callLoadCardBalance(urlBzbs, walletToken, cardId);
        assertEquals("beancorner", ((ItemCard) list.await("loadCardSuccess")[1]).getIssuer());
        lister.callLoadCardUser(urlBzbs, walletToken, null, "user", "wallet");   // no issuer, so no filter
        assertEquals(1, ((List<?>) list.await("loadCardSuccess")[1]).size());
        lister.callLoadCardUser(urlBzbs, walletToken, "beancorner");
        // answerPosted returns once the card list's answer is queued on the main looper but not
        // yet run, so the balance request starts while that answer is still pending.
        answerPosted();   // the balance is asked for before the card list's answer is handled
        lister.callLoadCardBalance(urlBzbs, walletToken, cardId);
        // Arrays.asList evaluates its arguments left to right. Each await marks its call as seen,
        // so the second await returns the other answer.
        List<Object> answers = Arrays.asList(list.await("loadCardSuccess")[1], list.await("loadCardSuccess")[1]);   // in either order
        assertTrue(answers.stream().anyMatch(a -> a instanceof List && ((List<?>) a).size() == 1));
        assertTrue(answers.stream().anyMatch(a -> a instanceof ItemCard && "beancorner".equals(((ItemCard) a).getIssuer())));

        Recorder<InfoCardMVP.View> info = record(InfoCardMVP.View.class);
        InfoCardPresenter infoCard = new InfoCardPresenter(context);
        infoCard.initView(info.view);
        infoCard.callServiceInfoCard(urlBzbs, walletToken, cardId, "mac");
        // The pay code the View receives must be the payCode stored on the card.
        String code = ((InfoCardWalletModel) info.await("successInfoCard")[1]).getCode();
        assertEquals(code, card(cardId).get("payCode").getAsString());
        infoCard.callCheckPaymentStatus(urlBzbs, walletToken, code);
        // A code that has just been issued has the payment status "waiting"; an unknown code such
        // as "000" gets 404.
        assertTrue(((ResponseModel) info.await("successCheckPaymentStatus")[0]).getResult().contains("\"waiting\""));
        infoCard.callCheckPaymentStatus(urlBzbs, walletToken, "000");
        assertEquals(404, ((ResponseModel) info.await("failureCheckPaymentStatus")[0]).getCode());

        post("wallet/addfund?token=" + walletToken, "cardId", cardId, "amount", "300");
        Recorder<HistoryTransactionMVP.View> history = record(HistoryTransactionMVP.View.class);
        HistoryTransactionPresenter transactions = new HistoryTransactionPresenter(context);
        transactions.initView(history.view);
        transactions.callServiceTransactionHistory(urlBzbs, cardId, walletToken);
        String body = ((ResponseModel) history.await("successTransactionHistory")[0]).getResult();
        assertEquals(300, JsonParser.parseString(body).getAsJsonObject().get("balance").getAsDouble(), 0);
        // The type filter keeps only matching entries: "addfund" gives 1 and "pay_qr" gives 0.
        transactions.callServiceTransactionHistory(urlBzbs, cardId, walletToken, "addfund");
        assertEquals(1, ((List<?>) history.await("successTransactionHistoryList")[1]).size());
        transactions.callServiceTransactionHistory(urlBzbs, cardId, walletToken, "pay_qr");
        assertEquals(0, ((List<?>) history.await("successTransactionHistoryList")[1]).size());

        Recorder<InActivateCardMVP.View> inactivate = record(InActivateCardMVP.View.class);
        InActivateCardPresenter inactivator = new InActivateCardPresenter(context);
        inactivator.initView(inactivate.view);
        inactivator.callServiceInActivateCard(urlBzbs, walletToken, cardId);
        inactivate.await("successInActivateCard");
        // A null issuer lists every card, so an empty list shows that the inactive card is no
        // longer listed.
        lister.callLoadCardUser(urlBzbs, walletToken, null);
        assertTrue(((List<?>) list.await("loadCardSuccess")[1]).isEmpty());
        // An unknown card id gets 404 through failureInActivateCard.
        inactivator.callServiceInActivateCard(urlBzbs, walletToken, "nocard");
        assertEquals(404, ((ResponseModel) inactivate.await("failureInActivateCard")[0]).getCode());
    }

    /** Waits, without running the main looper, until an answer is posted to it. */
    private static void answerPosted() throws InterruptedException {
        // The loop polls while the main looper is idle and stops at the first queued message.
        // After ten seconds it returns without failing.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.sleep(10);
    }
}
