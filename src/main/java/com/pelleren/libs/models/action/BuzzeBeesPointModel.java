package com.pelleren.libs.models.action;

import com.google.gson.Gson;

/**
 * The points a like or a post earned, as the buzz answers carry them.
 */
public class BuzzeBeesPointModel {

    private int points;
    private UpdatedPoints updated_points;

    /** Null for a null or empty body. */
    public static BuzzeBeesPointModel parseItem(String json) {
        return new Gson().fromJson(json, BuzzeBeesPointModel.class);
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public UpdatedPoints getUpdated_points() {
        return updated_points;
    }

    public void setUpdated_points(UpdatedPoints updated_points) {
        this.updated_points = updated_points;
    }

    public static class UpdatedPoints {

        private int points;
        private long time;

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
}
