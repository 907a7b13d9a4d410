package com.pelleren.libs.kt_lang.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

import java.util.List;

/** L14: the marital-status and religion look-ups from the stand-in's lists, and a failure body. */
public class MaritalReligionTest extends StandInTest {

    @Test
    public void listsComeFromTheServer() throws Exception {
        Calls<MaritalMVP.View> marital = view(MaritalMVP.View.class);
        MaritalPresenter maritalPresenter = new MaritalPresenter(context);
        maritalPresenter.initView(marital.view);
        maritalPresenter.callServiceMarital(base);
        assertEquals(2, ((List<?>) marital.await("successMarital")[2]).size());

        Calls<ReligionMVP.View> religion = view(ReligionMVP.View.class);
        ReligionPresenter religionPresenter = new ReligionPresenter(context);
        religionPresenter.initView(religion.view);
        religionPresenter.callServiceReligion(base);
        Object[] ok = religion.await("successReligion");
        assertEquals(2, ((List<?>) ok[2]).size());
        assertEquals(true, ((ResponseModel) ok[1]).getResult().contains("Buddhism"));
    }

    @Test
    public void failureBodyReachesTheView() throws Exception {
        Calls<MaritalMVP.View> marital = view(MaritalMVP.View.class);
        MaritalPresenter presenter = new MaritalPresenter(context);
        presenter.initView(marital.view);
        presenter.callServiceMarital(base + "missing/");
        assertTrue(((ResponseModel) marital.await("failureMarital")[1]).getResult().contains("\"error\""));
    }
}
