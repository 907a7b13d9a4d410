package com.pelleren.libs.models.action;

import com.google.gson.Gson;

/**
 * The points a like or a post earned; callers only pass it on.
 */
public class BuzzeBeesPointModel {

    /** Null for a null or empty body. */
    public static BuzzeBeesPointModel parseItem(String json) {
        return new Gson().fromJson(json, BuzzeBeesPointModel.class);
    }
}
