package com.pelleren.libs.models.dashboard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One dashboard tile (api/main/dashboard, api/dashboard/{id}).
 */
public class DashboardModel {

    private String id;
    private String type;
    private String url;
    private String size;
    private String line1;
    private String line2;
    private String image_url;
    private ArrayList<DashboardModel> subcampaigndetails;

    /** Null for a null or empty body. */
    public static ArrayList<DashboardModel> parseDashboards(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<DashboardModel>>() {
        }.getType());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public ArrayList<DashboardModel> getSubcampaigndetails() {
        return subcampaigndetails;
    }

    public void setSubcampaigndetails(ArrayList<DashboardModel> subcampaigndetails) {
        this.subcampaigndetails = subcampaigndetails;
    }
}
