/*
 * One ad media entry: source, caption, content type, size and quality, each read from its JSON
 * key.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import com.evrelio.of.deb.whatsalethailand.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class CampaignExtraAdItem implements Serializable, Cloneable {

    public CampaignExtraAdItem() {
    }

    /**
     * The no-argument constructor leaves every field null, while this one fills them from
     * JsonUtil.getString. CampaignExtraAd calls toLowerCase on Quality for video types.
     */
    public CampaignExtraAdItem(JSONObject jsonObject) {

        Src = JsonUtil.getString(jsonObject, "src");
        Caption = JsonUtil.getString(jsonObject, "caption");
        Content_type = JsonUtil.getString(jsonObject, "content_type");
        Size = JsonUtil.getString(jsonObject, "size");
        Quality = JsonUtil.getString(jsonObject, "quality");

    }

    public String Src;
    public String Caption;
    public String Content_type;
    public String Size;
    public String Quality;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
