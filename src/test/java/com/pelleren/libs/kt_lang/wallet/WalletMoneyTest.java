/*
 * Follows one wallet card through the money moves, reading its balance from the server's card
 * record after each step. The initial top-up check fails with 409 until the mobile number is
 * confirmed and a beancorner card exists. After that, add fund, a top-up code, an earn and a QR
 * payment move the balance to 500, 600, 650 and then 450. A reused code and a payment above the
 * balance both fail with 409 and leave the balance unchanged. The info card's code must then read
 * as paid.
 */
package com.pelleren.libs.kt_lang.wallet;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.WalletStandInTest;
import com.pelleren.libs.kt_lang.card.add_fund.AddFundMVP;
import com.pelleren.libs.kt_lang.card.add_fund.AddFundPresenter;
import com.pelleren.libs.kt_lang.card.create_card.CashbackMVP;
import com.pelleren.libs.kt_lang.card.create_card.CashbackPresenter;
import com.pelleren.libs.kt_lang.card.info_card.InfoCardMVP;
import com.pelleren.libs.kt_lang.card.info_card.InfoCardPresenter;
import com.pelleren.libs.kt_lang.pay_qr.PaymentQRMVP;
import com.pelleren.libs.kt_lang.pay_qr.PaymentQRPresenter;
import com.pelleren.libs.kt_lang.topup.TopupMVP;
import com.pelleren.libs.kt_lang.topup.TopupPresenter;
import com.pelleren.libs.kt_lang.wallet.earn.WalletEarnMVP;
import com.pelleren.libs.kt_lang.wallet.earn.WalletEarnPresenter;
import com.pelleren.libs.models.card.InfoCardWalletModel;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

import java.util.List;


/** Money into a wallet card (add fund, top-up code, earn) and out of it (pay by QR). */
public class WalletMoneyTest extends WalletStandInTest {

    @Test
    public void eachMoveChangesTheBalanceALaterReadShows() throws Exception {
        Recorder<CashbackMVP.View> cashback = record(CashbackMVP.View.class);
        CashbackPresenter initial = new CashbackPresenter(context);
        initial.initView(cashback.view);
        initial.callValidateInitialTopup(urlBzbs, "beancorner", MOBILE);
        // Before confirmMobile and card creation, the validation is refused with 409.
        assertEquals(409, ((ResponseModel) cashback.await("callValidateInitialTopupFailure")[0]).getCode());
        confirmMobile();
        // The card is created through the API directly, and every presenter below works on this
        // cardId.
        String cardId = post("wallet/create?token=" + walletToken, "issuer", "beancorner").get("cardId").getAsString();
        initial.callValidateInitialTopup(urlBzbs, "beancorner", MOBILE);
        cashback.await("callValidateInitialTopupSuccess");

        Recorder<AddFundMVP.View> fund = record(AddFundMVP.View.class);
        AddFundPresenter addFund = new AddFundPresenter(context);
        addFund.initView(fund.view);
        addFund.callServiceAddFund(urlBzbs, walletToken, cardId, "500");
        fund.await("successAddFund");
        assertEquals(500, balance(cardId), 0);

        Recorder<TopupMVP.View> topup = record(TopupMVP.View.class);
        TopupPresenter topups = new TopupPresenter(context);
        topups.initView(topup.view);
        topups.callServiceTopupMyWallet(urlBzbs, walletToken, "TOPUP100", cardId);
        topup.await("successTopup");
        // The code adds 100, so 500 becomes 600.
        assertEquals(600, balance(cardId), 0);
        topups.callServiceTopupMyWallet(urlBzbs, walletToken, "TOPUP100", cardId);   // a code is spent once
        assertEquals(409, ((ResponseModel) topup.await("failureTopup")[0]).getCode());
        assertEquals(600, balance(cardId), 0);
        topups.callServiceBankTopup(urlBzbs, false);
        // The bank list and the top-up config take no card id. Two banks are listed, and the
        // config must contain a step of 100.
        assertEquals(2, ((List<?>) topup.await("successBankTopup")[1]).size());
        topups.callServiceConfigTopup(urlBzbs, token, "topup");
        assertEquals(true, ((ResponseModel) topup.await("successConfigTopup")[0]).getResult().contains("\"step\":100"));

        Recorder<WalletEarnMVP.View> earn = record(WalletEarnMVP.View.class);
        WalletEarnPresenter earner = new WalletEarnPresenter(context);
        earner.initView(earn.view);
        earner.callServiceWalletEarn(urlBzbs, "whatsale", walletToken, "SHOP1", "qr", "50");
        assertEquals(true, earn.await("successWalletEarn")[0]);
        // The earn of 50 lifts 600 to 650.
        assertEquals(650, balance(cardId), 0);

        Recorder<InfoCardMVP.View> info = record(InfoCardMVP.View.class);
        InfoCardPresenter infoCard = new InfoCardPresenter(context);
        infoCard.initView(info.view);
        infoCard.callServiceInfoCard(urlBzbs, walletToken, cardId, "mac");
        // This code is used later to ask the status of the payment made below.
        String code = ((InfoCardWalletModel) info.await("successInfoCard")[1]).getCode();
        Recorder<PaymentQRMVP.View> pay = record(PaymentQRMVP.View.class);
        PaymentQRPresenter payments = new PaymentQRPresenter(context);
        payments.initView(pay.view);
        payments.callServicePayment(urlBzbs, walletToken, "SHOP1", cardId, "mac", "200");
        pay.await("successPayment");
        // Paying 200 out of 650 leaves 450.
        assertEquals(450, balance(cardId), 0);
        infoCard.callCheckPaymentStatus(urlBzbs, walletToken, code);
        assertEquals("success", JsonParser.parseString(((ResponseModel) info.await("successCheckPaymentStatus")[0]).getResult())
                .getAsJsonObject().get("status").getAsString());
        // 1000 is more than the 450 left, so the payment is refused with 409 and the balance stays
        // at 450.
        payments.callServicePayment(urlBzbs, walletToken, "SHOP1", cardId, "mac", "1000");
        assertEquals(409, ((ResponseModel) pay.await("failurePayment")[0]).getCode());
        assertEquals(450, balance(cardId), 0);
    }

    /**
     * Reads the current balance from the server's card JSON, and callers compare it with a delta
     * of 0.
     */
    private double balance(String cardId) {
        return card(cardId).get("balance").getAsDouble();
    }
}
