package com.pelleren.libs.models.profile;

import com.google.gson.Gson;

/**
 * The user's points and when they were counted (updated_points).
 */
public class PointModel {

    private int points;
    private long time;

    /** Null for a null or empty body. */
    public static PointModel parseItem(String json) {
        return new Gson().fromJson(json, PointModel.class);
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
