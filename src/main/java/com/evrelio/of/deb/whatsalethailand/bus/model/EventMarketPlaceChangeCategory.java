/*
 * Bundles a category's id, list configuration, URL and English name as four strings with getters
 * and setters.
 */
package com.evrelio.of.deb.whatsalethailand.bus.model;

public class EventMarketPlaceChangeCategory {
    private String categoryId;
    private String listConfig;

    private String urlCategory;
    private String name_en;

    /**
     * Leaves all four fields null, and the getters return null until the matching setters are
     * called.
     */
    public EventMarketPlaceChangeCategory() {
    }

    /**
     * Stores the arguments as given, without checks, so null or empty values reach whoever calls
     * the getters.
     */
    public EventMarketPlaceChangeCategory(String categoryId, String listConfig, String urlCategory, String name_en) {
        this.categoryId = categoryId;
        this.listConfig = listConfig;
        this.urlCategory = urlCategory;
        this.name_en = name_en;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getListConfig() {
        return listConfig;
    }

    public void setListConfig(String listConfig) {
        this.listConfig = listConfig;
    }

    public String getUrlCategory() {
        return urlCategory;
    }

    public void setUrlCategory(String urlCategory) {
        this.urlCategory = urlCategory;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }
}
