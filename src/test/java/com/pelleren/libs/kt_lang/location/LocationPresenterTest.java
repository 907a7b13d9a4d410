/*
 * Checks the location presenter's place calls against the test server. It also checks the Google
 * text-search and geocode calls, with the Google base URL pointed at that server. Every call
 * reports through a view callback whose argument 0 response holds the JSON body, which body
 * parses. The second test changes a static base URL, so the @After hook resets it after every test
 * and keeps later tests on the usual host.
 */
package com.pelleren.libs.kt_lang.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.stamp.PlaceModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;

import org.junit.After;
import org.junit.Test;

/** Places nearest the centre first, one place by id, a search; Google text search and geocode from the stand-in. */
public class LocationPresenterTest extends StandInTest {

    /**
     * The latitude,longitude centre for distance and search calls; the first place returned lies
     * at distance 0 from it.
     */
    private static final String SIAM = "13.7450,100.5340";
    /**
     * Replaced by each call to presenter(), so it always belongs to the latest presenter.
     */
    private Recorder<LocationMVP.View> calls;

    private LocationPresenter presenter() {
        calls = record(LocationMVP.View.class);
        LocationPresenter presenter = new LocationPresenter(context);
        presenter.initView(calls.view);
        return presenter;
    }

    private static JsonElement body(Object[] call) {
        return JsonParser.parseString(((ResponseModel) call[0]).getResult());
    }

    /**
     * Runs after each test, whether it passes or fails, so the changed static base URL never
     * carries into another test.
     */
    @After
    public void googleBack() {
        UrlStampWalletBzbs.googleBase = "https://maps.googleapis.com/";
    }

    @Test
    public void placesByDistanceIdAndSearch() throws Exception {
        LocationPresenter presenter = presenter();
        // With these arguments three places come back, ordered by distance with the nearest first.
        presenter.callServiceLocation(urlBzbs, "", SIAM, "50");
        JsonArray places = body(calls.await("successLocation")).getAsJsonArray();
        assertEquals(3, places.size());
        assertEquals("Siam Square", places.get(0).getAsJsonObject().get("MallName").getAsString());
        assertEquals(0.0, places.get(0).getAsJsonObject().get("Distance").getAsDouble(), 0.001);
        // Only the order of the second and third places is checked, not their actual distances.
        assertTrue(places.get(1).getAsJsonObject().get("Distance").getAsDouble() < places.get(2).getAsJsonObject().get("Distance").getAsDouble());

        presenter.callServiceLocationById(urlBzbs, "31", SIAM);
        Object[] one = calls.await("successLocation");
        // A successful by-id read passes the parsed PlaceModel as argument 1, alongside the raw
        // response.
        assertTrue(one[1] instanceof PlaceModel);
        assertEquals("Mega", body(one).getAsJsonObject().get("MallName").getAsString());

        presenter.callServiceLocationSearch(urlBzbs, "", SIAM, "50", "Central");
        // The search term narrows the same area down to one place.
        assertEquals(1, body(calls.await("successLocation")).getAsJsonArray().size());

        // An id the server does not hold reaches failureLocation with a 404.
        presenter.callServiceLocationById(urlBzbs, "99", SIAM);
        assertEquals(404, ((ResponseModel) calls.await("failureLocation")[0]).getCode());
    }

    @Test
    public void googleSearchAndGeocodeFromTheStandIn() throws Exception {
        // Sends the Google requests to the test server; googleBack undoes this.
        UrlStampWalletBzbs.googleBase = urlBzbs;
        LocationPresenter presenter = presenter();
        presenter.callServiceMapGoogle("Mega", "key", "");
        JsonObject found = body(calls.await("successMapGoogle")).getAsJsonObject();
        assertEquals("OK", found.get("status").getAsString());
        assertEquals("Mega Bangna", found.getAsJsonArray("results").get(0).getAsJsonObject().get("name").getAsString());

        presenter.callServiceMapGoogleLatlngDetail("13.8162,100.5610", "key");
        JsonObject address = body(calls.await("successMapGoogleDetail")).getAsJsonObject();
        // Only the start of the formatted address is checked.
        assertTrue(address.getAsJsonArray("results").get(0).getAsJsonObject().get("formatted_address").getAsString().startsWith("Central Plaza"));
    }
}
