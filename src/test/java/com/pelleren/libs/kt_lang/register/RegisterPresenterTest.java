/*
 * Runs RegisterPresenter through verify and then register. The first test registers "ann" with a
 * fresh refcode and the OTP the server stored for the number, after a wrong OTP is refused with
 * 409. It then signs in through the login API with a right and a wrong password, and checks that
 * verifying a new number with the taken email is refused. The second test sends RegisterParams on
 * the module path, where nothing is sent until a module app name is set, and a repeated register
 * gets 409.
 */
package com.pelleren.libs.kt_lang.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

/** Verify (OTP to the number), register with that OTP, then sign in; taken names are refused. */
public class RegisterPresenterTest extends StandInTest {

    @Test
    public void registerThenLogin() throws Exception {
        Recorder<RegisterMVP.View> calls = record(RegisterMVP.View.class);
        RegisterPresenter presenter = new RegisterPresenter(context);
        presenter.initView(calls.view);

        presenter.callServiceVerifyRegister(urlBzbs, "ann@example.com", "0811111111", null, "ann", "mbk");
        String refcode = ((ResOTPModel) calls.await("successVerifyRegister")[1]).getRefcode();
        // The server keeps the sent OTP text for each number, and the first space-separated word
        // is the code.
        String otp = server.store().registerOtps.get("0811111111").split(" ")[0];
        presenter.callServiceRegister(urlBzbs, "ann", "pass12", "pass12", "app", "Ann", "Lee", "0811111111", "ann@example.com",
                "000000", refcode, null);
        assertEquals(409, ((ResponseModel) calls.await("failureRegister")[0]).getCode());
        // Verified again, so the retry carries a newly issued refcode.
        presenter.callServiceVerifyRegister(urlBzbs, "ann@example.com", "0811111111", null, "ann", "mbk");
        refcode = ((ResOTPModel) calls.await("successVerifyRegister")[1]).getRefcode();
        presenter.callServiceRegister(urlBzbs, "ann", "pass12", "pass12", "app", "Ann", "Lee", "0811111111", "ann@example.com",
                otp, refcode, null);
        calls.await("successRegister");

        // The store keys users as "user:" plus the username, so the login's userId must equal this
        // id.
        String userId = server.store().userByUuid("user:ann").id;
        assertEquals(userId, post("api/auth/bzbs_login", "username", "ann", "password", "pass12").get("userId").getAsString());
        // A wrong password yields an error object with code 401.
        assertEquals(401, post("api/auth/bzbs_login", "username", "ann", "password", "nope").getAsJsonObject("error").get("code").getAsInt());

        // Ann's email is already registered, so verifying it with another number and no username
        // fails with 409.
        presenter.callServiceVerifyRegister(urlBzbs, "ann@example.com", "0822222222", null, null, "mbk");
        assertEquals(409, ((ResponseModel) calls.await("failureVerifyRegister")[0]).getCode());
    }

    @Test
    public void moduleRegisterByEmail() throws Exception {
        Recorder<RegisterMVP.View> calls = record(RegisterMVP.View.class);
        RegisterPresenter presenter = new RegisterPresenter(context);
        presenter.initView(calls.view);
        presenter.callServiceRegister(urlBzbs, new RegisterParams());   // no module app name: nothing is sent
        // Not even a failure callback is recorded, so params without a module app name never reach
        // the server.
        assertEquals(0, calls.calls().size());
        RegisterParams params = new RegisterParams();
        params.setModuleAppName("mbk");
        params.setEmail("bo@example.com");
        params.setPassword("pass34");
        params.setConfirmPassword("pass34");
        params.setContactNo("0833333333");
        params.setNationalId("1103700012345");
        presenter.callServiceRegister(urlBzbs, params);
        calls.await("successRegister");
        // On this path the email acts as the username, so the user is found under "user:" plus the
        // email, with the contact number and national id stored.
        assertEquals("0833333333", server.store().userByUuid("user:bo@example.com").get("Contact_Number"));
        assertEquals("1103700012345", server.store().userByUuid("user:bo@example.com").get("NationalIdCard"));
        assertTrue(post("api/auth/bzbs_login", "username", "bo@example.com", "password", "pass34").has("token"));

        presenter.callServiceRegister(urlBzbs, params);
        assertEquals(409, ((ResponseModel) calls.await("failureRegister")[0]).getCode());
    }
}
