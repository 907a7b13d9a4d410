package com.pelleren.libs.models.profile;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One choice of a profile lookup list (api/main/...).
 */
public class ReligionModel {

    private String id;
    private String name;

    /** Null for a null or empty body. */
    public static ArrayList<ReligionModel> parses(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<ReligionModel>>() {
        }.getType());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
