/*
 * Groups Style entries under a master campaign id with a hasStyle flag. Gson fills it from the
 * keys styles, masterCampaignId and hasStyle, and SubCampaignStyle$$Parcelable parcels it through
 * its accessors.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class SubCampaignStyle {

    private static final String FIELD_MASTER_CAMPAIGN_ID = "masterCampaignId";
    private static final String FIELD_HAS_STYLE = "hasStyle";
    private static final String FIELD_STYLES = "styles";

    @SerializedName(FIELD_STYLES)
    private List<Style> mStyles;

    @SerializedName(FIELD_MASTER_CAMPAIGN_ID)
    private String mMasterCampaignId;

    /**
     * This is a primitive, so JSON without hasStyle leaves it false rather than null.
     */
    @SerializedName(FIELD_HAS_STYLE)
    private boolean mHasStyle;

    /**
     * The list is stored by reference and may be null. The hasStyle flag is not updated from it,
     * so the two can disagree.
     */
    public void setStyles(List<Style> styles) {
        this.mStyles = styles;
    }

    public List<Style> getStyles() {
        return mStyles;
    }

    public void setMasterCampaignId(String masterCampaignId) {
        this.mMasterCampaignId = masterCampaignId;
    }

    public String getMasterCampaignId() {
        return mMasterCampaignId;
    }

    public void setHasStyle(boolean hasStyle) {
        this.mHasStyle = hasStyle;
    }

    public boolean isHasStyle() {
        return mHasStyle;
    }

    @Override
    public String toString() {
        return
                "styles = " + mStyles +
                        ", masterCampaignId = " + mMasterCampaignId +
                        ", hasStyle = " + mHasStyle;
    }
}
