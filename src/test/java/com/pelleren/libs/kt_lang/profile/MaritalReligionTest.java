/*
 * Runs the marital-status and religion presenters against the server at urlBzbs with no login
 * token, and checks that each hands its view a list of two entries; the religion response body
 * must also contain "Buddhism".
 */
package com.pelleren.libs.kt_lang.profile;

import static org.junit.Assert.assertEquals;

import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

import java.util.List;

/** The marital-status and religion look-ups from the stand-in's lists. */
public class MaritalReligionTest extends StandInTest {

    @Test
    public void listsComeFromTheServer() throws Exception {
        Recorder<MaritalMVP.View> marital = record(MaritalMVP.View.class);
        MaritalPresenter maritalPresenter = new MaritalPresenter(context);
        maritalPresenter.initView(marital.view);
        maritalPresenter.callServiceMarital(urlBzbs);
        // Index 1 of the recorded arguments is the parsed list, while index 0 is the raw
        // ResponseModel, which the religion check below reads.
        assertEquals(2, ((List<?>) marital.await("successMarital")[1]).size());

        Recorder<ReligionMVP.View> religion = record(ReligionMVP.View.class);
        ReligionPresenter religionPresenter = new ReligionPresenter(context);
        religionPresenter.initView(religion.view);
        religionPresenter.callServiceReligion(urlBzbs);
        Object[] ok = religion.await("successReligion");
        assertEquals(2, ((List<?>) ok[1]).size());
        assertEquals(true, ((ResponseModel) ok[0]).getResult().contains("Buddhism"));
    }
}
