/*
 * Parses a campaign ad's type and its list of media items. For a type starting with "video", only
 * one quality variant is kept. For any other type, every item is kept in order.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import android.os.Build;

import com.pelleren.libs.utils.Logg;
import com.evrelio.of.deb.whatsalethailand.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignExtraAd implements Serializable, Cloneable {

    public String Type;

    public ArrayList<CampaignExtraAdItem> ArrayCampaignExtraAdItems = new ArrayList<>();

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public CampaignExtraAd(JSONObject jsonObject) {

        // Type is used with startsWith below, so the items loop relies on this read giving a
        // non-null value.
        Type = JsonUtil.getString(jsonObject, "type");

        try {
            JSONArray jsonItems = jsonObject.getJSONArray("items");

            CampaignExtraAdItem quality_sd = null;
            CampaignExtraAdItem quality_hd = null;

            // for videos, remember the last HD item and the last non-HD item
            for (int a = 0; a < jsonItems.length(); a++) {
                JSONObject jsonItem = jsonItems.getJSONObject(a);
                CampaignExtraAdItem campaignExtraAdItem = new CampaignExtraAdItem(jsonItem);
                if (Type.startsWith("video")) {
                    if (campaignExtraAdItem.Quality.toLowerCase().equals("hd")) {
                        quality_hd = campaignExtraAdItem;
                    } else {
                        quality_sd = campaignExtraAdItem;
                    }
                }
            }


            // For video, the chosen item is added once, whatever the number of entries in "items".
            ArrayCampaignExtraAdItems = new ArrayList<>();
            // Items are parsed again here, but in the video case only the quality_hd and
            // quality_sd chosen in the first loop are used. For example, with the type "video" and
            // items [sd, hd] on Honeycomb or later, the first pass adds hd and the loop ends,
            // giving [hd].
            for (int a = 0; a < jsonItems.length(); a++) {
                JSONObject jsonItem = jsonItems.getJSONObject(a);
                CampaignExtraAdItem campaignExtraAdItem = new CampaignExtraAdItem(jsonItem);

                if (Type.startsWith("video")) {
                    // HD is preferred from Honeycomb on, older devices only get SD
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        if (quality_hd != null) {
                            ArrayCampaignExtraAdItems.add(quality_hd);
                        } else {
                            if (quality_sd != null) {
                                ArrayCampaignExtraAdItems.add(quality_sd);
                            }
                        }
                    } else {

                        if (quality_sd != null) {
                            ArrayCampaignExtraAdItems.add(quality_sd);
                        }
                    }
                    // The video branch stops after its first pass, so at most one item is added no
                    // matter how many entries there are.
                    break;
                } else {
                    ArrayCampaignExtraAdItems.add(campaignExtraAdItem);
                }
            }

            // This covers an HD-only video on a device older than Honeycomb. For example, with
            // items [hd] only, quality_sd is null, so the loop adds nothing and this line adds hd.
            if (ArrayCampaignExtraAdItems.size() == 0 && quality_hd != null) {
                ArrayCampaignExtraAdItems.add(quality_hd);
            }

        } catch (JSONException e) {
            // A failure part way through leaves whatever had been added. If the failure comes in
            // the first loop, the list is still the empty one from the field initializer.
            Logg.d("(JSONException|CampaignExtraAd):" + e.getMessage());
        }
    }

}
