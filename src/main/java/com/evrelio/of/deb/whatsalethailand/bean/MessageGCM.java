/*
 * Carries the fields of a push message as strings that start empty, plus an isLike flag with its
 * getter and setter.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import java.io.Serializable;

public class MessageGCM implements Serializable {
    public String collapse_key = "";
    public String from = "";
    public String type = "";
    public String alert = "";
    public String object_id = "";
    public String subject = "";
    public String agency_id = "";
    public String url = "";
    public String logo_name = "";

    public boolean isLike = false;

    @Override
    public String toString() {
        // Joins the fields as key=value pairs separated by "%2C", the percent-encoded comma;
        // isLike is left out and the values themselves are not encoded. With every field empty,
        // the result starts "collapse_key=%2Csubject=%2C" and ends "agency_id=".
        String message = "collapse_key=" + collapse_key + "%2C";
        message += "subject=" + subject + "%2C";
        message += "from=" + from + "%2C";
        message += "type=" + type + "%2C";
        message += "alert=" + alert + "%2C";
        message += "object_id=" + object_id + "%2C";
        message += "url=" + url + "%2C";
        message += "logo_name=" + logo_name + "%2C";
        message += "agency_id=" + agency_id;
        return message;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
