package com.pelleren.libs.utils;

/**
 * Campaign types as the backend numbers them in a campaign's or purchase's Type field.
 */
public enum EnumCampaignType {
    Draw(0),
    Free(1),
    Get(2),
    Buy(3),
    Survey(5),
    SurveyInstall(6),
    Booking(7),
    Interface(8);

    public final int rawValue;

    EnumCampaignType(int rawValue) {
        this.rawValue = rawValue;
    }
}
