/*
 * Checks that the list presenter returns the campaign ids of one config, either in full or
 * narrowed by category or by skip and page size. Three overloads of callServiceList are used, each
 * with a different number of arguments. Each call awaits successList before the next one starts,
 * so every callback is matched to its own request.
 */
package com.pelleren.libs.kt_lang.card.create_card;

import static org.junit.Assert.assertEquals;

import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.pelleren.libs.kt_lang.StandInTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The campaigns of a list config, filtered by category and paged by skip and top. */
public class MarketListPresenterTest extends StandInTest {

    @Test
    public void deliversTheCampaignsOfTheConfigByCategoryAndPage() throws Exception {
        Recorder<MarketListMVP.View> rec = record(MarketListMVP.View.class);
        MarketListPresenter presenter = new MarketListPresenter(context);
        presenter.initView(rec.view);

        // With no category and a skip of "0", all seven campaigns of the config come back in id
        // order.
        presenter.callServiceList(urlBzbs, token, null, "campaign_bzbs", "0", "", "", "", false);
        assertEquals(List.of("7001", "7002", "7003", "7004", "7005", "7006", "7007"), ids(rec.await("successList")));

        // Category "13" keeps two of the seven.
        presenter.callServiceList(urlBzbs, token, "13", null, "campaign_bzbs", "0", "", "", "", false);
        assertEquals(List.of("7005", "7006"), ids(rec.await("successList")));

        // A skip of 2 and a page size of 2 start the list at the third campaign and stop after
        // two, giving 7003 and 7004.
        presenter.callServiceList(urlBzbs, token, null, null, "campaign_bzbs", "2", "", "", "2", "", null, false);
        assertEquals(List.of("7003", "7004"), ids(rec.await("successList")));
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(Object[] success) {
        List<String> ids = new ArrayList<>();
        for (MarketPlaceListModel m : (ArrayList<MarketPlaceListModel>) success[1]) ids.add(m.getID());
        return ids;
    }
}
