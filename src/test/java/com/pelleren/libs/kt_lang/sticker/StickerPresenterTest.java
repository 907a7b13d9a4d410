package com.pelleren.libs.kt_lang.sticker;

import static org.junit.Assert.assertEquals;

import com.pelleren.libs.kt_lang.StandInTest;
import com.pelleren.libs.models.sticker.StickerListModel;
import com.pelleren.libs.models.sticker.StickerSetModel;

import org.junit.Test;

import java.util.List;

/** The sticker order from the buzzebees config, then the sticker sets it names. */
public class StickerPresenterTest extends StandInTest {

    @Test
    public void stickerSetAndList() throws Exception {
        Recorder<StickerMVP.View> calls = record(StickerMVP.View.class);
        StickerPresenter presenter = new StickerPresenter(context);
        presenter.initView(calls.view);

        presenter.callServiceStickerSet(urlBzbs);
        // await idles the main looper until the presenter's answer reaches the view; argument 0
        // must be true and argument 2 holds the set.
        Object[] set = calls.await("responseStickerSet");
        assertEquals(true, set[0]);
        assertEquals("Happy", ((StickerSetModel) set[2]).getSticker_order().get(0));

        presenter.callServiceStickerList(urlBzbs);
        Object[] list = calls.await("responseStickerList");
        // The first set in the list must be the first name in the set's sticker order, "Happy".
        StickerListModel first = ((List<StickerListModel>) list[2]).get(0);
        assertEquals("Happy", first.getName());
        assertEquals(2, first.getStickers().size());
    }
}
