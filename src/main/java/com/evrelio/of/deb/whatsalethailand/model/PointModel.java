package com.evrelio.of.deb.whatsalethailand.model;

/**
 * The user's points and when they last changed ({points, time}).
 */
public class PointModel {
    long points;
    long time;

    public long getPoints() {
        return points;
    }

    public long getTime() {
        return time;
    }
}
