package com.pelleren.libs.models.profile;

import com.google.gson.Gson;

/**
 * The answer of a mobile number change; callers only pass it on.
 */
public class ChangeMobileModel {

    /** Null for a null or empty body. */
    public static ChangeMobileModel parse(String json) {
        return new Gson().fromJson(json, ChangeMobileModel.class);
    }
}
