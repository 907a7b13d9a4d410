/*
 * Holds one dashboard tile's values with no logic. Type and size are the only fields with setters,
 * so callers can change a tile's type or size after it is filled. Sub-tiles reuse the same class,
 * so a tile tree is walked through getSubcampaigndetails.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import java.util.ArrayList;

/**
 * One dashboard tile (api/dashboard/{name}); start_date and end_date are epoch seconds, start_time
 * and end_time "HH:mm". A tile may hold sub-tiles.
 */
public class DashboardModel {
    String id;
    String type;
    String menu;
    String size;
    String line1;
    String line2;
    String image_url;
    String url;
    String and_ns;
    String cat;
    String ga_label;
    /**
     * Long rather than long, so a tile without a start_date returns null and callers must check
     * before unboxing.
     */
    Long start_date;
    /**
     * Same as start_date: null when absent, so unboxing it unchecked throws NullPointerException.
     */
    Long end_date;
    /**
     * Text, not a number; comparing it with a clock time needs parsing first.
     */
    String start_time;
    String end_time;
    /**
     * Null unless filled, since no list is created here. Sub-tiles may hold sub-tiles of their
     * own.
     */
    ArrayList<DashboardModel> subcampaigndetails;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMenu() {
        return menu;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }

    public String getAnd_ns() {
        return and_ns;
    }

    public String getCat() {
        return cat;
    }

    public String getGa_label() {
        return ga_label;
    }

    public Long getStart_date() {
        return start_date;
    }

    public Long getEnd_date() {
        return end_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public ArrayList<DashboardModel> getSubcampaigndetails() {
        return subcampaigndetails;
    }
}
