/*
 * Sends three tag ids to the NFC endpoint and checks that each one lands on a different view
 * callback. A campaign tag passes its campaign id, a check-in tag reaches the check-in callback,
 * and an unknown tag fails with 404 and the None campaign type.
 */
package com.pelleren.libs.kt_lang.nfc;

import static org.junit.Assert.assertEquals;

import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

/** An NFC tag's first plan picks the view callback; an unknown tag fails with None. */
public class NfcPresenterTest extends StandInTest {

    @Test
    public void tagPlansReachTheirCallbacks() throws Exception {
        // Uses the token from a login on its own device id instead of the shared token.
        String token = login("nfc-device");
        Recorder<NfcMVP.View> calls = record(NfcMVP.View.class);
        NfcPresenter presenter = new NfcPresenter(context);
        presenter.initView(calls.view);
        // The presenter is given the full endpoint path, not the base URL.
        String url = urlBzbs + "api/nfc";

        presenter.callServiceNFC(url, token, "tag-coffee");
        // Argument 1 of the campaign callback is the id of the campaign the tag points to.
        assertEquals("7001", calls.await("responseCampaignNFC")[1]);
        presenter.callServiceNFC(url, token, "tag-checkin");
        calls.await("responseCheckinNFC");
        presenter.callServiceNFC(url, token, "tag-unknown");
        Object[] failed = calls.await("responseFailureNFC");
        assertEquals(404, ((ResponseModel) failed[0]).getCode());
        assertEquals(NfcMVP.NFCCampaignType.None, failed[1]);
    }
}
