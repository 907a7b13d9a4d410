/*
 * Uses AddressPresenter with a logged-in token. The zip-code look-up for 10330 must list two
 * sub-districts, and a full shipping address must be stored on the user's server record. An update
 * that carries only a first name must fail with 400.
 */
package com.pelleren.libs.kt_lang.shipping;

import static org.junit.Assert.assertEquals;

import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.v2.http.okhttp.HttpParams;

import org.junit.Test;

import java.util.List;

import stubserver.Store;

/** The sub-districts of a zip code, then the shipping address saved on the profile. */
public class AddressPresenterTest extends StandInTest {

    @Test
    public void zipCodeAndShippingAddress() throws Exception {
        String token = login("shipping-device");
        Store.User user = server.store().userByToken(token);
        Recorder<AddressMVP.View> calls = record(AddressMVP.View.class);
        AddressPresenter presenter = new AddressPresenter(context);
        presenter.initView(calls.view);

        presenter.callServiceZipCode(urlBzbs, token, "10330");
        // Index 1 of successZipCode is the parsed list of sub-districts.
        assertEquals(2, ((List<?>) calls.await("successZipCode")[1]).size());

        presenter.callServiceUpdateShippingAddress(urlBzbs, token, new HttpParams().addPart("shippingfirstname", "Ann")
                .addPart("shippinglastname", "Lee").addPart("shipping_address", "1 Rama I Rd").addPart("shipping_zipcode", "10330"));
        calls.await("successShippingAddress");
        assertEquals("1 Rama I Rd", user.get("ShippingAddress"));

        // With no last name, address or zip code, the server refuses the update with 400.
        presenter.callServiceUpdateShippingAddress(urlBzbs, token, new HttpParams().addPart("shippingfirstname", "Ann"));
        assertEquals(400, ((ResponseModel) calls.await("failureShippingAddress")[0]).getCode());
    }
}
