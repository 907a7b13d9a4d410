/*
 * Bean model for a sale-list response: a numeric code, msg, page and total as strings, a list of
 * RecommendSaleEntity banners, and two lists of ItemEntity (item and favorite_item). The
 * @Parcel(BEAN) marking lets the generated $$Parcelable wrappers copy the model field by field
 * through its getters and setters, so getter side effects also apply while parceling. getItem and
 * getFavorite_item create and store an empty list when the field is null, and several ItemEntity
 * string getters return "" for null. Callers can therefore use those results without null checks.
 */
package com.evrelio.of.deb.whatsalethailand.model.whatsale;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * BEAN serialization goes through the accessors, not the fields. A getter that rewrites null, as
 * getItem does, changes what is stored in the parcel.
 */
@Parcel(Parcel.Serialization.BEAN)
public class WhatSaleListModel {

    public static final int TYPE_ADS = 1;
    public static final int TYPE_LIST = 0;

    int code;
    String msg;
    String page;
    String total;
    ArrayList<RecommendSaleEntity> recommend_sale;
    ArrayList<ItemEntity> item;
    ArrayList<ItemEntity> favorite_item;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<RecommendSaleEntity> getRecommend_sale() {
        return recommend_sale;
    }

    public void setRecommend_sale(ArrayList<RecommendSaleEntity> recommend_sale) {
        this.recommend_sale = recommend_sale;
    }

    /**
     * The empty list is stored in the field before being returned, so items added to the result
     * show up in the model. After setItem(null), the next call returns a new empty list.
     */
    public ArrayList<ItemEntity> getItem() {
        if (item == null) item = new ArrayList<>();
        return item;
    }

    public void setItem(ArrayList<ItemEntity> item) {
        this.item = item;
    }

    /**
     * Behaves like getItem: a null field is replaced by a stored empty list, so the wrapper writes
     * size 0 rather than the null marker.
     */
    public ArrayList<ItemEntity> getFavorite_item() {
        if (favorite_item == null) favorite_item = new ArrayList<>();
        return favorite_item;
    }

    public void setFavorite_item(ArrayList<ItemEntity> favorite_item) {
        this.favorite_item = favorite_item;
    }

    /**
     * Each entity is parceled by WhatSaleListModel$ItemEntity$$Parcelable through the getters and
     * setters below.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class ItemEntity {

        public static final int HEADER_RECOMMEND = 1;
        public static final int HEADER_ITEM = 2;
        public static final int ITEM_RECOMMEND = 3;
        public static final int ITEM_ITEM = 4;

        String sale_id;
        String logo_name;
        String category;
        String location;
        String date;
        String title;
        String status;
        String sale_image_name;
        /**
         * header and typeData are plain ints, so they default to 0 when a source does not set
         * them.
         */
        int header;
        int typeData;

        /**
         * width and height are kept as strings, not numbers, and are parceled with writeString.
         */
        private String width;
        private String height;

        public String getSale_id() {
            return sale_id;
        }

        public void setSale_id(String sale_id) {
            this.sale_id = sale_id;
        }

        /**
         * Returns "" for a null title. sale_id, category, date, location and status have no such
         * fallback and can return null.
         */
        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * A null logo_name reads as "". After a parcel round trip the stored value becomes "" as
         * well.
         */
        public String getLogo_name() {
            return logo_name == null ? "" : logo_name;
        }

        public void setLogo_name(String logo_name) {
            this.logo_name = logo_name;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getTypeData() {
            return typeData;
        }

        public void setTypeData(int typeData) {
            this.typeData = typeData;
        }

        /**
         * A null image name reads as "", so string operations on the result do not need a null
         * check.
         */
        public String getSale_image_name() {
            return sale_image_name == null ? "" : sale_image_name;
        }

        public void setSale_image_name(String sale_image_name) {
            this.sale_image_name = sale_image_name;
        }

        public int getHeader() {
            return header;
        }

        public void setHeader(int header) {
            this.header = header;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }



    public static class RecommendSaleEntity {

        String recommend_id;
        String image_banner;
        String full_image_banner;
        String action;
        String time;
        String ios_value;
        String android_value;
        String category;

        public String getRecommend_id() {
            return recommend_id;
        }

        public void setRecommend_id(String recommend_id) {
            this.recommend_id = recommend_id;
        }

        public String getImage_banner() {
            return image_banner;
        }

        public void setImage_banner(String image_banner) {
            this.image_banner = image_banner;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIos_value() {
            return ios_value;
        }

        public void setIos_value(String ios_value) {
            this.ios_value = ios_value;
        }

        public String getAndroid_value() {
            return android_value;
        }

        public void setAndroid_value(String android_value) {
            this.android_value = android_value;
        }

        public String getFull_image_banner() {
            return full_image_banner;
        }

        public void setFull_image_banner(String full_image_banner) {
            this.full_image_banner = full_image_banner;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

    }
}
