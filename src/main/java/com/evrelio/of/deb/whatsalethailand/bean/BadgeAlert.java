/*
 * Serializable badge record that is either read from a JSON object by key or built from explicit
 * values.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import com.evrelio.of.deb.whatsalethailand.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class BadgeAlert implements Serializable {

    public String id;
    public String name;
    public int level, points;

    public BadgeAlert() {

    }

    /**
     * Each field is read through JsonUtil by its JSON key. How a missing or wrongly typed key is
     * handled is left to JsonUtil.
     */
    public BadgeAlert(JSONObject jsonObject) {
        id = JsonUtil.getString(jsonObject, "id");
        name = JsonUtil.getString(jsonObject, "name");
        level = JsonUtil.getInt(jsonObject, "level");
        points = JsonUtil.getInt(jsonObject, "points");
    }

    public BadgeAlert(String _id, String _name, int _level, int _points) {
        this.id = _id;
        this.name = _name;
        this.level = _level;
        this.points = _points;
    }

}
