package com.evrelio.of.deb.whatsalethailand.model.whatsale;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The store categories (m=groupcate_list); the service names them cate_id, thai_name, eng_name.
 */
public class WhatSaleCategoryModel {
    ArrayList<ItemBean> item;

    public ArrayList<ItemBean> getItem() {
        return item;
    }

    /**
     * One category: its type (id) and Thai and English titles.
     */
    public static class ItemBean {
        @SerializedName(value = "type", alternate = "cate_id")
        String type;
        @SerializedName(value = "title_th", alternate = "thai_name")
        String title_th;
        @SerializedName(value = "title_eng", alternate = "eng_name")
        String title_eng;

        public String getType() {
            return type;
        }

        public String getTitle_th() {
            return title_th;
        }

        public String getTitle_eng() {
            return title_eng;
        }
    }
}
