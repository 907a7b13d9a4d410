/*
 * Calls each request class directly with a listener, as its caller would, then checks the status
 * the listener heard and what the server's store now holds. Heard keeps the code and body from the
 * v2 ResponseListener, and HeardModel keeps the ResponseModel from the v3 one. Both await helpers
 * poll with until(), because the listener may be called after execute returns. Every repeated
 * request gets a fresh listener, so an earlier result is never read again.
 */
package com.pelleren.libs.req_wallet_stamp_bzbs;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.WalletStandInTest;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.stamp.CreateCardParams;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;

import org.junit.Test;

import okhttp3.Headers;

/** Each request class once as its caller runs it, and what the stand-in then holds. */
public class ReqWalletStampTest extends WalletStandInTest {

    @Test
    public void sendOtpIssuesARefcode() throws Exception {
        Heard heard = new Heard();
        new SendOtpBuzzebees(context, urlBzbs, "app", "lib-test-device", MOBILE).execute(heard);
        // A valid number gets 200 and a refcode equal to the one the server keeps pending for the
        // user.
        String refcode = new Gson().fromJson(await(heard, 200), ResOTPModel.class).getRefcode();
        assertEquals(user().pendingRefcode, refcode);
        // A two-digit number is refused with 409.
        new SendOtpBuzzebees(context, urlBzbs, "app", "lib-test-device", "12").execute(heard = new Heard());
        await(heard, 409);
    }

    @Test
    public void confirmOtpSetsTheMobileNumberOnlyWithTheRightCode() throws Exception {
        ResOTPModel otp = sendOtp();
        Heard heard = new Heard();
        // The wrong code 000000 fails with 409 and leaves Contact_Number empty, and only 123456
        // then stores MOBILE.
        new ConfirmOtpBuzzebees(context, token, urlBzbs, MOBILE, "000000", otp).execute(heard);
        await(heard, 409);
        assertEquals("", user().get("Contact_Number"));
        new ConfirmOtpBuzzebees(context, token, urlBzbs, MOBILE, "123456", otp).execute(heard = new Heard());
        await(heard, 200);
        assertEquals(MOBILE, user().get("Contact_Number"));
    }

    @Test
    public void createCardNeedsAConfirmedMobileAndMakesOneCardPerType() throws Exception {
        Heard heard = new Heard();
        createCard(CreateCardWallet.TYPE_CREATE_CARD.STAMP).execute(heard);
        // Before confirmMobile, card creation is refused with 409.
        await(heard, 409);
        confirmMobile();
        createCard(CreateCardWallet.TYPE_CREATE_CARD.STAMP).execute(heard = new Heard());
        String stampCard = cardId(await(heard, 200));
        createCard(CreateCardWallet.TYPE_CREATE_CARD.STAMP).execute(heard = new Heard());
        // A second stamp request returns the same cardId, so there is one card of each type, and
        // the wallet card makes two in all.
        assertEquals(stampCard, cardId(await(heard, 200)));
        createCard(CreateCardWallet.TYPE_CREATE_CARD.WALLET).execute(heard = new Heard());
        assertEquals("wallet", card(cardId(await(heard, 200))).get("cardType").getAsString());
        assertEquals("stamp", card(stampCard).get("cardType").getAsString());
        assertEquals(2, user().cards.size());
    }

    @Test
    public void infoCardIssuesThePayCodeOfTheCard() throws Exception {
        // newCard confirms the mobile number first, because card creation needs it.
        String cardId = newCard("wallet/create");
        Heard heard = new Heard();
        new InfoCardWallet(context, walletToken, urlBzbs, cardId, "mac", "").execute(heard);
        String code = json(await(heard, 200)).get("code").getAsString();
        assertEquals(card(cardId).get("payCode").getAsString(), code);
        // An unknown card id gets 404.
        new InfoCardWallet(context, walletToken, urlBzbs, "nocard", "mac").execute(heard = new Heard());
        await(heard, 404);
    }

    @Test
    public void stampProfileCountsTheCardsStamps() throws Exception {
        String cardId = newCard("stamp/create");
        // One pay_qr post on the card adds one stamp, so currentQuantity reads 1 out of a maximum
        // of 10.
        post("wallet/pay_qr?token=" + walletToken, "cardId", cardId);
        Heard heard = new Heard();
        new StampProfile(context, urlBzbs, "st1", cardId, walletToken).execute(heard);
        JsonObject profile = json(await(heard, 200));
        assertEquals(1, profile.get("currentQuantity").getAsInt());
        assertEquals(10, profile.get("maxQuantity").getAsInt());
        // Another stamp id on the same card gets 404.
        new StampProfile(context, urlBzbs, "st9", cardId, walletToken).execute(heard = new Heard());
        await(heard, 404);
    }

    @Test
    public void topupPaysTheProductFromTheWalletToItsDestination() throws Exception {
        String cardId = newCard("wallet/create");
        // The card starts at a balance of 1000 through addfund.
        post("wallet/addfund?token=" + walletToken, "cardId", cardId, "amount", "1000");
        ResOTPModel otp = sendOtp();
        HeardModel heard = new HeardModel();
        new TopupWallet(context, token, urlBzbs, "7006", cardId, MOBILE, "000000", otp, false).execute(heard);
        // The wrong OTP 000000 gives 409 and takes nothing from the 1000.
        assertEquals(409, await(heard).getCode());
        assertEquals(1000, card(cardId).get("balance").getAsDouble(), 0);
        new TopupWallet(context, token, urlBzbs, "7006", cardId, MOBILE, "bbl", "123456", otp,
                TopupWallet.TypeDestination.BANKING, "A Name").execute(heard = new HeardModel());
        assertEquals(200, await(heard).getCode());
        JsonObject card = card(cardId);
        // The banking overload with the right code succeeds. The drop from 1000 to 501 means 499
        // was taken, and the second history entry records dest "bank".
        assertEquals(501, card.get("balance").getAsDouble(), 0);
        JsonObject last = card.getAsJsonArray("history").get(1).getAsJsonObject();
        assertEquals("bank", last.get("dest").getAsString());
    }

    @Test
    public void transfersNeedTheOtpOrMoveTheDevicePoints() throws Exception {
        ResOTPModel otp = sendOtp();
        Heard heard = new Heard();
        new TransferCoins(context, token, urlBzbs, "123456", otp).execute(heard);
        // The confirmed OTP lets one coin transfer through.
        await(heard, 200);
        new TransferCoins(context, token, urlBzbs, "123456", otp).execute(heard = new Heard());   // the OTP is spent
        await(heard, 409);

        int devicePoints = user().points;
        // A login with an access token on the same device uuid gives a second account, and
        // TransferPoints under its token moves the device user's points to it.
        String fbToken = post("api/auth/login", "access_token", "fb-token", "uuid", "lib-test-device").get("token").getAsString();
        int fbPoints = server.store().userByToken(fbToken).points;
        new TransferPoints(context, fbToken, urlBzbs, true).execute(heard = new Heard());
        await(heard, 200);
        assertEquals(0, user().points);
        // The device user ends at 0, and the receiving account gains exactly the points the device
        // user had.
        assertEquals(fbPoints + devicePoints, server.store().userByToken(fbToken).points);
    }

    /**
     * Only the IMEI is set on the params, and the issuer is always beancorner.
     */
    private CreateCardWallet createCard(CreateCardWallet.TYPE_CREATE_CARD type) {
        CreateCardParams params = new CreateCardParams();
        params.setImei("imei-1");
        return new CreateCardWallet(context, urlBzbs, walletToken, params, "beancorner", type);
    }

    /**
     * Confirms the mobile number before posting, since card creation is refused without it. path
     * chooses wallet or stamp creation.
     */
    private String newCard(String path) throws Exception {
        confirmMobile();
        return post(path + "?token=" + walletToken, "issuer", "beancorner").get("cardId").getAsString();
    }

    private static String cardId(String body) {
        return json(body).get("cardId").getAsString();
    }

    private static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** The body, once the caller's listener heard the expected status. */
    private String await(Heard heard, int expected) throws InterruptedException {
        // code stays 0 until a callback sets it. The callback writes body before code, so once
        // code is seen here, the body is visible too.
        until(() -> heard.code != 0);
        // The body is the assertion message, so a wrong status shows what the server answered.
        assertEquals(heard.body, expected, heard.code);
        return heard.body;
    }

    private ResponseModel await(HeardModel heard) throws InterruptedException {
        // Either callback ends the wait, so success and failure are told apart only by the
        // response's code.
        until(() -> heard.response != null);
        return heard.response;
    }

    /** A caller's listener: the status and body it heard. */
    private static final class Heard extends ResponseListener {
        volatile int code;
        volatile String body;

        @Override
        public void successfully(String tag, int code, Headers headers, String message) {
            // Body is written first and code last, because await polls on the volatile code.
            body = message;
            this.code = code;
        }

        @Override
        public void failure(String tag, int code, Headers headers, String message, ErrorAction.ErrorStatus error) {
            body = message;
            this.code = code;
        }
    }

    private static final class HeardModel extends com.pelleren.libs.v3.http.okhttp.ResponseListener {
        volatile ResponseModel response;

        @Override
        public void successfully(ResponseModel response) {
            this.response = response;
        }

        @Override
        public void failure(ResponseModel response) {
            this.response = response;
        }
    }
}
