package com.pelleren.libs.models.profile;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One choice of a profile lookup list (api/main/...); callers only pass it on.
 */
public class ReligionModel {

    /** Null for a null or empty body. */
    public static ArrayList<ReligionModel> parses(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<ReligionModel>>() {
        }.getType());
    }
}
