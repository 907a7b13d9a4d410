/*
 * Holds one style option as nullable strings plus a list of Subitem. Gson fills it from the JSON
 * keys value, poStrings, subitems, price, campaignId, name and quantity. Style$$Parcelable copies
 * it into Parcels through its getters and setters. Price and quantity are kept as text, so any
 * arithmetic on them needs parsing first.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class Style {

    private static final String FIELD_VALUE = "value";
    /**
     * The JSON key is poStrings, while the field and accessors use poString. The accessor names
     * must keep matching Style$$Parcelable's calls, and this constant must keep matching the JSON.
     */
    private static final String FIELD_POStringS = "poStrings";
    private static final String FIELD_SUBITEMS = "subitems";
    private static final String FIELD_PRICE = "price";
    private static final String FIELD_CAMPAIGN_ID = "campaignId";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_QUANTITY = "quantity";

    @SerializedName(FIELD_VALUE)
    private String mValue;

    @SerializedName(FIELD_POStringS)
    private String mPoString;

    @SerializedName(FIELD_SUBITEMS)
    private List<Subitem> mSubitems;

    @SerializedName(FIELD_PRICE)
    private String mPrice;

    @SerializedName(FIELD_CAMPAIGN_ID)
    private String mCampaignId;

    @SerializedName(FIELD_NAME)
    private String mName;

    @SerializedName(FIELD_QUANTITY)
    private String mQuantity;

    public void setValue(String value){
        this.mValue = value;
    }

    public String getValue(){
        return mValue;
    }

    public void setPoString(String poStrings){
        this.mPoString = poStrings;
    }

    public String getPoString(){
        return mPoString;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here. Null
     * is allowed and is parceled as -1.
     */
    public void setSubitems(List<Subitem> subitems){
        this.mSubitems = subitems;
    }

    public List<Subitem> getSubitems(){
        return mSubitems;
    }

    public void setPrice(String price){
        this.mPrice = price;
    }

    public String getPrice(){
        return mPrice;
    }

    public void setCampaignId(String campaignId){
        this.mCampaignId = campaignId;
    }

    public String getCampaignId(){
        return mCampaignId;
    }

    public void setName(String name){
        this.mName = name;
    }

    public String getName(){
        return mName;
    }

    public void setQuantity(String quantity){
        this.mQuantity = quantity;
    }

    public String getQuantity(){
        return mQuantity;
    }

    /**
     * subitems prints through List.toString, which calls each Subitem's toString.
     */
    @Override
    public String toString(){
        return
                "value = " + mValue +
                        ", poString = " + mPoString +
                        ", subitems = " + mSubitems +
                        ", price = " + mPrice +
                        ", campaignId = " + mCampaignId +
                        ", name = " + mName +
                        ", quantity = " + mQuantity;
    }
}
