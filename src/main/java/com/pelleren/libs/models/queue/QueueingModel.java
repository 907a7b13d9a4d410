package com.pelleren.libs.models.queue;

import com.google.gson.Gson;

/**
 * The state of the queue a ticket waits in; callers only pass it on.
 */
public class QueueingModel {

    /** Null for a null or empty body. */
    public static QueueingModel parse(String json) {
        return new Gson().fromJson(json, QueueingModel.class);
    }
}
