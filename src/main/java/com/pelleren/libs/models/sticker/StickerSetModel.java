package com.pelleren.libs.models.sticker;

import com.google.gson.Gson;
import java.util.List;

/**
 * The order the sticker sets are shown in.
 */
public class StickerSetModel {

    private List<String> sticker_order;

    /** Null for a null or empty body. */
    public static StickerSetModel parseData(String json) {
        return new Gson().fromJson(json, StickerSetModel.class);
    }

    public List<String> getSticker_order() {
        return sticker_order;
    }

    public void setSticker_order(List<String> sticker_order) {
        this.sticker_order = sticker_order;
    }
}
