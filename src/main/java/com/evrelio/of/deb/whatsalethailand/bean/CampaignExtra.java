/*
 * Holds the optional ad, survey and action sections of a campaign. Each section is parsed from its
 * own JSON key into its own type.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import com.pelleren.libs.utils.Logg;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignExtra implements Serializable, Cloneable {

    public CampaignExtraAd campaignExtraAd = null;
    public CampaignExtraSurvey campaignExtraSurvey = null;
    public CampaignExtraAction campaignExtraAction = null;

    /**
     * The three keys are read in separate try blocks. A missing or non-object key only logs a
     * message and leaves that section null, while the other sections are still parsed.
     */
    public CampaignExtra(JSONObject jsonObject) {
        try {
            JSONObject jsonAd = jsonObject.getJSONObject("ad");
            campaignExtraAd = new CampaignExtraAd(jsonAd);
        } catch (JSONException e) {
            Logg.d("(JSONException|CampaignExtra|ad):" + e.getMessage());
        }

        try {
            JSONObject jsonSurvey = jsonObject.getJSONObject("survey");
            campaignExtraSurvey = new CampaignExtraSurvey(jsonSurvey);
        } catch (JSONException e) {
            Logg.d("(JSONException|CampaignExtra|survey):" + e.getMessage());
        }

        try {
            JSONObject jsonAction = jsonObject.getJSONObject("action");
            campaignExtraAction = new CampaignExtraAction(jsonAction);
        } catch (JSONException e) {
            Logg.d("(JSONException|CampaignExtra|action):" + e.getMessage());
        }
    }

    /**
     * Object.clone copies the fields one by one, so the clone shares the same ad, survey and
     * action objects.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
