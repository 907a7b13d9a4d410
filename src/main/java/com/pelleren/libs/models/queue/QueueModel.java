package com.pelleren.libs.models.queue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One queue ticket of the user; callers only pass it on.
 */
public class QueueModel {

    /** Null for a null or empty body. */
    public static QueueModel parse(String json) {
        return new Gson().fromJson(json, QueueModel.class);
    }

    public static ArrayList<QueueModel> parseList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<QueueModel>>() {
        }.getType());
    }
}
