package com.pelleren.libs.kt_lang.pdpa;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

/** L19: consent given, read back, then changed through the module consent option. */
public class PDPAConsentPresenterTest extends StandInTest {

    @Test
    public void consentIsKeptPerUser() throws Exception {
        login("consent-device");
        Calls<PDPAConsentMVP.ViewPDPAConsent> calls = view(PDPAConsentMVP.ViewPDPAConsent.class);
        PDPAConsentPresenter presenter = new PDPAConsentPresenter(context);
        presenter.initView(calls.view);

        presenter.callServiceSetPDPAConsent(base, "true", "true", "false");
        calls.await("successSetPDPAConsent");
        presenter.callServiceGetPDPAConsent(base);
        JsonObject consent = body(calls.await("successGetPDPAConsent"));
        assertEquals("true", consent.get("termandcondition").getAsString());
        assertEquals("false", consent.get("marketingoption").getAsString());

        Calls<ConsentOptionMVP.ViewConsentOption> option = view(ConsentOptionMVP.ViewConsentOption.class);
        ConsentOptionPresenter optionPresenter = new ConsentOptionPresenter(context);
        optionPresenter.initView(option.view);
        optionPresenter.callServiceConsentOption(base, "mbk", "true", "true", "true", true);
        option.await("successConsentOption");
        presenter.callServiceGetPDPAConsent(base);
        consent = body(calls.await("successGetPDPAConsent"));
        assertEquals("true", consent.get("marketingoption").getAsString());
        assertEquals("true", consent.get("marketingmessage").getAsString());

        login("other-device");
        presenter.callServiceGetPDPAConsent(base);
        assertEquals(0, body(calls.await("successGetPDPAConsent")).size());
    }

    private static JsonObject body(Object[] call) {
        return JsonParser.parseString(((ResponseModel) call[1]).getResult()).getAsJsonObject();
    }
}
