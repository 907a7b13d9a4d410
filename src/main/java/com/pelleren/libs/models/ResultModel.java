package com.pelleren.libs.models;

import com.google.gson.Gson;

/**
 * The answer of a card deactivation; callers only pass it on.
 */
public class ResultModel {

    /** Null for a null or empty body. */
    public static ResultModel parseResultModel(String json) {
        return new Gson().fromJson(json, ResultModel.class);
    }
}
