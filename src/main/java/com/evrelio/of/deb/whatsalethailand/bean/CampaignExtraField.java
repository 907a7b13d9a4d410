/*
 * Parses an incorrect-answer limit and a list of survey pages from a JSON object, using the same
 * keys as CampaignExtraSurvey.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import com.pelleren.libs.utils.Logg;
import com.evrelio.of.deb.whatsalethailand.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignExtraField implements Serializable, Cloneable {

    /**
     * Kept as a string as read, not converted to a number.
     */
    public String Incorrect_limit;

    public ArrayList<CampaignExtraSurveyPage> ArrayCampaignExtraPages = new ArrayList<>();

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public CampaignExtraField() {
    }

    public CampaignExtraField(JSONObject jsonObject) {

        Incorrect_limit = JsonUtil.getString(jsonObject, "incorrect_limit");

        try {
            // If "pages" is missing or not an array, the exception skips the code below and the
            // list stays the empty one from the initializer.
            JSONArray jsonPages = jsonObject.getJSONArray("pages");

            // The list is replaced only after "pages" is found. If a bad page appears part way
            // through, the pages parsed before it are kept.
            ArrayCampaignExtraPages = new ArrayList<>();
            for (int a = 0; a < jsonPages.length(); a++) {
                JSONObject jsonPage = jsonPages.getJSONObject(a);
                CampaignExtraSurveyPage CampaignExtraSurveyPage = new CampaignExtraSurveyPage(jsonPage);
                ArrayCampaignExtraPages.add(CampaignExtraSurveyPage);
            }
        } catch (JSONException e) {
            Logg.d("(JSONException):" + e.getMessage());
        }

    }

}
