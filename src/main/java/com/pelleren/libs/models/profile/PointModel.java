package com.pelleren.libs.models.profile;

import com.google.gson.Gson;

/**
 * The user's points as updated_points carries them; callers only store it.
 */
public class PointModel {

    /** Null for a null or empty body. */
    public static PointModel parseItem(String json) {
        return new Gson().fromJson(json, PointModel.class);
    }
}
