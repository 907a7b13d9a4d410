/*
 * Reads dashboard tiles from a JSON array with Gson, where any tile may nest further tiles under
 * subcampaigndetails, so one parse builds the whole tree.
 */
package com.pelleren.libs.models.dashboard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One dashboard tile (api/main/dashboard, api/dashboard/{id}).
 */
public class DashboardModel {

    private String size;
    /**
     * This is the same type again, so nesting can go to any depth; it is null, not empty, when the
     * key is missing.
     */
    private ArrayList<DashboardModel> subcampaigndetails;

    /** Null for a null or empty body. */
    public static ArrayList<DashboardModel> parseDashboards(String json) {
        // The TypeToken keeps the element type so each item, nested ones included, is built as
        // DashboardModel.
        return new Gson().fromJson(json, new TypeToken<ArrayList<DashboardModel>>() {
        }.getType());
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public ArrayList<DashboardModel> getSubcampaigndetails() {
        return subcampaigndetails;
    }

    public void setSubcampaigndetails(ArrayList<DashboardModel> subcampaigndetails) {
        this.subcampaigndetails = subcampaigndetails;
    }
}
