/*
 * Plain holder for one interest entry: an id, two counts, a base name with English and Thai
 * variants, a detail text and three flags. The name and detail getters fall back rather than
 * return null, so display code always receives a string.
 */
package com.evrelio.of.deb.whatsalethailand.model.whatsale;

public class WhatsaleInterestedModel {
    /**
     * agencies and agencyfavourites are counts that default to 0 until set.
     */
    private int id,agencies,agencyfavourites;
    private String name,name_en,name_th;
    private boolean active;
    private boolean favourite;
    /**
     * Starts false, the same as the Java default for boolean fields.
     */
    private boolean current=false;
    private String detail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Falls back to name when name_en is null, and to "" when both are null. For example, name_en
     * null and name "Food" gives "Food".
     */
    public String getName_en() {
        return name_en==null?(name==null?"":name):name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_th() {
        // Uses the same fallback as getName_en: name_th, then name, then "".
        return name_th==null?(name==null?"":name):name_th;
    }

    public void setName_th(String name_th) {
        this.name_th = name_th;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public String getDetail() {
        // A null detail is returned as "".
        return detail==null?"":detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getAgencies() {
        return agencies;
    }

    public void setAgencies(int agencies) {
        this.agencies = agencies;
    }

    public int getAgencyfavourites() {
        return agencyfavourites;
    }

    public void setAgencyfavourites(int agencyfavourites) {
        this.agencyfavourites = agencyfavourites;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
