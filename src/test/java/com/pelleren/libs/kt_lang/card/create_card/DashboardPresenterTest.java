package com.pelleren.libs.kt_lang.card.create_card;

import static org.junit.Assert.assertEquals;

import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.dashboard.DashboardModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The dashboard of an app name, and a dashboard by id, as the stand-in's seed holds them. */
public class DashboardPresenterTest extends StandInTest {

    @Test
    public void deliversTheCardsOfTheNamedDashboard() throws Exception {
        Recorder<DashboardMVP.View> rec = record(DashboardMVP.View.class);
        DashboardPresenter presenter = new DashboardPresenter(context);
        presenter.initView(rec.view);

        // The dashboard is asked for by app name alone, with null as the third argument.
        presenter.callServiceDashboard(urlBzbs, "whatsale_dashboard", null);
        @SuppressWarnings("unchecked")
        ArrayList<DashboardModel> cards = (ArrayList<DashboardModel>) rec.await("successDashboard")[1];
        List<String> sizes = new ArrayList<>();
        for (DashboardModel card : cards) sizes.add(card.getSize());
        // The seven cards must come in seed order, which this list of sizes pins down one card at
        // a time.
        assertEquals(List.of("big", "medium", "medium", "small", "small", "small", "medium"), sizes);
        // Only the sixth card (index 5) is checked; it holds two sub-campaign details.
        assertEquals(2, cards.get(5).getSubcampaigndetails().size());

        // The dashboard with id "1054" under "whatsale_welcome" has one card, and that card has
        // two sub-campaign details.
        presenter.callServiceDashboardCustomWithOutCache(urlBzbs, "whatsale_welcome", "1054");
        @SuppressWarnings("unchecked")
        ArrayList<DashboardModel> welcome = (ArrayList<DashboardModel>) rec.await("successDashboard")[1];
        assertEquals(1, welcome.size());
        assertEquals(2, welcome.get(0).getSubcampaigndetails().size());
    }
}
