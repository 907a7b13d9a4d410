package com.pelleren.libs.models;

import com.google.gson.Gson;
import java.util.ArrayList;

/**
 * A Google Places search answer; callers only pass it to the view.
 */
public class MapGoogleModel {

    /** Null for a null or empty body. */
    public static MapGoogleModel parse(String json) {
        return new Gson().fromJson(json, MapGoogleModel.class);
    }
}
