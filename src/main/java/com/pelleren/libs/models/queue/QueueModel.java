package com.pelleren.libs.models.queue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One queue ticket of the user.
 */
public class QueueModel {

    private String id;
    private String date;
    private int number;
    private String status;

    /** Null for a null or empty body. */
    public static QueueModel parse(String json) {
        return new Gson().fromJson(json, QueueModel.class);
    }

    public static ArrayList<QueueModel> parseList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<QueueModel>>() {
        }.getType());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
