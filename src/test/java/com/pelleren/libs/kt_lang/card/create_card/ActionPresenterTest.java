/*
 * Likes, unlikes and shares campaign 7001 through ActionPresenter and checks each change two ways:
 * in the answer the View receives, and in the campaign's detail read afterwards through
 * MarketDetailPresenter. Sharing the same page and campaign twice must add points only once, which
 * is checked against the store's points for the user.
 */
package com.pelleren.libs.kt_lang.card.create_card;

import static org.junit.Assert.assertEquals;

import com.evrelio.of.deb.whatsalethailand.model.marketplace.LikePointMarketModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.SharePointMarketModel;
import com.google.gson.JsonParser;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;

/** Like, unlike and share a campaign; the detail read afterwards shows the change. */
public class ActionPresenterTest extends StandInTest {

    @Test
    public void likeIsSeenByALaterDetailAndShareEarnsPointsOnce() throws Exception {
        Recorder<ActionMVP.View> rec = record(ActionMVP.View.class);
        ActionPresenter presenter = new ActionPresenter(context);
        presenter.initView(rec.view);

        presenter.callServiceLike(urlBzbs, token, "7001", true);
        LikePointMarketModel like = (LikePointMarketModel) rec.await("successLike")[1];
        // The count goes from 12 to 13 after the like and back to 12 after the unlike, both in the
        // answer and in the detail read afterwards.
        assertEquals(13, like.getPeopleLike());
        assertEquals(13, peopleLike());

        presenter.callServiceLike(urlBzbs, token, "7001", false);
        assertEquals(12, ((LikePointMarketModel) rec.await("successUnLike")[1]).getPeopleLike());
        assertEquals(12, peopleLike());

        // The points are taken before sharing, so the check holds whatever points the user started
        // with.
        int points = user().points;
        presenter.callServiceShared(urlBzbs, token, "page1", "7001");
        // The share id is the page id and the campaign id joined by an underscore: "page1" and
        // "7001" give "page1_7001".
        assertEquals("page1_7001", ((SharePointMarketModel) rec.await("successShared")[1]).getId());
        assertEquals(points + 5, user().points);
        // The second share of the same page and campaign still calls successShared, but the points
        // stay at the total from the first share.
        presenter.callServiceShared(urlBzbs, token, "page1", "7001");
        rec.await("successShared");
        assertEquals(points + 5, user().points);
    }

    /** Reads the campaign's like count from its detail, through the detail presenter. */
    private int peopleLike() throws Exception {
        // Each read uses a new presenter and recorder, so await sees only this read's answer and
        // not an older successDetail.
        Recorder<MarketDetailMVP.View> rec = record(MarketDetailMVP.View.class);
        MarketDetailPresenter detail = new MarketDetailPresenter(context);
        detail.initView(rec.view);
        detail.callServiceDetailRelateWithOutCache(urlBzbs, "7001");
        String body = ((ResponseModel) rec.await("successDetail")[0]).getResult();
        return JsonParser.parseString(body).getAsJsonObject().get("PeopleLike").getAsInt();
    }
}
