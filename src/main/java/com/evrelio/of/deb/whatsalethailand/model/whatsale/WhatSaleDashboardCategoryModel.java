/*
 * Holds the category list as items of id, Thai name and English name. Unlike the other models
 * here, each item has a public no-argument constructor and setters, so categories can also be
 * built and edited in code, not only read.
 */
package com.evrelio.of.deb.whatsalethailand.model.whatsale;

import java.util.ArrayList;

/**
 * The sale categories (m=cate_list): {item:[{cate_id, thai_name, eng_name}]}.
 */
public class WhatSaleDashboardCategoryModel {
    ArrayList<ItemEntity> item;

    public ArrayList<ItemEntity> getItem() {
        return item;
    }

    /**
     * One category.
     */
    public static class ItemEntity {
        /**
         * Public and empty, so code can create a blank item and fill it through the setters; every
         * field stays null until set.
         */
        public ItemEntity() {
        }

        String cate_id;
        String thai_name;
        String eng_name;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getThai_name() {
            return thai_name;
        }

        public void setThai_name(String thai_name) {
            this.thai_name = thai_name;
        }

        public String getEng_name() {
            return eng_name;
        }

        public void setEng_name(String eng_name) {
            this.eng_name = eng_name;
        }
    }
}
