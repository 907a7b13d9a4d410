package com.evrelio.of.deb.whatsalethailand.model.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import android.app.Activity;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.http.BuzzbeesRestClient;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelleren.libs.redeem.ErrorAction;

import cz.msebera.android.httpclient.Header;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The backend's error body, {"error":{"id","code","message"}}, as the stand-in server sends it to
 * the app's client, parsed the way the app parses it (Gson into ErrorDialogModel), and turned into
 * the user's text by the first-commit ErrorAction.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorDialogModelTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void resumeWithoutATokenAnswersAnUnauthorizedError() throws Exception {
        final int[] status = {-1};
        final String[] body = {null};
        RequestParams params = new RequestParams();
        params.put("client_version", "whatsale_android_1.0");
        BuzzbeesRestClient.post("http://127.0.0.1:" + server.port() + "/api/auth/device_resume", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        status[0] = statusCode;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        status[0] = statusCode;
                        body[0] = responseBody == null ? null : new String(responseBody);
                    }
                });
        for (int i = 0; i < 200 && status[0] == -1; i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
        }

        assertEquals(401, status[0]);
        ErrorDialogModel model = new Gson().fromJson(body[0], ErrorDialogModel.class);
        assertNotNull(model.getError());
        assertEquals("401", model.getError().getId());
        assertEquals("401", model.getError().getCode());
        assertEquals("unauthorized", model.getError().getMessage().toLowerCase());

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals(activity.getString(R.string.error_auth_login_401_unauthorized), ErrorAction.build(activity, body[0]));
        assertEquals(401, ErrorAction.getId(activity, body[0]));
    }

    @Test
    public void aConflictIsReadByItsIdAndABodyWithoutAnErrorGivesNoEntity() {
        assertNull(new Gson().fromJson("{\"result\":true}", ErrorDialogModel.class).getError());
        ErrorDialogModel conflict = new Gson().fromJson("{\"error\":{\"id\":\"1423\",\"code\":\"409\",\"message\":\"Duplicate\"}}", ErrorDialogModel.class);
        assertEquals("1423", conflict.getError().getId());
        assertEquals("409", conflict.getError().getCode());
        assertEquals("Duplicate", conflict.getError().getMessage());

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        String body = new Gson().toJson(conflict);
        assertEquals(activity.getString(R.string.error_profile_update_409_1423), ErrorAction.build(activity, body));
    }
}
