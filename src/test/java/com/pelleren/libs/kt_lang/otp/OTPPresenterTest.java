/*
 * Checks the OTP presenter against the codes the test server issues. A short number reaches the
 * format alert, a wrong code fails with 409, and the issued code confirms once, then fails when
 * reused. The second test requests a push OTP through a Kotlin callback, signs in with its
 * refcode, creates a stamp card and renews it. The pending OTP and refcode are read from the
 * user's stored record, so neither test depends on a fixed code.
 */
package com.pelleren.libs.kt_lang.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.kt_lang.market_place.otp.ApiNotificationOtp;
import com.pelleren.libs.kt_lang.market_place.otp.Channel;
import com.pelleren.libs.models.NotificationOtpResponseModel;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import stubserver.Store;

/** An OTP is confirmed only with the code the stand-in issued, once; push OTP; stamp renewal. */
public class OTPPresenterTest extends StandInTest {

    @Test
    public void otpConfirmsOnlyWithTheIssuedCode() throws Exception {
        String token = login("otp-device");
        Store.User user = server.store().userByToken(token);
        Recorder<OTPMVP.ViewOTP> calls = record(OTPMVP.ViewOTP.class);
        OTPPresenter presenter = new OTPPresenter(context);
        presenter.initView(calls.view);

        // A five-digit number reaches alertFormatMobileNumber instead of successOTP.
        presenter.requestOTP(urlBzbs, "app", "otp-device", "08123");
        calls.await("alertFormatMobileNumber");
        presenter.requestOTP(urlBzbs, "app", "otp-device", "0812345678", Channel.REGISTER);
        ResOTPModel issued = (ResOTPModel) calls.await("successOTP")[1];
        assertEquals(user.pendingRefcode, issued.getRefcode());
        String code = user.pendingOtp;

        // Picks a code that differs from the issued one, whatever the issued one is.
        String wrong = code.equals("000000") ? "111111" : "000000";
        presenter.confirmOTP(urlBzbs, issued, wrong, "0812345678", token);
        assertEquals(409, ((ResponseModel) calls.await("showFailureConfirmOTP")[0]).getCode());
        presenter.confirmOTP(urlBzbs, issued, code, "0812345678", token);
        ConfirmOTPModel confirmed = (ConfirmOTPModel) calls.await("successConfirmOTP")[1];
        assertEquals(token, confirmed.getToken());
        // A successful confirm stores the number on the user record.
        assertEquals("0812345678", user.get("Contact_Number"));

        // Confirming with the same code again fails, because a confirmed code cannot be reused.
        presenter.confirmOTP(urlBzbs, issued, code, "0812345678", token);
        calls.await("showFailureConfirmOTP");
    }

    @Test
    public void notificationOtpAndStampRenewal() throws Exception {
        String token = login("renew-device");
        Store.User user = server.store().userByToken(token);
        List<Object> result = new ArrayList<>();
        ApiNotificationOtp.requestNotificationOtp(context, urlBzbs, Channel.LOGIN_DEVICE, "push-token", "renew-device",
                (ok, model, response) -> {
                    result.add(ok);
                    result.add(model);
                    return Unit.INSTANCE;
                });
        // The callback runs asynchronously, so the test waits until both values are recorded.
        until(() -> result.size() == 2);
        assertEquals(true, result.get(0));
        assertEquals(user.pendingRefcode, ((NotificationOtpResponseModel) result.get(1)).getRefcode());

        // Calls the authentication endpoint directly with the pending refcode before the stamp
        // card is created.
        post("api/auth/bzbs_authen?token=" + token, "contact_number", "0812345678", "otp", "123456", "refcode", user.pendingRefcode);
        String cardId = post("stamp/create?token=" + token, "issuer", "beancorner").get("cardId").getAsString();
        JsonObject card = user.cards.get(0);
        // Fills the card so renewal has something to reset: 10 goes back to 0.
        card.addProperty("currentQuantity", 10);
        Recorder<OTPMVP.ViewRenewStamp> renew = record(OTPMVP.ViewRenewStamp.class);
        OTPPresenter presenter = new OTPPresenter(context);
        presenter.initViewRenew(renew.view);
        presenter.renewStamp(urlBzbs, "st1", cardId, token);
        assertNotNull(renew.await("successRenew")[0]);
        assertEquals(0, card.get("currentQuantity").getAsInt());

        // An unknown card id reaches failureRenew, with a message that says the card was not
        // found.
        presenter.renewStamp(urlBzbs, "st1", "no-card", token);
        assertTrue(((ResponseModel) renew.await("failureRenew")[0]).getResult().contains("card not found"));
    }
}
