/*
 * Holds one marketplace list entry: a flat bean of campaign, pricing, category and display values
 * plus header and footer flags. Gson fills it from a JSON array through parseList, matching JSON
 * keys to the field names as written. The Parcelable class in this package copies it into and out
 * of a Parcel through the getters and setters. Setters store values as given; only getPointType
 * and getWebsite change what they return, turning null into "".
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.list;

import org.parceler.Parcel;

/**
 * BEAN mode makes Parceler work through the public getters and setters rather than the fields,
 * which is why the Parcelable class calls isHeader, getX and setX.
 */
@Parcel(Parcel.Serialization.BEAN)
public class MarketPlaceListModel {

    /**
     * Needed by the Parcelable read, which builds with new MarketPlaceListModel(), and by Gson,
     * which then runs field initializers such as header = false.
     */
    public MarketPlaceListModel(){}
    /**
     * Gson matches JSON keys to these field names exactly and case-sensitively, so ID is filled
     * from a key "ID"; renaming a field stops it being filled, and a key absent from the JSON
     * leaves null, 0 or false.
     */
    String ID;
    String Name;
    int AgencyId;
    String AgencyName;
    boolean IsConditionPass;
    int DayProceed;
    int DayRemain;
    double Qty;
    double RedeemMostPerPerson;
    boolean RedeemCount;
    /**
     * CurrentDate and ModifyDate are ints and ExpireDate below is a float; the Parcelable class
     * writes them with writeInt and writeFloat, so any type change must be matched there.
     */
    int CurrentDate;
    boolean NextRedeemDate;
    boolean TracesJson;
    double Rating;
    /**
     * UserLevel is the only long and is written with writeLong.
     */
    long UserLevel;
    double UserVisibility;
    double PointPerUnit;
    double PricePerUnit;
    double Discount;
    int ModifyDate;
    String Type;
    String Caption;
    int RedeemMedia;
    boolean IsSponsor;
    String FullImageUrl;
    float ExpireDate;
    String Extra;
    double OriginalPrice;
    boolean IsCheckUserCampaignPermission;
    String PointType;
    boolean CrossAppCampaignId;
    boolean HasCrossApp;
    int CategoryId;
    String CategoryName;
    int CategorySequence;
    String ParentCategoryId;
    boolean MasterCampaignId;
    String RankVote;
    int Vote;
    int Like;
    double OtherPointPerUnit;
    String Website;
    /**
     * These default to false even when Gson builds the object, since the no-argument constructor
     * runs these initializers; they are filled from JSON only if keys "header" and "footer"
     * appear, and both travel through the Parcel.
     */
    boolean header = false;
    boolean footer = false;

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isFooter() {
        return footer;
    }

    public void setFooter(boolean footer) {
        this.footer = footer;
    }



    /**
     * Each setter stores its argument unchanged, with no checks; the Parcelable read calls all of
     * them in stream order.
     */
    public void setID (String ID){this.ID  = ID;}
    public void setName (String Name){this.Name  = Name;}
    public void setAgencyId (int AgencyId){this.AgencyId  = AgencyId;}
    public void setAgencyName (String AgencyName){this.AgencyName  = AgencyName;}
    public void setIsConditionPass (boolean IsConditionPass){this.IsConditionPass  = IsConditionPass;}
    public void setDayProceed (int DayProceed){this.DayProceed  = DayProceed;}
    public void setDayRemain (int DayRemain){this.DayRemain  = DayRemain;}
    public void setQty (double Qty){this.Qty  = Qty;}
    public void setRedeemMostPerPerson (double RedeemMostPerPerson){this.RedeemMostPerPerson  = RedeemMostPerPerson;}
    public void setRedeemCount (boolean RedeemCount){this.RedeemCount  = RedeemCount;}
    public void setCurrentDate (int CurrentDate){this.CurrentDate  = CurrentDate;}
    public void setNextRedeemDate (boolean NextRedeemDate){this.NextRedeemDate  = NextRedeemDate;}
    public void setTracesJson (boolean TracesJson){this.TracesJson  = TracesJson;}
    public void setRating (double Rating){this.Rating  = Rating;}
    public void setUserLevel (long UserLevel){this.UserLevel  = UserLevel;}
    public void setUserVisibility (double UserVisibility){this.UserVisibility  = UserVisibility;}
    public void setPointPerUnit (double PointPerUnit){this.PointPerUnit  = PointPerUnit;}
    public void setPricePerUnit (double PricePerUnit){this.PricePerUnit  = PricePerUnit;}
    public void setDiscount (double Discount){this.Discount  = Discount;}
    public void setModifyDate (int ModifyDate){this.ModifyDate  = ModifyDate;}
    public void setType (String Type){this.Type  = Type;}
    public void setCaption (String Caption){this.Caption  = Caption;}
    public void setRedeemMedia (int RedeemMedia){this.RedeemMedia  = RedeemMedia;}
    public void setIsSponsor (boolean IsSponsor){this.IsSponsor  = IsSponsor;}
    public void setFullImageUrl (String FullImageUrl){this.FullImageUrl  = FullImageUrl;}
    public void setExpireDate (float ExpireDate){this.ExpireDate  = ExpireDate;}
    public void setExtra (String Extra){this.Extra  = Extra;}
    public void setOriginalPrice (double OriginalPrice){this.OriginalPrice  = OriginalPrice;}
    public void setIsCheckUserCampaignPermission (boolean IsCheckUserCampaignPermission){this.IsCheckUserCampaignPermission  = IsCheckUserCampaignPermission;}
    public void setPointType (String PointType){this.PointType  = PointType;}
    public void setCrossAppCampaignId (boolean CrossAppCampaignId){this.CrossAppCampaignId  = CrossAppCampaignId;}
    public void setHasCrossApp (boolean HasCrossApp){this.HasCrossApp  = HasCrossApp;}
    public void setCategoryId (int CategoryId){this.CategoryId  = CategoryId;}
    public void setCategoryName (String CategoryName){this.CategoryName  = CategoryName;}
    public void setCategorySequence (int CategorySequence){this.CategorySequence  = CategorySequence;}
    public void setParentCategoryId (String ParentCategoryId){this.ParentCategoryId  = ParentCategoryId;}
    public void setMasterCampaignId (boolean MasterCampaignId){this.MasterCampaignId  = MasterCampaignId;}
    public void setRankVote (String RankVote){this.RankVote  = RankVote;}
    public void setVote (int Vote){this.Vote  = Vote;}
    public void setLike (int Like){this.Like  = Like;}
    public void setOtherPointPerUnit (double OtherPointPerUnit){this.OtherPointPerUnit  = OtherPointPerUnit;}
    public void setWebsite (String Website){this.Website  = Website;}


    /**
     * Each getter returns the field as stored, except getPointType and getWebsite below.
     */
    public String getID (){return this.ID;}
    public String getName (){return this.Name;}
    public int getAgencyId (){return this.AgencyId;}
    public String getAgencyName (){return this.AgencyName;}
    public boolean getIsConditionPass (){return this.IsConditionPass;}
    public int getDayProceed (){return this.DayProceed;}
    public int getDayRemain (){return this.DayRemain;}
    public double getQty (){return this.Qty;}
    public double getRedeemMostPerPerson (){return this.RedeemMostPerPerson;}
    public boolean getRedeemCount (){return this.RedeemCount;}
    public int getCurrentDate (){return this.CurrentDate;}
    public boolean getNextRedeemDate (){return this.NextRedeemDate;}
    public boolean getTracesJson (){return this.TracesJson;}
    public double getRating (){return this.Rating;}
    public long getUserLevel (){return this.UserLevel;}
    public double getUserVisibility (){return this.UserVisibility;}
    public double getPointPerUnit (){return this.PointPerUnit;}
    public double getPricePerUnit (){return this.PricePerUnit;}
    public double getDiscount (){return this.Discount;}
    public int getModifyDate (){return this.ModifyDate;}
    public String getType (){return this.Type;}
    public String getCaption (){return this.Caption;}
    public int getRedeemMedia (){return this.RedeemMedia;}
    public boolean getIsSponsor (){return this.IsSponsor;}
    public String getFullImageUrl (){return this.FullImageUrl;}
    public float getExpireDate (){return this.ExpireDate;}
    public String getExtra (){return this.Extra;}
    public double getOriginalPrice (){return this.OriginalPrice;}
    public boolean getIsCheckUserCampaignPermission (){return this.IsCheckUserCampaignPermission;}
    /**
     * Returns "" for a null PointType so callers can compare or display it without a null check;
     * after a Parcel round trip a null PointType stays "".
     */
    public String getPointType (){return this.PointType == null ? "" : this.PointType;}
    public boolean getCrossAppCampaignId (){return this.CrossAppCampaignId;}
    public boolean getHasCrossApp (){return this.HasCrossApp;}
    public int getCategoryId (){return this.CategoryId;}
    public String getCategoryName (){return this.CategoryName;}
    public int getCategorySequence (){return this.CategorySequence;}
    public String getParentCategoryId (){return this.ParentCategoryId;}
    public boolean getMasterCampaignId (){return this.MasterCampaignId;}
    public String getRankVote (){return this.RankVote;}
    public int getVote (){return this.Vote;}
    public int getLike (){return this.Like;}
    public double getOtherPointPerUnit (){return this.OtherPointPerUnit;}
    /**
     * Same null-to-"" rule as getPointType; Caption, ParentCategoryId and the other strings still
     * return null when unset.
     */
    public String getWebsite (){return this.Website == null ? "" : this.Website;}

    /** The library's campaign list parser; null for a null body. */
    public static java.util.ArrayList<MarketPlaceListModel> parseList(String json) {
        // A new Gson parses the text as an ArrayList of this class through an anonymous TypeToken,
        // which keeps the element type that generics alone would lose; an empty JSON array gives
        // an empty list, unknown keys are ignored, and malformed text throws JsonSyntaxException.
        return new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<java.util.ArrayList<MarketPlaceListModel>>() {}.getType());
    }
}
