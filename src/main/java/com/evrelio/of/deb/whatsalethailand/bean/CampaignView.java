/*
 * Holds one campaign record, built either empty or from a JSON object whose keys match the field
 * names, each read through JsonUtil getters. The JSON constructor also parses three nested
 * structures: the "Extra" string into a CampaignExtra, the "Pictures" array into MarketGalleryView
 * items, and the TracesJson string, whose entries overwrite the trace fields. The four image URL
 * methods derive size variants from FullImageUrl. When FullImageUrl is empty, they build a
 * campaign picture URL from AppSetting.API_URL_BUZZEBEES, ID and ModifyDate instead. clone builds
 * a copy through the no-argument constructor and then assigns fields one by one.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import com.pelleren.libs.utils.Logg;
import com.google.gson.annotations.SerializedName;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignView implements Serializable, Cloneable {

    /**
     * The lowercase group is read from its own lowercase keys at the very end of the JSON
     * constructor, apart from the capitalised fields, so a payload may carry either set or both.
     */
    public int id;
    public String icon = "";
    public String title = "";
    public String price = "";
    public String description = "";
    public String link = "";
    public String promotion_price = "";

    public String AgencyName;
    public String ID;
    public String AgencyID;
    public String Name;
    public String Detail;
    public String Condition;
    public String ReferenceCode;
    public String UserLevel;
    /**
     * Gson reads the "CategoryID" key into this field; the JSON constructor reads the same key
     * and, when that read gives an empty string, falls back to "CategoryId".
     */
    @SerializedName("CategoryID")
    public String CategoryID;
    public String CategoryName;
    public String CategoryDashboardSize = "";
    public String StartDate;
    public String ExpireDate;
    public String CurrentDate;
    public String Location;
    public String Website;
    public String Discount;
    public String OriginalPrice;
    public String PricePerUnit;
    public String PointPerUnit;
    public int Quantity;
    public int RedeemMostPerPerson;
    public int PeopleLike;
    public int PeopleDislike;
    public int ItemCountSold;
    public String Under18;
    public String Delivered;
    public String StatusID;
    public String TermsAndConditions;
    public String CreateDate;
    public String CreateBy;
    public String ModifyDate;
    public String ModifyBy;
    public int Buzz;
    public String Score;
    public String Type;
    public String AgencyAddress;
    public String AgencyCity;
    public String AgencyCountry;
    public String AgencyZipCode;
    public String AgencyTel;
    public String AgencyWebsite;
    public String DayRemain;
    public String TracesJson;
    public boolean IsConditionPass;
    public int DayProceed;
    public String Caption;
    /**
     * Starts as an empty list, so an instance made without JSON, or from JSON lacking a usable
     * "Pictures" array, can still be iterated without a null check.
     */
    public ArrayList<MarketGalleryView> MarketGalleryView = new ArrayList<>();
    public String FanPageId;
    public long ExpireIn;
    public boolean IsSpecificPrintVoucher;
    public long VoucherExpireDate;
    public String LocationAgencyId;
    public long NextRedeemDate;
    public String TracePlanId;
    public String Value;
    public int RedeemCount;
    /**
     * isFromNoti and ItemRemain are not read by the JSON constructor; they only change by direct
     * assignment and are carried over by clone.
     */
    public boolean isFromNoti = false;
    public int ItemRemain = 0;
    public String   ConditionAlert = "";
    public boolean IsLike;
    public int Qty;
    public int RedeemMedia = 0;
    public int ConditionAlertID = 0;
    public String Barcode = "";
    public int MinutesValidAfterUsed = 0;

    public String FullImageUrl = "";
    public String CustomInput;
    public String CustomCaption = "";
    /**
     * Stays null unless the JSON carries a non-empty "Extra" string that parses as a JSON object.
     */
    public CampaignExtra campaignExtra = null;
    public long SoldOutDate;
    public String Rating;
    public String campaignExtra_video_download_uri = "";
    public String InterfaceDisplay = "";
    public String PointType = "";
    /**
     * Keeps the raw "Extra" text exactly as read, before it is parsed into campaignExtra.
     */
    String jsonExtra = "";

    /**
     * Leaves every field at its initializer value; clone starts from an instance made here.
     */
    public CampaignView() {
    }

    public CampaignView(JSONObject jsonCampaignView) {
        this.AgencyName = JsonUtil.getString(jsonCampaignView, "AgencyName");
        this.ID = JsonUtil.getString(jsonCampaignView, "ID");
        this.AgencyID = JsonUtil.getString(jsonCampaignView, "AgencyID");
        this.Name = JsonUtil.getString(jsonCampaignView, "Name");
        this.Detail = JsonUtil.getString(jsonCampaignView, "Detail");
        this.Condition = JsonUtil.getString(jsonCampaignView, "Condition");
        this.ReferenceCode = JsonUtil.getString(jsonCampaignView, "ReferenceCode");
        this.CategoryID = JsonUtil.getString(jsonCampaignView, "CategoryID");

        // Either key spelling is accepted: an empty result for "CategoryID" triggers a second read
        // of "CategoryId", so when "CategoryID" is empty and "CategoryId" is "7", the field ends
        // as "7".
        if(this.CategoryID.equals("") || this.CategoryID == null) {
            this.CategoryID = JsonUtil.getString(jsonCampaignView, "CategoryId");
        }
            this.CategoryName = JsonUtil.getString(jsonCampaignView, "CategoryName");
        this.CategoryDashboardSize = JsonUtil.getString(jsonCampaignView, "CategoryDashboardSize");
        this.StartDate = JsonUtil.getString(jsonCampaignView, "StartDate");
        this.ExpireDate = JsonUtil.getString(jsonCampaignView, "ExpireDate");
        this.CurrentDate = JsonUtil.getString(jsonCampaignView, "CurrentDate");
        this.Location = JsonUtil.getString(jsonCampaignView, "Location");
        this.Website = JsonUtil.getString(jsonCampaignView, "Website");
        this.Discount = JsonUtil.getString(jsonCampaignView, "Discount");
        this.OriginalPrice = JsonUtil.getString(jsonCampaignView, "OriginalPrice");
        this.PricePerUnit = JsonUtil.getString(jsonCampaignView, "PricePerUnit");
        this.PointPerUnit = JsonUtil.getString(jsonCampaignView, "PointPerUnit");
        this.Rating = JsonUtil.getString(jsonCampaignView, "Rating");
        this.UserLevel = JsonUtil.getString(jsonCampaignView, "UserLevel");
        this.Quantity = JsonUtil.getInt(jsonCampaignView, "Quantity");
        this.RedeemMostPerPerson = JsonUtil.getInt(jsonCampaignView, "RedeemMostPerPerson");
        this.PeopleLike = JsonUtil.getInt(jsonCampaignView, "PeopleLike");
        this.PeopleDislike = JsonUtil.getInt(jsonCampaignView, "PeopleDislike");
        this.ItemCountSold = JsonUtil.getInt(jsonCampaignView, "ItemCountSold");
        this.Under18 = JsonUtil.getString(jsonCampaignView, "Under18");
        this.Delivered = JsonUtil.getString(jsonCampaignView, "Delivered");
        this.StatusID = JsonUtil.getString(jsonCampaignView, "StatusID");
        this.TermsAndConditions = JsonUtil.getString(jsonCampaignView, "TermsAndConditions");
        this.CreateDate = JsonUtil.getString(jsonCampaignView, "CreateDate");
        this.CreateBy = JsonUtil.getString(jsonCampaignView, "CreateBy");
        this.ModifyDate = JsonUtil.getString(jsonCampaignView, "ModifyDate");
        this.ModifyBy = JsonUtil.getString(jsonCampaignView, "ModifyBy");
        this.Buzz = JsonUtil.getInt(jsonCampaignView, "Buzz");
        this.Score = JsonUtil.getString(jsonCampaignView, "Score");
        this.Type = JsonUtil.getString(jsonCampaignView, "Type");
        this.AgencyAddress = JsonUtil.getString(jsonCampaignView, "AgencyAddress");
        this.AgencyCity = JsonUtil.getString(jsonCampaignView, "AgencyCity");
        this.AgencyCountry = JsonUtil.getString(jsonCampaignView, "AgencyCountry");
        this.AgencyZipCode = JsonUtil.getString(jsonCampaignView, "AgencyZipCode");
        this.AgencyTel = JsonUtil.getString(jsonCampaignView, "AgencyTel");
        this.AgencyWebsite = JsonUtil.getString(jsonCampaignView, "AgencyWebsite");
        this.DayRemain = JsonUtil.getString(jsonCampaignView, "DayRemain");
        this.TracesJson = JsonUtil.getString(jsonCampaignView, "TracesJson");
        this.IsConditionPass = JsonUtil.getBoolean(jsonCampaignView, "IsConditionPass");
        this.DayProceed = JsonUtil.getInt(jsonCampaignView, "DayProceed");
        this.Caption = JsonUtil.getString(jsonCampaignView, "Caption");
        this.FanPageId = JsonUtil.getString(jsonCampaignView, "FanPageId");
        this.ExpireIn = JsonUtil.getLong(jsonCampaignView, "ExpireIn");
        this.IsSpecificPrintVoucher = JsonUtil.getBoolean(jsonCampaignView, "IsSpecificPrintVoucher");
        this.VoucherExpireDate = JsonUtil.getLong(jsonCampaignView, "VoucherExpireDate");
        this.LocationAgencyId = JsonUtil.getString(jsonCampaignView, "LocationAgencyId");
        this.NextRedeemDate = JsonUtil.getLong(jsonCampaignView, "NextRedeemDate");
        this.RedeemCount = JsonUtil.getInt(jsonCampaignView, "RedeemCount");
        this.ConditionAlert = JsonUtil.getString(jsonCampaignView, "ConditionAlert");
        this.IsLike = JsonUtil.getBoolean(jsonCampaignView, "IsLike");
        this.Qty = JsonUtil.getInt(jsonCampaignView, "Qty");
        this.RedeemMedia = JsonUtil.getInt(jsonCampaignView, "RedeemMedia");
        this.ConditionAlertID = JsonUtil.getInt(jsonCampaignView, "ConditionAlertID");
        this.Barcode = JsonUtil.getString(jsonCampaignView, "Barcode");
        this.MinutesValidAfterUsed = JsonUtil.getInt(jsonCampaignView, "MinutesValidAfterUsed");
        this.FullImageUrl = JsonUtil.getString(jsonCampaignView, "FullImageUrl");
        this.CustomInput = JsonUtil.getString(jsonCampaignView, "CustomInput");
        this.CustomCaption = JsonUtil.getString(jsonCampaignView, "CustomCaption");
        this.InterfaceDisplay = JsonUtil.getString(jsonCampaignView, "InterfaceDisplay");
        this.PointType = JsonUtil.getString(jsonCampaignView, "PointType");
        this.SoldOutDate = JsonUtil.getLong(jsonCampaignView, "SoldOutDate");

        // The Extra value is JSON stored as text, so it is read as a string and parsed a second
        // time; a parse failure is only logged and leaves campaignExtra null, while the rest of
        // the object still builds.
        jsonExtra = JsonUtil.getString(jsonCampaignView, "Extra");
        if (jsonExtra != null && !jsonExtra.equals("")) {
            try {
                campaignExtra = new CampaignExtra(new JSONObject(jsonExtra));
            } catch (JSONException e) {
                Logg.i("(JSONException|Extra):" + e.getMessage());
            }
        }

        // getJSONArray throws when "Pictures" is missing or not an array, so the catch keeps the
        // initial empty list. The list is replaced before the loop, so if one element fails to
        // read, the entries added before it are kept and the rest are dropped.
        try {
            JSONArray jsonArray = jsonCampaignView.getJSONArray("Pictures");
            MarketGalleryView = new ArrayList<>();
            for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonMarketGallery = jsonArray.getJSONObject(i);
                 MarketGalleryView marketGallery = new MarketGalleryView(jsonMarketGallery);
                 MarketGalleryView.add(marketGallery);
            }
        } catch (JSONException e) {
            Logg.i("(JSONException|Badge):" + e.getMessage());
        }

        // TracesJson is an array held as text; the literal "<null>" is treated like an empty
        // value. Each entry overwrites TracePlanId, Value and Caption, so only the last entry
        // counts: with entries A then B, the fields hold B's values. The top-level Caption read
        // earlier is replaced as soon as any entry is read. A parse error is swallowed, keeping
        // whatever was set before it.
        if (TracesJson!=null && !TracesJson.equals("<null>")  && !TracesJson.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(TracesJson);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonBadge = jsonArray.getJSONObject(i);
                    this.TracePlanId = JsonUtil.getString(jsonBadge, "TracePlanId");
                    this.Value = JsonUtil.getString(jsonBadge, "Value");
                    this.Caption = JsonUtil.getString(jsonBadge, "Caption");
                }
            }catch (JSONException e) {
            }
        }

        this.id = JsonUtil.getInt(jsonCampaignView, "id");
        this.icon = JsonUtil.getString(jsonCampaignView, "icon");
        this.title = JsonUtil.getString(jsonCampaignView, "title");
        this.price = JsonUtil.getString(jsonCampaignView, "price");
        this.description = JsonUtil.getString(jsonCampaignView, "description");
        this.link = JsonUtil.getString(jsonCampaignView, "link");
        this.promotion_price = JsonUtil.getString(jsonCampaignView, "promotion_price");

    }

    /**
     * With a FullImageUrl, "-thumbnail" is put before every "?" because String.replace replaces
     * all matches. For example, ".../p.jpg?v=2" becomes ".../p.jpg-thumbnail?v=2", and a URL
     * without "?" comes back unchanged. Without a FullImageUrl, ID "42" and ModifyDate "d" give
     * API_URL_BUZZEBEES + "api/campaign/42/picture?type=thumbnail&modifydate=d", so the URL
     * differs for each ModifyDate.
     */
    public String FullImageUrlThumb() {
        if (!FullImageUrl.equals(""))
            return FullImageUrl.replace("?", "-thumbnail?");
        else
            return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + ID + "/picture?type=thumbnail&modifydate=" + ModifyDate;
    }

    /**
     * Same scheme as FullImageUrlThumb, with the "-small" suffix and type=small in the fallback.
     */
    public String FullImageUrlSmall() {
        if (!FullImageUrl.equals(""))
            return FullImageUrl.replace("?", "-small?");
        else
            return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + ID + "/picture?type=small&modifydate=" + ModifyDate;
    }

    /**
     * The medium size is the base image itself: FullImageUrl is returned untouched, and the
     * fallback URL carries no type parameter.
     */
    public String FullImageUrlMedium() {
        if (!FullImageUrl.equals(""))
            return FullImageUrl;
        else
            return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + ID + "/picture?modifydate=" + ModifyDate;
    }

    /**
     * Same scheme as FullImageUrlThumb, with the "-large" suffix and type=large in the fallback.
     */
    public String FullImageUrlLarge() {
        if (!FullImageUrl.equals(""))
            return FullImageUrl.replace("?", "-large?");
        else
            return AppSetting.API_URL_BUZZEBEES + "api/campaign/" + ID + "/picture?type=large&modifydate=" + ModifyDate;
    }

    /**
     * Builds the copy through the no-argument constructor rather than super.clone, so only the
     * fields assigned below carry over. campaignExtra, MarketGalleryView, Caption and the
     * lowercase id group, among others, keep a new instance's defaults. References are copied as
     * they are, so the copy shares the same String values. A field added to the class is copied
     * only if it gets its own line here.
     */
    @Override
    public CampaignView clone() {
        CampaignView obj = new CampaignView();
        obj.AgencyName = this.AgencyName;
        obj.ID = this.ID;
        obj.AgencyID = this.AgencyID;
        obj.Name = this.Name;
        obj.Detail = this.Detail;
        obj.Condition = this.Condition;
        obj.ReferenceCode = this.ReferenceCode;
        obj.UserLevel = this.UserLevel;
        obj.CategoryID = this.CategoryID;
        obj.CategoryName = this.CategoryName;
        obj.CategoryDashboardSize = this.CategoryDashboardSize;
        obj.StartDate = this.StartDate;
        obj.ExpireDate = this.ExpireDate;
        obj.CurrentDate = this.CurrentDate;
        obj.Location = this.Location;
        obj.Website = this.Website;
        obj.Discount = this.Discount;
        obj.OriginalPrice = this.OriginalPrice;
        obj.PricePerUnit = this.PricePerUnit;
        obj.PointPerUnit = this.PointPerUnit;
        obj.Quantity = this.Quantity;
        obj.RedeemMostPerPerson = this.RedeemMostPerPerson;
        obj.PeopleLike = this.PeopleLike;
        obj.PeopleDislike = this.PeopleDislike;
        obj.ItemCountSold = this.ItemCountSold;
        obj.Under18 = this.Under18;
        obj.Delivered = this.Delivered;
        obj.StatusID = this.StatusID;
        obj.TermsAndConditions = this.TermsAndConditions;
        obj.CreateDate = this.CreateDate;
        obj.CreateBy = this.CreateBy;
        obj.ModifyDate = this.ModifyDate;
        obj.ModifyBy = this.ModifyBy;
        obj.Buzz = this.Buzz;
        obj.Score = this.Score;
        obj.Type = this.Type;
        obj.AgencyAddress = AgencyAddress;
        obj.AgencyCity = AgencyCity;
        obj.AgencyCountry = AgencyCountry;
        obj.AgencyZipCode = AgencyZipCode;
        obj.AgencyTel = AgencyTel;
        obj.AgencyWebsite = AgencyWebsite;
        obj.DayRemain = DayRemain;
        obj.TracesJson = TracesJson;
        obj.IsConditionPass = IsConditionPass;
        obj.TracePlanId = TracePlanId;
        obj.Value = Value;
        obj.isFromNoti = this.isFromNoti;
        obj.ItemRemain = this.ItemRemain;
        obj.DayProceed = DayProceed;
        obj.FanPageId = FanPageId;
        obj.LocationAgencyId = LocationAgencyId;
        obj.NextRedeemDate = NextRedeemDate;
        obj.ConditionAlert = this.ConditionAlert;
        obj.IsLike = IsLike;
        obj.Qty = Qty;
        obj.RedeemMedia = RedeemMedia;
        obj.ConditionAlertID = ConditionAlertID;
        obj.Barcode = Barcode;
        obj.MinutesValidAfterUsed = MinutesValidAfterUsed;
        obj.FullImageUrl = FullImageUrl;
        obj.CustomInput = CustomInput;
        obj.CustomCaption = CustomCaption;
        obj.Rating = Rating;
        obj.campaignExtra_video_download_uri = campaignExtra_video_download_uri;
        return obj;
    }
}
