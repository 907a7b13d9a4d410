package com.pelleren.libs.kt_lang;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.utils.UserPref;

import org.junit.Before;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The wallet side of a library caller: the e-wallet token the sign-in hands out, kept where the
 * library reads it, and a mobile number confirmed by OTP as card creation asks.
 */
public abstract class WalletStandInTest extends StandInTest {

    public static final String MOBILE = "0812345678";

    protected String walletToken;

    @Before
    public void signInWallet() throws Exception {
        JsonObject login = JsonParser.parseString(send("api/auth/device_login", new FormBody.Builder()
                .add("uuid", "lib-test-device").build(), null)).getAsJsonObject();
        token = login.get("token").getAsString();
        walletToken = login.getAsJsonObject("detail").get("ewallet_token").getAsString();
        UserPref.Put.tokenWallet(walletToken);
    }

    /** Confirms the user's mobile number by OTP. */
    protected void confirmMobile() throws IOException {
        send("api/auth/bzbs_authen", new FormBody.Builder().add("contact_number", MOBILE).add("otp", "123456")
                .add("refcode", sendOtp().getRefcode()).build(), token);
    }

    /** Asks for an OTP to MOBILE; the stand-in's OTP is 123456. */
    protected ResOTPModel sendOtp() throws IOException {
        return new Gson().fromJson(send("api/auth/otp?contact_number=" + MOBILE + "&uuid=lib-test-device", null, token), ResOTPModel.class);
    }

    /** The stored card with the given id: balance, currentQuantity, history, inactive. */
    protected JsonObject card(String cardId) {
        for (JsonObject c : user().cards) if (c.get("cardId").getAsString().equals(cardId)) return c;
        throw new AssertionError("no card " + cardId);
    }

    /** Sends a GET (form null) or a POST for the set-up and returns the answer's body. */
    protected String send(String path, FormBody form, String auth) throws IOException {
        Request.Builder request = new Request.Builder().url(urlBzbs + path);
        if (auth != null) request.header("Authorization", "token " + auth);
        if (form != null) request.post(form);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) throw new IOException(response.code() + " " + body);
            return body;
        }
    }
}
