package com.pelleren.libs.models.stamp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * A place (branch) answered by api/place; callers only pass it to the view.
 */
public class PlaceModel {

    /** Null for a null or empty body. */
    public static ArrayList<PlaceModel> parseList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<PlaceModel>>() {
        }.getType());
    }

    /** One place, as api/place/{id} answers it. */
    public static PlaceModel parseItem(String json) {
        return new Gson().fromJson(json, PlaceModel.class);
    }
}
