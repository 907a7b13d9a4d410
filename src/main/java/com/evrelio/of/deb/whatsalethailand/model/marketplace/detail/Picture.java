/*
 * Holds one picture entry as six nullable strings with no checks. Gson fills it from the JSON keys
 * Sequence, CampaignID, ImageUrl, Caption, FullImageUrl and ID. Picture$$Parcelable copies it
 * through its getters and setters. It also implements Serializable, so it can go through Java
 * serialization too.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * BEAN serialization means Parceler goes through the public getters and setters, so each field
 * must keep a matching get/set pair.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Picture implements Serializable {

    /**
     * Key names are case-sensitive. If one of these stops matching the JSON, Gson leaves that
     * field null without raising an error.
     */
    private static final String FIELD_SEQUENCE = "Sequence";
    private static final String FIELD_CAMPAIGN_ID = "CampaignID";
    private static final String FIELD_IMAGE_URL = "ImageUrl";
    private static final String FIELD_CAPTION = "Caption";
    private static final String FIELD_FULL_IMAGE_URL = "FullImageUrl";
    private static final String FIELD_ID = "ID";

    @SerializedName(FIELD_IMAGE_URL)
    private String mImageUrl;

    @SerializedName(FIELD_ID)
    private String mID;

    @SerializedName(FIELD_CAMPAIGN_ID)
    private String mCampaignID;

    @SerializedName(FIELD_FULL_IMAGE_URL)
    private String mFullImageUrl;

    @SerializedName(FIELD_SEQUENCE)
    private String mSequence;

    @SerializedName(FIELD_CAPTION)
    private String mCaption;

    public void setImageUrl(String imageUrl){
        this.mImageUrl = imageUrl;
    }

    public String getImageUrl(){
        return mImageUrl;
    }

    public void setID(String iD){
        this.mID = iD;
    }

    public String getID(){
        return mID;
    }

    public void setCampaignID(String campaignID){
        this.mCampaignID = campaignID;
    }

    public String getCampaignID(){
        return mCampaignID;
    }

    public void setFullImageUrl(String fullImageUrl){
        this.mFullImageUrl = fullImageUrl;
    }

    public String getFullImageUrl(){
        return mFullImageUrl;
    }

    public void setSequence(String sequence){
        this.mSequence = sequence;
    }

    public String getSequence(){
        return mSequence;
    }

    public void setCaption(String caption){
        this.mCaption = caption;
    }

    public String getCaption(){
        return mCaption;
    }

    /**
     * Joins all six fields into one line. Unset fields print as the text null.
     */
    @Override
    public String toString(){
        return
                "imageUrl = " + mImageUrl +
                        ", iD = " + mID +
                        ", campaignID = " + mCampaignID +
                        ", fullImageUrl = " + mFullImageUrl +
                        ", sequence = " + mSequence +
                        ", caption = " + mCaption;
    }
}
