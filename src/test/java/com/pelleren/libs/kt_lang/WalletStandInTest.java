package com.pelleren.libs.kt_lang;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.utils.UserPref;

import org.junit.Before;

/**
 * The wallet side of a library caller: the e-wallet token the sign-in hands out, kept where the
 * library reads it, and a mobile number confirmed by OTP as card creation asks.
 */
public abstract class WalletStandInTest extends StandInTest {

    public static final String MOBILE = "0812345678";

    protected String walletToken;

    @Before
    public void signInWallet() throws Exception {
        JsonObject login = post("api/auth/device_login", "uuid", "lib-test-device");
        token = login.get("token").getAsString();
        walletToken = login.getAsJsonObject("detail").get("ewallet_token").getAsString();
        UserPref.Put.tokenWallet(walletToken);
    }

    /** Confirms the user's mobile number by OTP. */
    protected void confirmMobile() throws Exception {
        post("api/auth/bzbs_authen?token=" + token, "contact_number", MOBILE, "otp", "123456", "refcode", sendOtp().getRefcode());
    }

    /** Asks for an OTP to MOBILE; the stand-in's OTP is 123456. */
    protected ResOTPModel sendOtp() throws Exception {
        return new Gson().fromJson(get("api/auth/otp?contact_number=" + MOBILE + "&token=" + token), ResOTPModel.class);
    }

    /** The stored card with the given id: balance, currentQuantity, history, inactive. */
    protected JsonObject card(String cardId) {
        for (JsonObject c : user().cards) if (c.get("cardId").getAsString().equals(cardId)) return c;
        throw new AssertionError("no card " + cardId);
    }
}
