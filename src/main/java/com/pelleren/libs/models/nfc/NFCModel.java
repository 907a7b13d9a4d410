/*
 * Holds what an NFC tag lookup returns, as Gson reads it: a list of plans plus the tag info and
 * location id as strings. The snake_case field names match snake_case keys, so "nfc_info" and
 * "location_id" must arrive spelled that way.
 */
package com.pelleren.libs.models.nfc;

import com.google.gson.Gson;
import java.util.ArrayList;

/**
 * What an NFC tag leads to: its plans, the tag info and the location.
 */
public class NFCModel {

    /**
     * This is null, not empty, when the body has no "plans" key, so callers must check it before
     * iterating.
     */
    private ArrayList<Plan> plans;
    private String nfc_info;
    private String location_id;

    /** Null for a null or empty body. */
    public static NFCModel parse(String json) {
        // Malformed JSON throws JsonSyntaxException rather than returning null.
        return new Gson().fromJson(json, NFCModel.class);
    }

    public ArrayList<Plan> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<Plan> plans) {
        this.plans = plans;
    }

    public String getNfc_info() {
        return nfc_info;
    }

    public void setNfc_info(String nfc_info) {
        this.nfc_info = nfc_info;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    /**
     * Static, so Gson can build each plan without an outer NFCModel; any of the three strings is
     * null when its key is missing.
     */
    public static class Plan {

        private String type;
        private String campaignId;
        private String url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCampaignId() {
            return campaignId;
        }

        public void setCampaignId(String campaignId) {
            this.campaignId = campaignId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
