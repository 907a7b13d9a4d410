/*
 * Holds one badge as read from JSON by parseList: name, points, level, activity flags, date
 * values, auto-redeem settings, dependency settings and a list of missions, each with a current
 * and a value. Parceler's BEAN mode carries it through Android Parcels by way of its getter and
 * setter pairs, which BadgeModel$$Parcelable and BadgeModel$MissionsEntity$$Parcelable write and
 * read in a fixed order. Apart from field access there is no logic, and parseList is the only
 * method that does real work.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * BEAN mode means Parceler uses getters and setters, not fields, so renaming either half of a pair
 * changes what gets parcelled.
 */
@Parcel(Parcel.Serialization.BEAN)
public class BadgeModel {
    /**
     * Field names keep their capitals because Gson in parseList matches JSON keys to field names
     * exactly as spelled. A key "Points" fills Points, while "points" would be ignored.
     */
    private String Name;
    private int Points;
    private int Level;
    private String Description;
    private boolean Active;
    private boolean IsSpecific;
    private String AppId;
    private String AgencyId;
    private String Grouping;
    /**
     * StartDate and EndDate are longs while Timestamp and ObtainOn are ints, so values beyond the
     * int range only fit the first two.
     */
    private long StartDate;
    private long EndDate;
    private int Timestamp;
    private String RowKey;
    private String PartitionKey;
    private String FBDescription;
    private String Period;
    private double Percentage;
    /**
     * IsObtain is not among the values BadgeModel$$Parcelable writes, so a badge rebuilt from a
     * Parcel has it false whatever it was before.
     */
    private boolean IsObtain;
    private int ObtainOn;
    private int MaxLevels;
    private boolean AutoRedeemContinueEveryLevel;
    private String AutoRedeemCampaignId;
    private String AutoRedeemBadgeLevel;
    private boolean IsSkipNoti;
    private String DependencyBadge;
    private String DependencyBadgeType;
    private String ETag;
    /**
     * Stays null when the JSON has no Missions key; the parcel code encodes that null as size -1
     * and restores it as null.
     */
    private ArrayList<MissionsEntity> Missions;

    public void setIsObtain(boolean isObtain) {
        IsObtain = isObtain;
    }

    public void setFBDescription(String FBDescription) {
        this.FBDescription = FBDescription;
    }

    public void setETag(String ETag) {
        this.ETag = ETag;
    }

    public void setName(String Name) {
        this.Name = Name;
    }


    public void setPoints(int Points) {
        this.Points = Points;
    }


    public void setDescription(String Description) {
        this.Description = Description;
    }


    public void setAppId(String AppId) {
        this.AppId = AppId;
    }


    public void setStartDate(long StartDate) {
        this.StartDate = StartDate;
    }


    public void setActive(boolean active) {
        Active = active;
    }

    public void setTimestamp(int Timestamp) {
        this.Timestamp = Timestamp;
    }


    public void setPartitionKey(String partitionKey) {
        PartitionKey = partitionKey;
    }

    public void setIsSpecific(boolean isSpecific) {
        IsSpecific = isSpecific;
    }

    public void setAgencyId(String AgencyId) {
        this.AgencyId = AgencyId;
    }


    public void setRowKey(String rowKey) {
        RowKey = rowKey;
    }

    public void setGrouping(String Grouping) {
        this.Grouping = Grouping;
    }

    public void setEndDate(long EndDate) {
        this.EndDate = EndDate;
    }


    public void setLevel(int Level) {
        this.Level = Level;
    }

    public void setMissions(ArrayList<MissionsEntity> Missions) {
        this.Missions = Missions;
    }

    public void setPeriod(String period) {
        Period = period;
    }

    public void setDependencyBadge(String dependencyBadge) {
        DependencyBadge = dependencyBadge;
    }

    public void setIsSkipNoti(boolean isSkipNoti) {
        IsSkipNoti = isSkipNoti;
    }

    public void setAutoRedeemContinueEveryLevel(boolean autoRedeemContinueEveryLevel) {
        AutoRedeemContinueEveryLevel = autoRedeemContinueEveryLevel;
    }

    public void setObtainOn(int obtainOn) {
        ObtainOn = obtainOn;
    }

    public void setPercentage(double percentage) {
        Percentage = percentage;
    }

    public void setAutoRedeemCampaignId(String autoRedeemCampaignId) {
        AutoRedeemCampaignId = autoRedeemCampaignId;
    }

    public void setAutoRedeemBadgeLevel(String autoRedeemBadgeLevel) {
        AutoRedeemBadgeLevel = autoRedeemBadgeLevel;
    }

    public void setDependencyBadgeType(String dependencyBadgeType) {
        DependencyBadgeType = dependencyBadgeType;
    }


    public void setMaxLevels(int maxLevels) {
        MaxLevels = maxLevels;
    }

    public boolean isObtain() {
        return IsObtain;
    }

    public String getETag() {
        return ETag;
    }

    public String getName() {
        return Name;
    }

    public int getPoints() {
        return Points;
    }

    public int getLevel() {
        return Level;
    }

    public String getDescription() {
        return Description;
    }

    public boolean isActive() {
        return Active;
    }

    /**
     * The doubled Is keeps this getter paired with setIsSpecific under one bean property, and
     * BadgeModel$$Parcelable calls it by this name.
     */
    public boolean isIsSpecific() {
        return IsSpecific;
    }

    public String getPartitionKey() {
        return PartitionKey;
    }


    public String getAppId() {
        return AppId;
    }

    public String getAgencyId() {
        return AgencyId;
    }

    public String getGrouping() {

        return Grouping;
    }

    public long getStartDate() {
        return StartDate;
    }

    public long getEndDate() {
        return EndDate;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes missions changes this
     * badge.
     */
    public ArrayList<MissionsEntity> getMissions() {
        return Missions;
    }

    public String getRowKey() {
        return RowKey;
    }


    public String getFBDescription() {
        return FBDescription;
    }

    public String getPeriod() {
        return Period;
    }

    public boolean isAutoRedeemContinueEveryLevel() {
        return AutoRedeemContinueEveryLevel;
    }

    public boolean isIsSkipNoti() {
        return IsSkipNoti;
    }

    public int getObtainOn() {
        return ObtainOn;
    }

    public String getAutoRedeemBadgeLevel() {
        return AutoRedeemBadgeLevel;
    }

    public double getPercentage() {
        return Percentage;
    }

    public String getDependencyBadge() {

        return DependencyBadge;
    }

    public String getAutoRedeemCampaignId() {
        return AutoRedeemCampaignId;
    }

    public int getMaxLevels() {
        return MaxLevels;
    }

    public String getDependencyBadgeType() {
        return DependencyBadgeType;
    }

    /**
     * Parcelled by BadgeModel$MissionsEntity$$Parcelable through its Current, Name, TracePlanId
     * and Value pairs.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class MissionsEntity {
        private String Name;
        private int Value;
        private String TracePlanId;
        /**
         * IsCompleted is not written by BadgeModel$MissionsEntity$$Parcelable, so it reads false
         * on a mission rebuilt from a Parcel.
         */
        private boolean IsCompleted;

        public void setName(String Name) {
            this.Name = Name;
        }


        public void setValue(int Value) {
            this.Value = Value;
        }

        public void setTracePlanId(String TracePlanId) {
            this.TracePlanId = TracePlanId;
        }

        public void setIsCompleted(boolean IsCompleted) {
            this.IsCompleted = IsCompleted;
        }

        public String getName() {
            return Name;
        }

        public int getValue() {
            return Value;
        }

        public String getTracePlanId() {
            return TracePlanId;
        }

        public boolean isCompleted() {
            return IsCompleted;
        }

        /**
         * Declared after the methods, but parsed and parcelled like the other fields.
         */
        private int Current;

        public void setCurrent(int Current) {
            this.Current = Current;
        }

        public int getCurrent() {
            return Current;
        }
    }

    /** The library's badge list parser. */
    public static java.util.ArrayList<BadgeModel> parseList(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList<BadgeModel> element type, which
        // Gson needs to build BadgeModel objects rather than generic maps. A new Gson instance is
        // made on every call.
        return new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<java.util.ArrayList<BadgeModel>>() {}.getType());
    }
}
