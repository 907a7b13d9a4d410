/*
 * Holds two lists of WhatSaleListModel.ItemEntity, an item list and a recommend list. Its getters
 * and setters pass lists and nulls through unchanged, and the @Parcel(BEAN) marking lets its
 * generated wrapper parcel both lists through those accessors.
 */
package com.evrelio.of.deb.whatsalethailand.model.whatsale;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class WhatsaleHomeItemModel {
    /**
     * The setters keep the caller's list itself, not a copy, so later changes to that list show up
     * here.
     */
    ArrayList<WhatSaleListModel.ItemEntity> itemListModel;
    ArrayList<WhatSaleListModel.ItemEntity> recommendListModel;

    public ArrayList<WhatSaleListModel.ItemEntity> getItemListModel() {
        return itemListModel;
    }

    public void setItemListModel(ArrayList<WhatSaleListModel.ItemEntity> itemListModel) {
        this.itemListModel = itemListModel;
    }

    public ArrayList<WhatSaleListModel.ItemEntity> getRecommendListModel() {
        return recommendListModel;
    }

    public void setRecommendListModel(ArrayList<WhatSaleListModel.ItemEntity> recommendListModel) {
        this.recommendListModel = recommendListModel;
    }
}
