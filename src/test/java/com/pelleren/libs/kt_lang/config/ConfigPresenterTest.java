/*
 * Fetches three named configs, one through each of the config presenter's fetch paths, and checks
 * one field of each. All three report through the same result callback: argument 0 is a success
 * flag and argument 1 the response, whose result string holds the config JSON.
 */
package com.pelleren.libs.kt_lang.config;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

/** A named config through the API, the blob API and without cache. */
public class ConfigPresenterTest extends StandInTest {

    @Test
    public void eachFetchDeliversTheStoredConfig() throws Exception {
        Recorder<ConfigMVP.View> rec = record(ConfigMVP.View.class);
        ConfigPresenter presenter = new ConfigPresenter(context);
        presenter.initView(rec.view);

        presenter.callConfig(urlBzbs, "topup");
        assertEquals(100, config(rec.await("result")).get("min").getAsInt());
        presenter.callConfigBlobAPI(urlBzbs, "cashback");
        assertEquals(0.01, config(rec.await("result")).get("rate").getAsDouble(), 0);
        presenter.callConfigWithOutCache(urlBzbs, "buzzebees");
        assertEquals(true, config(rec.await("result")).get("sticker_enable").getAsBoolean());
    }

    /**
     * Fails the test unless the flag is true, and only then parses the body, so a failed fetch
     * shows up as an assertion rather than a parse error.
     */
    private static JsonObject config(Object[] result) {
        assertEquals(true, result[0]);
        return JsonParser.parseString(((ResponseModel) result[1]).getResult()).getAsJsonObject();
    }
}
