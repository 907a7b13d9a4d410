/*
 * Describes one survey input: its caption, type, minimum length and whether it is required, each
 * read from its JSON key.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import com.evrelio.of.deb.whatsalethailand.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class CampaignExtraSurveyPageInput implements Serializable, Cloneable {

    public String caption = "";
    public String type = "";
    public int min_length = 0;
    public boolean required = false;

    /**
     * The defaults of "", 0 and false are replaced by whatever JsonUtil returns for each key,
     * including when a key is absent.
     */
    public CampaignExtraSurveyPageInput(JSONObject jsonObject) {

        caption = JsonUtil.getString(jsonObject, "caption");
        type = JsonUtil.getString(jsonObject, "type");
        min_length = JsonUtil.getInt(jsonObject, "min_length");
        required = JsonUtil.getBoolean(jsonObject, "required");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
