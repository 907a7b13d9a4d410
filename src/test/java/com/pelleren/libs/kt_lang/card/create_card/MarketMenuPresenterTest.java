/*
 * Checks the category menu on its own, then the combined menu-and-list presenter. The menu alone
 * is reduced to name:count strings, so one comparison covers both the order and the per-category
 * counts. The combined call delivers the menu in argument 1 and the campaigns in argument 2, both
 * through a single successMenuAndList callback. Each presenter gets its own recorder because the
 * two view interfaces differ.
 */
package com.pelleren.libs.kt_lang.card.create_card;

import static org.junit.Assert.assertEquals;

import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.menu.MarketPlaceMenuModel;
import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.kt_lang.market_place.market_menu_and_list.MarketMenuAndListMVP;
import com.pelleren.libs.kt_lang.market_place.market_menu_and_list.MarketMenuAndListPresenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The campaign category menu, alone and together with a category's campaigns. */
public class MarketMenuPresenterTest extends StandInTest {

    @Test
    public void menuAloneAndMenuWithTheCategoryList() throws Exception {
        Recorder<MarketMenuMVP.View> rec = record(MarketMenuMVP.View.class);
        MarketMenuPresenter menu = new MarketMenuPresenter(context);
        menu.initView(rec.view);
        menu.callServiceMenu(urlBzbs, "campaign_bzbs", token);
        // The counts sum to 3 + 1 + 1 + 2 = 7.
        assertEquals(List.of("Food and drink:3", "Shopping:1", "Gadget:1", "Beauty:2"), names((ArrayList<?>) rec.await("successMenu")[1]));

        Recorder<MarketMenuAndListMVP.View> both = record(MarketMenuAndListMVP.View.class);
        MarketMenuAndListPresenter presenter = new MarketMenuAndListPresenter(context);
        presenter.initView(both.view);
        presenter.callServiceMenuAndList(urlBzbs, token, "campaign_bzbs", "campaign_bzbs", "10", "25", false);
        Object[] got = both.await("successMenuAndList");
        // Four menu entries, the same number the menu alone returned.
        assertEquals(4, ((ArrayList<?>) got[1]).size());
        List<String> list = new ArrayList<>();
        for (Object m : (ArrayList<?>) got[2]) list.add(((MarketPlaceListModel) m).getName());
        assertEquals(List.of("Free coffee voucher", "Noodle House 100 baht coupon", "Sweet Mango free dessert"), list);
    }

    private static List<String> names(ArrayList<?> menu) {
        List<String> names = new ArrayList<>();
        // The name and the count are joined with a colon, so a single list comparison checks both.
        for (Object m : menu) names.add(((MarketPlaceMenuModel) m).getName() + ":" + ((MarketPlaceMenuModel) m).getCount());
        return names;
    }
}
