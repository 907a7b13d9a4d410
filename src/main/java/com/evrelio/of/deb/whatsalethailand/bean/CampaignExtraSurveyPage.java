/*
 * Parses one survey page: its title, type and expected answer, a list of field strings, and a list
 * of input definitions. The field list and the input list are parsed in separate try blocks, so a
 * failure in one does not stop the other.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import com.pelleren.libs.utils.Logg;
import com.evrelio.of.deb.whatsalethailand.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignExtraSurveyPage implements Serializable, Cloneable {

    public String title = "";
    public String type = "";
    public String answer = "";
    /**
     * Both lists start empty and are appended to in place, so a page without "fields" or "inputs"
     * keeps an empty list.
     */
    public ArrayList<String> fields = new ArrayList<>();
    public ArrayList<CampaignExtraSurveyPageInput> inputs = new ArrayList<>();
    /**
     * The constructor does not read this from JSON, so it stays empty after parsing.
     */
    public String user_answer = "";

    /**
     * The copy is shallow, so the clone shares the fields and inputs lists with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public CampaignExtraSurveyPage(JSONObject jsonObject) {

        title = JsonUtil.getString(jsonObject, "title");
        type = JsonUtil.getString(jsonObject, "type");
        answer = JsonUtil.getString(jsonObject, "answer");

        try {

            JSONArray jsonFields = jsonObject.getJSONArray("fields");

            // If an element cannot be read as a string, the loop stops there. Earlier strings stay
            // in fields, and the inputs are still parsed.
            for (int a = 0; a < jsonFields.length(); a++) {
                String jsonField = jsonFields.getString(a);
                fields.add(jsonField);
            }

        } catch (JSONException e) {
            Logg.d("(JSONException):" + e.getMessage());
        }

        try {

            JSONArray jsonInputs = jsonObject.getJSONArray("inputs");

            // If an input at index a is not an object, only the inputs before a are kept.
            for (int a = 0; a < jsonInputs.length(); a++) {
                JSONObject jsonInput = jsonInputs.getJSONObject(a);
                CampaignExtraSurveyPageInput campaignExtraSurveyPageInput = new CampaignExtraSurveyPageInput(jsonInput);
                inputs.add(campaignExtraSurveyPageInput);
            }

        } catch (JSONException e) {
            Logg.d("(JSONException):" + e.getMessage());
        }
    }

}
