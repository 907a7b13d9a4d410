/*
 * Drives ProfileAddressPresenterImpl through a logged-in session. Each add posts a multipart
 * address and returns the server's Key, which the later set-default and delete calls use. The
 * first test checks the list's order and its default flag. It then checks that deleting one
 * address leaves one, and that deleting the same key again fails with 404. The second test wraps
 * the recording view in a proxy, so a set-default success starts a list reload from inside the
 * callback, as a screen would.
 */
package com.pelleren.libs.kt_lang.profile;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.v2.http.okhttp.HttpParams;

import org.junit.Test;

import java.lang.reflect.Proxy;

/** Addresses added, made default, listed, deleted and listed again, plain and module URLs. */
public class ProfileAddressPresenterTest extends StandInTest {

    /**
     * Shared with add(), so each test must assign it through record() before its first add.
     */
    private Recorder<ProfileAddressMVP.View> calls;

    private String add(ProfileAddressPresenterImpl presenter, String token, String name) throws Exception {
        presenter.callServicePutAddress(urlBzbs, token, new HttpParams().addPart("name", name).addPart("zipcode", "10110"));
        ResponseModel r = (ResponseModel) calls.await("successPutAddress")[0];
        // The put response body is a JSON object whose "Key" field identifies the new address for
        // set-default and delete.
        return JsonParser.parseString(r.getResult()).getAsJsonObject().get("Key").getAsString();
    }

    @Test
    public void addedAddressIsListedThenDeleted() throws Exception {
        String token = login("address-device");
        calls = record(ProfileAddressMVP.View.class);
        ProfileAddressPresenterImpl presenter = new ProfileAddressPresenterImpl(context);
        presenter.initView(calls.view);

        String home = add(presenter, token, "Home");
        String office = add(presenter, token, "Office");
        presenter.callServiceSetDefaultAddress(urlBzbs, token, office);
        calls.await("successSetDefaultAddress");

        // The cast to String chooses which callServiceAddress overload receives the null argument.
        presenter.callServiceAddress(urlBzbs, token, (String) null);
        JsonArray listed = JsonParser.parseString(((ResponseModel) calls.await("successAddress")[0]).getResult()).getAsJsonArray();
        assertEquals(2, listed.size());
        // Index 1 is Office, the second address added, so the list keeps the order of adding and
        // carries the default flag set above.
        JsonObject second = listed.get(1).getAsJsonObject();
        assertEquals("Office", second.get("name").getAsString());
        assertEquals(true, second.get("IsDefault").getAsBoolean());

        presenter.callServiceDeleteAddress(urlBzbs, token, home);
        calls.await("successDeleteAddress");
        // The overload with the module name "mbk" puts the parsed list at index 1, and after
        // Home's delete it must hold only Office.
        presenter.callServiceAddress(urlBzbs, token, "mbk", null);
        assertEquals(1, ((java.util.List<?>) calls.await("successAddress")[1]).size());

        // Home was already deleted, so the same key now fails with 404 instead of succeeding
        // twice.
        presenter.callServiceDeleteAddress(urlBzbs, token, home);
        assertEquals(404, ((ResponseModel) calls.await("failureDeleteAddress")[0]).getCode());
    }

    @Test
    public void listReloadedWhenTheDefaultIsSetIsShown() throws Exception {
        String token = login("address-reload-device");
        calls = record(ProfileAddressMVP.View.class);
        ProfileAddressPresenterImpl presenter = new ProfileAddressPresenterImpl(context);
        // The screen reloads its list once the default is set.
        presenter.initView((ProfileAddressMVP.View) Proxy.newProxyInstance(ProfileAddressMVP.View.class.getClassLoader(),
                new Class<?>[]{ProfileAddressMVP.View.class}, (proxy, method, args) -> {
                    // The call is recorded before the reload starts, so await sees the set-default
                    // callback even though the reload runs inside it.
                    Object result = calls.invoke(proxy, method, args);
                    if (method.getName().equals("successSetDefaultAddress")) presenter.callServiceAddress(urlBzbs, token, (String) null);
                    return result;
                }));

        String home = add(presenter, token, "Home");
        presenter.callServiceSetDefaultAddress(urlBzbs, token, home);
        calls.await("successSetDefaultAddress");
        // Only the proxy's reload calls callServiceAddress in this test, so this success shows
        // that the reload ran and listed the single address.
        assertEquals(1, ((java.util.List<?>) calls.await("successAddress")[1]).size());
    }
}
