package com.pelleren.libs.models.card;

import com.google.gson.Gson;

/**
 * The wallet card after money was added; callers only pass it on.
 */
public class AddFundModel {

    /** Null for a null or empty body. */
    public static AddFundModel parseAddFundModel(String json) {
        return new Gson().fromJson(json, AddFundModel.class);
    }
}
