package com.pelleren.libs.models.card;

import com.google.gson.Gson;

/**
 * The state of a pay code; callers only pass it on.
 */
public class ResultCheckStatusModel {

    /** Null for a null or empty body. */
    public static ResultCheckStatusModel parseCheckStatuc(String json) {
        return new Gson().fromJson(json, ResultCheckStatusModel.class);
    }
}
