package com.pelleren.libs.kt_lang.profile;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.v2.http.okhttp.HttpParams;

import org.junit.Test;

/** L15: addresses added, made default, listed, deleted and listed again, plain and module URLs. */
public class ProfileAddressPresenterTest extends StandInTest {

    private Calls<ProfileAddressMVP.View> calls;

    private String add(ProfileAddressPresenterImpl presenter, String token, String name) throws Exception {
        presenter.callServicePutAddress(base, token, new HttpParams().addPart("name", name).addPart("zipcode", "10110"));
        ResponseModel r = (ResponseModel) calls.await("successPutAddress")[1];
        return JsonParser.parseString(r.getResult()).getAsJsonObject().get("Key").getAsString();
    }

    @Test
    public void addedAddressIsListedThenDeleted() throws Exception {
        String token = login("address-device");
        calls = view(ProfileAddressMVP.View.class);
        ProfileAddressPresenterImpl presenter = new ProfileAddressPresenterImpl(context);
        presenter.initView(calls.view);

        String home = add(presenter, token, "Home");
        String office = add(presenter, token, "Office");
        presenter.callServiceSetDefaultAddress(base, token, office);
        calls.await("successSetDefaultAddress");

        presenter.callServiceAddress(base, token, (String) null);
        JsonArray listed = JsonParser.parseString(((ResponseModel) calls.await("successAddress")[1]).getResult()).getAsJsonArray();
        assertEquals(2, listed.size());
        JsonObject second = listed.get(1).getAsJsonObject();
        assertEquals("Office", second.get("name").getAsString());
        assertEquals(true, second.get("IsDefault").getAsBoolean());

        presenter.callServiceDeleteAddress(base, token, home);
        calls.await("successDeleteAddress");
        presenter.callServiceAddress(base, token, "mbk", null);
        assertEquals(1, ((java.util.List<?>) calls.await("successAddress")[2]).size());

        presenter.callServiceDeleteAddress(base, token, home);
        assertEquals(404, ((ResponseModel) calls.await("failureDeleteAddress")[1]).getCode());
    }
}
