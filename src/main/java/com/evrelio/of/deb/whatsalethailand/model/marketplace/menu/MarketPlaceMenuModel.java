/*
 * Holds one marketplace menu entry read from JSON and returns language-specific names that fall
 * back to the plain name. parseList builds a list of these from a JSON array with Gson, which
 * fills the private fields by name. getName_th and getName_en then return name instead of their
 * own field when that field is null or empty.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.menu;

public class MarketPlaceMenuModel {
    /**
     * Each field starts as an empty string, so a new instance, or one whose JSON lacks that key,
     * returns "" rather than null from its plain getter.
     */
    private String mode="";
    private String list_config="";
    private String name="";
    private String count="";
    private String name_th="";
    private String id="";
    private String name_en="";
    private String image_url="";

    public MarketPlaceMenuModel() {
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setList_config(String list_config) {
        this.list_config = list_config;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setName_th(String name_th) {
        this.name_th = name_th;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getMode() {
        return mode;
    }

    public String getList_config() {
        return list_config;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getName_th() {
        // Example: with name_th "" and name "Shoes", this returns "Shoes"; if name is null too,
        // the result is null.
        if(name_th == null || name_th.equals("")){
            return name;
        }
        else {
            return name_th;
        }
    }

    public String getId() {
        return id;
    }

    public String getName_en() {
        if(name_en == null || name_en.equals("")){
            return name;
        }
        else {
            return name_en;
        }
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /** The library's menu list parser; null for a null body. */
    public static java.util.ArrayList<MarketPlaceMenuModel> parseList(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList<MarketPlaceMenuModel> element type
        // at runtime, where erasure would otherwise drop it and leave Gson with no element class
        // to build.
        return new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<java.util.ArrayList<MarketPlaceMenuModel>>() {}.getType());
    }
}
