package com.pelleren.libs.models;

import com.google.gson.Gson;

/**
 * A Google Places detail answer; callers only pass it to the view.
 */
public class MapGoogleDetailModel {

    /** Null for a null or empty body. */
    public static MapGoogleDetailModel parse(String json) {
        return new Gson().fromJson(json, MapGoogleDetailModel.class);
    }
}
