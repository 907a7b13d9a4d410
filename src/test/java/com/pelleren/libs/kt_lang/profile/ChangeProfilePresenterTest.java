/*
 * Checks password change, forgot-password reset and mobile number change through one presenter.
 * Refcodes and OTPs are read from the server's stored user, so no fixed code is assumed.
 * presenter() makes a fresh recorder every time and stores it in calls, so calls always belongs to
 * the latest presenter. Sign-in after a reset is checked with direct posts to the login endpoint.
 */
package com.pelleren.libs.kt_lang.profile;

import static org.junit.Assert.assertEquals;

import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

import stubserver.Store;

/** Change password (only with the current one), forgot password by refcode then sign-in, change mobile by OTP. */
public class ChangeProfilePresenterTest extends StandInTest {

    private Recorder<ChangeProfileMVP.View> calls;

    private ChangeProfilePresenter presenter() {
        calls = record(ChangeProfileMVP.View.class);
        ChangeProfilePresenter presenter = new ChangeProfilePresenter(context);
        presenter.initView(calls.view);
        return presenter;
    }

    @Test
    public void passwordChangesOnlyWithTheCurrentOne() throws Exception {
        String token = login("change-device");
        ChangeProfilePresenter presenter = presenter();
        // An empty current password succeeds on this fresh account and sets secret1, which the
        // next calls use as the current password.
        presenter.callServiceModuleChangePassword(urlBzbs, token, "", "secret1");
        calls.await("successChangePassword");
        // A wrong current password gives 401 and leaves secret1 in place, as the next call shows.
        presenter.callServiceModuleChangePassword(urlBzbs, token, "wrong", "secret2", "mbk");
        assertEquals(401, ((ResponseModel) calls.await("failureChangePassword")[0]).getCode());
        presenter.callServiceModuleChangePassword(urlBzbs, token, "secret1", "secret2", "mbk");
        calls.await("successChangePassword");
        // Reads the stored password to confirm the change was saved.
        assertEquals("secret2", server.store().userByToken(token).get("Password"));
    }

    @Test
    public void forgottenPasswordIsResetByRefcode() throws Exception {
        // Registers an account directly so it has an email to reset, then looks it up by the uuid
        // user:nok.
        post("api/auth/register", "username", "nok", "password", "pass1", "email", "nok@example.com");
        Store.User account = server.store().userByUuid("user:nok");
        ChangeProfilePresenter presenter = presenter();
        presenter.callServiceForgotPwd(urlBzbs, "nok@example.com");
        assertEquals(true, calls.await("responseForgotPwd")[0]);

        // A refcode of "0" is refused.
        presenter.callServiceChangePasswordByForgotPassword(urlBzbs, "nok@example.com", "newpass", "0");
        calls.await("failureChangePasswordByForgotPassword");
        presenter.callServiceChangePasswordByForgotPassword(urlBzbs, "nok@example.com", "newpass", account.pendingRefcode);
        calls.await("successChangePasswordByForgotPassword");
        // After the reset, the old password is refused with 401 and the new one signs in as the
        // same user id.
        assertEquals(401, post("api/auth/bzbs_login", "username", "nok", "password", "pass1").getAsJsonObject("error").get("code").getAsInt());
        assertEquals(account.id, post("api/auth/bzbs_login", "username", "nok", "password", "newpass").get("userId").getAsString());

        // An unknown email gives a false flag in argument 0.
        presenter.callServiceForgotPwd(urlBzbs, "nobody@example.com");
        assertEquals(false, calls.await("responseForgotPwd")[0]);
    }

    @Test
    public void mobileChangesWithTheIssuedOtp() throws Exception {
        String token = login("mobile-device");
        Store.User user = server.store().userByToken(token);
        ChangeProfilePresenter presenter = presenter();
        // The OTP is requested directly from the endpoint, and its refcode is passed to the
        // presenter.
        String refcode = get("api/auth/otp?contact_number=0899999999&app_id=a&uuid=mobile-device&token=" + token)
                .get("refcode").getAsString();
        // A code that was not issued fails; the stored pending OTP then succeeds.
        presenter.callServiceChangeMobileNumber(urlBzbs, token, "0899999999", "999999", "", refcode);
        calls.await("failureChangeMobileNumber");
        presenter.callServiceChangeMobileNumber(urlBzbs, token, "0899999999", user.pendingOtp, "", refcode);
        calls.await("successChangeMobileNumber");
        assertEquals("0899999999", user.get("Contact_Number"));
    }
}
