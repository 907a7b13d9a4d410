package com.evrelio.of.deb.whatsalethailand.model.whatsale;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The brands of one category (m=tag_list); the service names the logo file logo_name.
 */
public class WhatSaleCategoryByTypeModel {
    ArrayList<ItemBean> item;

    public ArrayList<ItemBean> getItem() {
        return item;
    }

    /**
     * One brand: its tag, name and logo file.
     */
    public static class ItemBean {
        String tag_id;
        String brand_name;
        @SerializedName(value = "imagename", alternate = "logo_name")
        String imagename;

        public String getTag_id() {
            return tag_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getImagename() {
            return imagename;
        }
    }
}
