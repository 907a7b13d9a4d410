/*
 * Holds one picture of a campaign, read from a JSON object by the loop over the "Pictures" array
 * in CampaignView. The size methods insert a suffix before every "?" in FullImageUrl, as
 * CampaignView does. When FullImageUrl is empty they return an empty string instead of building a
 * fallback URL.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import com.evrelio.of.deb.whatsalethailand.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class MarketGalleryView implements Serializable {

    public String ID;
    public String CampaignID;
    public String Caption;
    public String ImageUrl;
    public String FullImageUrl = "";

    public MarketGalleryView() {
    }
    public MarketGalleryView(JSONObject jsonCampaign) {
        this.ID = JsonUtil.getString(jsonCampaign, "ID");
        this.CampaignID = JsonUtil.getString(jsonCampaign, "CampaignID");
        this.Caption = JsonUtil.getString(jsonCampaign, "Caption");
        this.ImageUrl = JsonUtil.getString(jsonCampaign, "ImageUrl");
        this.FullImageUrl = JsonUtil.getString(jsonCampaign, "FullImageUrl");
    }

    /**
     * A FullImageUrl of "p.jpg?v=1" gives "p.jpg-thumbnail?v=1"; the small and large methods
     * follow the same pattern.
     */
    public String FullImageUrlThumb() {
        if (!FullImageUrl.equals(""))
            return FullImageUrl.replace("?", "-thumbnail?");
        else
            return "";
    }

    public String FullImageUrlSmall() {
        if (!FullImageUrl.equals(""))
            return FullImageUrl.replace("?", "-small?");
        else
            return "";
    }

    public String FullImageUrlLarge() {
        if (!FullImageUrl.equals(""))
            return FullImageUrl.replace("?", "-large?");
        else
            return "";
    }


}
