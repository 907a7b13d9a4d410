package com.pelleren.libs.models.topup;

import com.google.gson.Gson;

/**
 * The top-up limits; callers only pass them on.
 */
public class TopupConfigModel {

    /** Null for a null or empty body. */
    public static TopupConfigModel parseTopupConfigModel(String json) {
        return new Gson().fromJson(json, TopupConfigModel.class);
    }
}
