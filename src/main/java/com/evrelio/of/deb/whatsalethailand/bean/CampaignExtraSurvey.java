/*
 * Parses a survey's incorrect-answer limit and its pages from a JSON object. Each page is built by
 * CampaignExtraSurveyPage.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import com.pelleren.libs.utils.Logg;
import com.evrelio.of.deb.whatsalethailand.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignExtraSurvey implements Serializable, Cloneable {

    public String Incorrect_limit;

    /**
     * Stays the initial empty list when "pages" cannot be read as an array.
     */
    public ArrayList<CampaignExtraSurveyPage> ArrayCampaignExtraSurveyPages = new ArrayList<>();

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public CampaignExtraSurvey(JSONObject jsonObject) {

        Incorrect_limit = JsonUtil.getString(jsonObject, "incorrect_limit");

        try {
            JSONArray jsonPages = jsonObject.getJSONArray("pages");

            // If a page element throws, the pages already added remain, and the error is logged as
            // a survey-level message.
            ArrayCampaignExtraSurveyPages = new ArrayList<>();
            for (int a = 0; a < jsonPages.length(); a++) {
                JSONObject jsonPage = jsonPages.getJSONObject(a);
                CampaignExtraSurveyPage CampaignExtraSurveyPage = new CampaignExtraSurveyPage(jsonPage);
                ArrayCampaignExtraSurveyPages.add(CampaignExtraSurveyPage);
            }
        } catch (JSONException e) {
            Logg.d("(JSONException|CampaignExtraSurvey):" + e.getMessage());
        }

    }

}
