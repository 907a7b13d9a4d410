/*
 * Holds the user's profile as Gson reads it from one JSON object whose capitalised keys match the
 * field names. Every field except updated_points has a fixed type. updated_points stays untyped,
 * so its content depends on the JSON shape that arrives.
 */
package com.pelleren.libs.models.profile;

import com.google.gson.Gson;

/**
 * The user's profile as api/profile/me answers it (Gson, stored with Hawk).
 */
public class ProfileModel {

    private String Token;
    private String Locale;
    /**
     * A missing key reads as false, the primitive default.
     */
    private boolean NotificationEnable;
    private String DisplayName;
    /**
     * Gson maps an Object field by JSON shape: an object becomes a LinkedTreeMap and a number
     * becomes a Double. A caller must convert it, for example by serialising it again and parsing
     * it as PointModel, and cannot simply cast it.
     */
    private Object updated_points;

    /** Null for a null or empty body. */
    public static ProfileModel parseProfile(String json) {
        // Malformed JSON throws JsonSyntaxException rather than returning null.
        return new Gson().fromJson(json, ProfileModel.class);
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getLocale() {
        return Locale;
    }

    public void setLocale(String Locale) {
        this.Locale = Locale;
    }

    public boolean isNotificationEnable() {
        return NotificationEnable;
    }

    public void setNotificationEnable(boolean NotificationEnable) {
        this.NotificationEnable = NotificationEnable;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public Object getUpdated_points() {
        return updated_points;
    }

    public void setUpdated_points(Object updated_points) {
        this.updated_points = updated_points;
    }
}
