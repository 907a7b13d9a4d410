/*
 * Holds a points string and a time string. Gson fills them from the JSON keys "points" and "time"
 * through the fields, while Parceler's BEAN mode copies them through the setPoString/getPoString
 * and setTime/getTime pairs.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class UpdatedPoint {
    private static final String FIELD_TIME ="time";
    private static final String FIELD_POINTS ="points";
    @SerializedName(FIELD_POINTS)
    private String mPoints;
    @SerializedName(FIELD_TIME)
    private String mTime;
    public void setPoString(String points) {
        mPoints = points;
    }

    public String getPoString() {
        return mPoints;
    }

    public void setTime(String mTime) {
        this.mTime = mTime;
    }

    public String getTime() {
        return mTime;
    }
    @Override
    public String toString() {
        return "poString = "+mPoints+", time = "+mTime;
    }
}
