/*
 * Sets consent for a logged-in user and reads it back, then changes it through the consent option
 * presenter. It also checks that another login sees no consent, and that an unknown token reaches
 * the read's failure callback. The presenter takes no token argument, so each call acts for
 * whichever token the last login or UserPref.Put stored; the order of the login calls therefore
 * decides whose consent is read.
 */
package com.pelleren.libs.kt_lang.pdpa;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.UserPref;

import org.junit.Test;

/** Consent given, read back, then changed through the module consent option; a refused read. */
public class PDPAConsentPresenterTest extends StandInTest {

    @Test
    public void consentIsKeptPerUser() throws Exception {
        login("consent-device");
        Recorder<PDPAConsentMVP.ViewPDPAConsent> calls = record(PDPAConsentMVP.ViewPDPAConsent.class);
        PDPAConsentPresenter presenter = new PDPAConsentPresenter(context);
        presenter.initView(calls.view);

        // Only the first and third flags are checked in the read back, as termandcondition "true"
        // and marketingoption "false".
        presenter.callServiceSetPDPAConsent(urlBzbs, "true", "true", "false");
        calls.await("successSetPDPAConsent");
        presenter.callServiceGetPDPAConsent(urlBzbs);
        JsonObject consent = body(calls.await("successGetPDPAConsent"));
        assertEquals("true", consent.get("termandcondition").getAsString());
        assertEquals("false", consent.get("marketingoption").getAsString());

        Recorder<ConsentOptionMVP.ViewConsentOption> option = record(ConsentOptionMVP.ViewConsentOption.class);
        ConsentOptionPresenter optionPresenter = new ConsentOptionPresenter(context);
        optionPresenter.initView(option.view);
        // The module option with all three flags set to true turns marketingoption on and sets
        // marketingmessage.
        optionPresenter.callServiceConsentOption(urlBzbs, "mbk", "true", "true", "true", true);
        option.await("successConsentOption");
        presenter.callServiceGetPDPAConsent(urlBzbs);
        consent = body(calls.await("successGetPDPAConsent"));
        assertEquals("true", consent.get("marketingoption").getAsString());
        assertEquals("true", consent.get("marketingmessage").getAsString());

        // A login on a new device returns an empty consent object, which shows that consent is
        // kept per user.
        login("other-device");
        presenter.callServiceGetPDPAConsent(urlBzbs);
        assertEquals(0, body(calls.await("successGetPDPAConsent")).size());

        // A refused read (a token the server does not know) reaches the read's own failure.
        UserPref.Put.tokenBuzz("no-such-token");
        presenter.callServiceGetPDPAConsent(urlBzbs);
        calls.await("showFailureGetPDPAConsent");
    }

    /**
     * Parses the result of argument 0's response as a JSON object.
     */
    private static JsonObject body(Object[] call) {
        return JsonParser.parseString(((ResponseModel) call[0]).getResult()).getAsJsonObject();
    }
}
