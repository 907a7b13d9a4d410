package com.pelleren.libs.models.profile;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One choice of a profile lookup list (api/main/...); callers only pass it on.
 */
public class MaritalModel {

    /** Null for a null or empty body. */
    public static ArrayList<MaritalModel> parses(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<MaritalModel>>() {
        }.getType());
    }
}
