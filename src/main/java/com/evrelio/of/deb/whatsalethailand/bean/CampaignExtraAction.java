/*
 * Link and identifier strings for a campaign action, each copied from the JSON key of the same
 * name.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import com.evrelio.of.deb.whatsalethailand.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class CampaignExtraAction implements Serializable, Cloneable {

    /**
     * These empty defaults are overwritten by the constructor with whatever JsonUtil.getString
     * returns for each key.
     */
    public String type = "", link = "", ios_link = "", and_link = "";
    public String ios_schema = "", ios_itunes = "", and_ns = "", campaign_id = "";

    public CampaignExtraAction(JSONObject jsonObject) {
        type = JsonUtil.getString(jsonObject, "type");
        link = JsonUtil.getString(jsonObject, "link");
        ios_link = JsonUtil.getString(jsonObject, "ios_link");
        and_link = JsonUtil.getString(jsonObject, "and_link");
        ios_schema = JsonUtil.getString(jsonObject, "ios_schema");
        ios_itunes = JsonUtil.getString(jsonObject, "ios_itunes");
        and_ns = JsonUtil.getString(jsonObject, "and_ns");
        campaign_id = JsonUtil.getString(jsonObject, "campaign_id");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
