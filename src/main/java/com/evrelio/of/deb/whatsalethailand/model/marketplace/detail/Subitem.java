/*
 * Holds one entry of a Style's subitems list as nine nullable strings with no checks or
 * conversions, so price, originalPrice and points stay as text. Gson fills it from the JSON keys
 * named by the constants. Subitem$$Parcelable copies it through getters and setters, so every
 * field needs both.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class Subitem {

    private static final String FIELD_VALUE = "value";
    private static final String FIELD_TYPE = "type";
    /**
     * The JSON key is poStrings, while the field and accessors use poString.
     */
    private static final String FIELD_POStringS = "poStrings";
    private static final String FIELD_PRICE = "price";
    /**
     * Its value, originalPrice, is the JSON key read into mOriginalPrice. Points has its own key
     * below.
     */
    private static final String FIELD_ORIGINAL_POINTS = "originalPrice";
    private static final String FIELD_POINTS = "points";
    private static final String FIELD_CAMPAIGN_ID = "campaignId";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_QUANTITY = "quantity";

    @SerializedName(FIELD_VALUE)
    private String mValue;

    @SerializedName(FIELD_TYPE)
    private String mType;

    @SerializedName(FIELD_POStringS)
    private String mPoString;

    @SerializedName(FIELD_PRICE)
    private String mPrice;

    @SerializedName(FIELD_ORIGINAL_POINTS)
    private String mOriginalPrice;


    @SerializedName(FIELD_POINTS)
    private String mPoints;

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

    public void setType(String type){
        this.mType = type;
    }

    public String getType(){
        return mType;
    }

    public void setPoString(String poStrings){
        this.mPoString = poStrings;
    }

    public String getPoString(){
        return mPoString;
    }

    public void setPrice(String price){
        this.mPrice = price;
    }

    public String getPrice(){
        return mPrice;
    }

    /**
     * Stored as given. Nothing here compares it with price or parses either value.
     */
    public void setOriginalPrice(String originalPrice){
        this.mOriginalPrice = originalPrice;
    }

    public String getOriginalPrice(){
        return mOriginalPrice;
    }

    /**
     * Points are kept as a string, so null, empty or non-numeric values pass through unchanged to
     * the Parcel and to callers.
     */
    public void setPoints(String points){
        this.mPoints = points;
    }

    public String getPoints(){
        return mPoints;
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
     * Joins value, type, poString, price, campaignId, name and quantity into one line, printing
     * null for any unset field.
     */
    @Override
    public String toString(){
        return
                "value = " + mValue +
                        ", type = " + mType +
                        ", poString = " + mPoString +
                        ", price = " + mPrice +
                        ", campaignId = " + mCampaignId +
                        ", name = " + mName +
                        ", quantity = " + mQuantity;
    }
}
