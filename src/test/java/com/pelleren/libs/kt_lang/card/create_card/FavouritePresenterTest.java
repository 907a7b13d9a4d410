/*
 * Drives the favourite presenter against the test server and checks that, after each change,
 * reading the favourite list back gives exactly the campaign ids favourited so far, in the order
 * they were added. Each change goes through callServiceDoFavourite, and the test awaits the view's
 * success callback before reading, so a read never overlaps a change. The last step sends two
 * favourites close together and expects two separate success callbacks.
 */
package com.pelleren.libs.kt_lang.card.create_card;

import static org.junit.Assert.assertEquals;

import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.pelleren.libs.kt_lang.StandInTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Favourite and unfavourite campaigns; the favourite list read afterwards follows. */
public class FavouritePresenterTest extends StandInTest {

    @Test
    public void theFavouriteListFollowsFavouriteAndUnfavourite() throws Exception {
        Recorder<FavouriteMVP.View> rec = record(FavouriteMVP.View.class);
        FavouritePresenter presenter = new FavouritePresenter(context);
        presenter.initView(rec.view);

        presenter.callServiceDoFavourite(urlBzbs, token, "7003", true);
        rec.await("successFavourite");
        presenter.callServiceDoFavourite(urlBzbs, token, "7005", true);
        rec.await("successFavourite");
        assertEquals(List.of("7003", "7005"), favourites(presenter, rec));

        presenter.callServiceDoFavourite(urlBzbs, token, "7003", false);
        rec.await("successUnFavourite");
        assertEquals(List.of("7005"), favourites(presenter, rec));

        // A second favourite before the first one's answer is handled: both are answered.
        presenter.callServiceDoFavourite(urlBzbs, token, "7003", true);
        // The pause lets the first request get under way before the second is sent, so the two
        // overlap; each must still produce its own successFavourite.
        Thread.sleep(300);
        presenter.callServiceDoFavourite(urlBzbs, token, "7006", true);
        rec.await("successFavourite");
        rec.await("successFavourite");
    }

    private List<String> favourites(FavouritePresenter presenter, Recorder<FavouriteMVP.View> rec) throws Exception {
        presenter.callServiceGetFavourite(urlBzbs, token);
        List<String> ids = new ArrayList<>();
        // Argument 1 of successList holds the models; each is cast and cut down to its id, so the
        // comparison ignores every other field.
        for (Object m : (ArrayList<?>) rec.await("successList")[1]) ids.add(((MarketPlaceListModel) m).getID());
        return ids;
    }
}
