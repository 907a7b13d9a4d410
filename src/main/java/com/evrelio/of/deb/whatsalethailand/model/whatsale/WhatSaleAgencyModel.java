/*
 * Plain holder for one agency entry: two int ids, an image URL, a name, a tag and a favourite
 * flag, each read and written through its own getter and setter with no checks.
 */
package com.evrelio.of.deb.whatsalethailand.model.whatsale;

public class WhatSaleAgencyModel {
    private int CategoryID,AgencyID;
    private String AgencyImageUrl;
    private String AgencyName,Tag;
    /**
     * Starts as true, so a freshly built instance reports itself as a favourite until
     * setIsFavourite(false) is called; the int ids start at 0 and the strings at null.
     */
    private boolean IsFavourite=true;

    public boolean getIsFavourite() {
        return IsFavourite;
    }

    public void setIsFavourite(boolean isFavourite) {
        IsFavourite = isFavourite;
    }

    public String getAgencyImageUrl() {
        return AgencyImageUrl;
    }

    public void setAgencyImageUrl(String agencyImageUrl) {
        AgencyImageUrl = agencyImageUrl;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public int getAgencyID() {
        return AgencyID;
    }

    public void setAgencyID(int agencyID) {
        AgencyID = agencyID;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public void setAgencyName(String agencyName) {
        AgencyName = agencyName;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}
