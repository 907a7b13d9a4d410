/*
 * Checks the badge presenter for a device signed in through login. The new user's badge list holds
 * exactly one badge, named Newbie. When the same presenter is called with an empty token, the
 * overload that also takes a group gets 401 through failureBadge.
 */
package com.pelleren.libs.kt_lang.card.add_fund;

import static org.junit.Assert.assertEquals;

import com.evrelio.of.deb.whatsalethailand.model.BadgeModel;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

import java.util.List;

/** A new user's badge list holds the newbie badge; without a token the 401 body arrives. */
public class BadgePresenterTest extends StandInTest {

    @Test
    public void newUserHasTheNewbieBadge() throws Exception {
        // login also stores this token as the library's UserPref token, replacing the token from
        // the base set-up.
        String token = login("badge-device");
        String userId = server.store().userByToken(token).id;
        Recorder<BadgeMVP.View> calls = record(BadgeMVP.View.class);
        BadgePresenter presenter = new BadgePresenter(context);
        presenter.initView(calls.view);

        presenter.callServiceBadge(urlBzbs, token, userId);
        List<BadgeModel> badges = (List<BadgeModel>) calls.await("successBadge")[1];
        assertEquals(1, badges.size());
        assertEquals("Newbie", badges.get(0).getName());

        // The group overload is called with an empty token, so it gets the 401 reply instead of a
        // list.
        presenter.callServiceBadge(urlBzbs, "", userId, "group1");
        assertEquals(401, ((ResponseModel) calls.await("failureBadge")[0]).getCode());
    }
}
