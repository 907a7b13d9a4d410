/*
 * Exercises ProfilePresenter against the test server with a logged-in token. The first test saves
 * a name together with a four-byte photo sent as a part named "data". It reads the profile back
 * through the token-only overload, then sends an invalid gender and expects 400. The second test
 * reads the occupations choice list, the points, the cart count after one item is added over HTTP,
 * and verify-authen.
 */
package com.pelleren.libs.kt_lang.profile;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.v2.http.okhttp.HttpParams;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.Store;

/** The profile saved with a photo and read back, a look-up list, points, cart count and verify. */
public class ProfilePresenterTest extends StandInTest {

    @Test
    public void profileIsSavedAndReadBack() throws Exception {
        String token = login("profile-device");
        // The server's own record for this token, read directly to see what the save stored.
        Store.User user = server.store().userByToken(token);
        Recorder<ProfileMVP.View> calls = record(ProfileMVP.View.class);
        ProfilePresenter presenter = new ProfilePresenter(context);
        presenter.initView(calls.view);

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        presenter.callServiceProfile(urlBzbs, token, new HttpParams().addPart("firstname", "Somchai").addPart("lastname", "Jaidee"),
                "data", photo.getPath());
        calls.await("successProfile");
        // The stored picture has the four bytes written to the temp file.
        assertEquals(4, user.picture.length);

        // The token-only overload reads the profile, and index 1 of the callback is the parsed
        // ProfileModel, whose display name joins first and last name.
        presenter.callServiceProfile(urlBzbs, token);
        assertEquals("Somchai Jaidee", ((ProfileModel) calls.await("successProfile")[1]).getDisplayName());

        presenter.callServiceProfile(urlBzbs, token, new HttpParams().addPart("gender", "robot"));
        assertEquals(400, ((ResponseModel) calls.await("failureProfile")[0]).getCode());
    }

    @Test
    public void choicesPointsCartAndVerify() throws Exception {
        String token = login("points-device");
        Recorder<ProfileMVP.View> calls = record(ProfileMVP.View.class);
        ProfilePresenter presenter = new ProfilePresenter(context);
        presenter.initView(calls.view);

        presenter.callServiceOccupations(urlBzbs, token);
        // responseServiceChoice gives success at index 0, the list at 2 and the kind of choice at
        // 3, so one callback serves every look-up list.
        Object[] choice = calls.await("responseServiceChoice");
        assertEquals(true, choice[0]);
        assertEquals(3, ((List<?>) choice[2]).size());
        assertEquals(ProfileMVP.ResponseChoice.Occupations, choice[3]);

        presenter.callServiceMyPoint(urlBzbs, token);
        ResponseModel points = (ResponseModel) calls.await("successMyPoint")[0];
        // Compared with the store's value rather than a fixed number, so the check holds whatever
        // points the login gave.
        assertEquals(server.store().userByToken(token).points, JsonParser.parseString(points.getResult()).getAsJsonObject().get("points").getAsInt());

        // Adding item 7001 to the cart through the API directly makes the expected count 1.
        post("api/cart/7001/add?token=" + token);
        presenter.callServiceMyCountCart(urlBzbs, token);
        ResponseModel cart = (ResponseModel) calls.await("successMyCountCart")[0];
        assertEquals(1, JsonParser.parseString(cart.getResult()).getAsJsonObject().get("cart_count").getAsInt());
        presenter.callServiceVerifyAuthen(urlBzbs, token);
        calls.await("successVerifyAuthen");
    }
}
