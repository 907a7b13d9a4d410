package com.pelleren.libs.models.queue;

import com.google.gson.Gson;

/**
 * The state of the queue a ticket waits in.
 */
public class QueueingModel {

    private String id;
    private int number;
    private String status;

    /** Null for a null or empty body. */
    public static QueueingModel parse(String json) {
        return new Gson().fromJson(json, QueueingModel.class);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
