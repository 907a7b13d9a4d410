/*
 * Models one toolbar notification and the object it refers to, shaped for Gson parsing and for
 * Parceler transfer. parseNotifications turns a JSON array into a list of these, matching JSON
 * keys to field names, so the fields carry the keys' capitalization, such as ObjectType and
 * RowKey. The BEAN serialization setting tells Parceler to go through getters and setters. The
 * companion $$Parcelable classes do exactly that, writing the top-level properties and then the
 * ObjectEntity. ObjectEntity mixes public fields with private ones behind accessors, and several
 * of its fields differ only by letter case.
 */
package com.evrelio.of.deb.whatsalethailand.model.notification;

import org.parceler.Parcel;

/**
 * BEAN mode relies on the implicit public no-argument constructor and on a getter and setter for
 * each carried property.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ToolbarNotificationModel {

    /**
     * Field names match JSON keys exactly, capital letter included, because Gson maps by field
     * name when no SerializedName is given; renaming a field means it is no longer filled from
     * JSON.
     */
    private String ObjectType;
    private String RowKey;
    /**
     * CreateTime and Timestamp are ints, so a JSON number outside int range makes Gson fail while
     * parsing.
     */
    private int CreateTime;
    private String PartitionKey;
    /**
     * Holds the nested entity; it stays null when the JSON omits this key or gives null for it.
     */
    private ObjectEntity Object;
    /**
     * Gson fills this from a JSON boolean; a missing key leaves it false.
     */
    private boolean IsRead;
    private int Timestamp;
    private int ObjectCategoryId;

    public void setObjectType(String ObjectType) {
        this.ObjectType = ObjectType;
    }

    public void setRowKey(String RowKey) {
        this.RowKey = RowKey;
    }

    public void setCreateTime(int CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setPartitionKey(String PartitionKey) {
        this.PartitionKey = PartitionKey;
    }

    public void setObject(ObjectEntity Object) {
        this.Object = Object;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }

    public void setTimestamp(int Timestamp) {
        this.Timestamp = Timestamp;
    }

    public void setObjectCategoryId(int ObjectCategoryId) {
        this.ObjectCategoryId = ObjectCategoryId;
    }

    public String getObjectType() {
        return ObjectType;
    }

    public String getRowKey() {
        return RowKey;
    }

    public int getCreateTime() {
        return CreateTime;
    }

    public String getPartitionKey() {
        return PartitionKey;
    }

    public ObjectEntity getObject() {
        return Object;
    }

    /**
     * The doubled "Is" comes from adding the getter prefix to the field name IsRead; the parcel
     * wrapper calls it under this name.
     */
    public boolean isIsRead() {
        return IsRead;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public int getObjectCategoryId() {
        return ObjectCategoryId;
    }

    /**
     * Because it is static, it needs no enclosing ToolbarNotificationModel, which lets the parcel
     * reader construct it with new ToolbarNotificationModel.ObjectEntity().
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class ObjectEntity {

        /**
         * These accessors come before the field they use, which Java allows because methods can
         * refer to fields declared anywhere in the class.
         */
        public long getAgencyId() {
            return AgencyId;
        }

        public void setAgencyId(long agencyId) {
            AgencyId = agencyId;
        }

        public String Buzz;
        public String AgencyAddress;
        public String AgencyCity;
        public String AgencyCountry;
        /**
         * AgencyId is a long while LocationAgencyId is an int; the parcel code uses writeLong and
         * writeInt to match.
         */
        public long AgencyId;
        public String AgencyLogo;
        public String AgencyName;
        public String AgencyTel;
        public String AgencyZipCode;
        public String BuzzKey;
        public String Delivered;
        public String PartitionKey;

        /**
         * name, message and id sit beside Name, Message and ID. Gson treats each spelling as a
         * separate JSON key, so which field gets a value depends on the casing the JSON uses.
         */
        public String name;
        public String message;
        public int level;
        public int points;
        public boolean unlocked_by_others;
        public String Type;
        public String Qty;
        public String Rating;
        public String url;
        public String Discount;
        public String UserId;
        public String ID;
        public String Name;
        public String IsConditionPass;
        public String PointPerUnit;
        public String PricePerUnit;
        public String DayRemain;
        public String TracesJson;
        public String Message;
        public String Website;
        public String RedeemMostPerPerson;

        public String id;

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int categoryId) {
            CategoryId = categoryId;
        }

        /**
         * CategoryId and the private fields below can be reached from outside only through their
         * accessors, while Gson still sets them directly by reflection.
         */
        private int CategoryId;

        private boolean SendPullNotifications;

        public boolean isSendPullNotifications() {
            return SendPullNotifications;
        }

        public void setSendPullNotifications(boolean sendPullNotifications) {
            SendPullNotifications = sendPullNotifications;
        }

        private String IsCheckUserCampaignPermission;

        public String getIsCheckUserCampaignPermission() {
            return IsCheckUserCampaignPermission;
        }

        public void setIsCheckUserCampaignPermission(String isCheckUserCampaignPermission) {
            IsCheckUserCampaignPermission = isCheckUserCampaignPermission;
        }

        /**
         * ExpireDate is a long while StartDate and ModifyDate are ints; the types here and the
         * Parcel read and write calls must stay in step.
         */
        private long ExpireDate;

        public long getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(long expireDate) {
            ExpireDate = expireDate;
        }

        /**
         * IsSponsor has accessors, but the parcel wrappers neither write nor read it, so its value
         * comes only from JSON or from setIsSponsor.
         */
        private boolean IsSponsor;

        public boolean isSponsor() {
            return IsSponsor;
        }

        public void setIsSponsor(boolean isSponsor) {
            IsSponsor = isSponsor;
        }

        private String AgencyNotiPerDay;

        public String getAgencyNotiPerDay() {
            return AgencyNotiPerDay;
        }

        public void setAgencyNotiPerDay(String agencyNotiPerDay) {
            AgencyNotiPerDay = agencyNotiPerDay;
        }

        private int StartDate;

        public int getStartDate() {
            return StartDate;
        }

        public void setStartDate(int startDate) {
            StartDate = startDate;
        }

        private String FullImageUrl;

        public String getFullImageUrl() {
            return FullImageUrl;
        }

        public void setFullImageUrl(String fullImageUrl) {
            FullImageUrl = fullImageUrl;
        }

        private int ModifyDate;

        public int getModifyDate() {
            return ModifyDate;
        }

        public void setModifyDate(int modifyDate) {
            ModifyDate = modifyDate;
        }

        /**
         * Visibility is a long and travels through writeLong and readLong.
         */
        private long Visibility;

        public long getVisibility() {
            return Visibility;
        }

        public void setVisibility(long visibility) {
            Visibility = visibility;
        }

        private String MasterCampaignId;

        public String getMasterCampaignId() {
            return MasterCampaignId;
        }

        public void setMasterCampaignId(String masterCampaignId) {
            MasterCampaignId = masterCampaignId;
        }

        private String ParentCategoryID;

        public String getParentCategoryID() {
            return ParentCategoryID;
        }

        public void setParentCategoryID(String parentCategoryID) {
            ParentCategoryID = parentCategoryID;
        }

        private int LocationAgencyId;

        public int getLocationAgencyId() {
            return LocationAgencyId;
        }

        public void setLocationAgencyId(int locationAgencyId) {
            LocationAgencyId = locationAgencyId;
        }

        private boolean SendNotifications;

        public boolean isSendNotifications() {
            return SendNotifications;
        }

        public void setSendNotifications(boolean sendNotifications) {
            SendNotifications = sendNotifications;
        }

        private String CommentBuzzKey;

        public String getCommentBuzzKey() {
            return CommentBuzzKey;
        }

        public void setCommentBuzzKey(String commentBuzzKey) {
            CommentBuzzKey = commentBuzzKey;
        }

        /**
         * getName and get_name return different fields, Name and name. The underscore keeps their
         * bean names apart, and both pairs are parceled.
         */
        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String get_name() {
            return name;
        }

        public void set_name(String name) {
            this.name = name;
        }

        public String getAgencyName() {
            return AgencyName;
        }

        public void setAgencyName(String agencyName) {
            AgencyName = agencyName;
        }

        public String getAgencyAddress() {
            return AgencyAddress;
        }

        public void setAgencyAddress(String agencyAddress) {
            AgencyAddress = agencyAddress;
        }

        public String getAgencyCity() {
            return AgencyCity;
        }

        public void setAgencyCity(String agencyCity) {
            AgencyCity = agencyCity;
        }

        public String getAgencyCountry() {
            return AgencyCountry;
        }

        public void setAgencyCountry(String agencyCountry) {
            AgencyCountry = agencyCountry;
        }

        public String getAgencyZipCode() {
            return AgencyZipCode;
        }

        public void setAgencyZipCode(String agencyZipCode) {
            AgencyZipCode = agencyZipCode;
        }

        public String getAgencyTel() {
            return AgencyTel;
        }

        public void setAgencyTel(String agencyTel) {
            AgencyTel = agencyTel;
        }

        public String getPricePerUnit() {
            return PricePerUnit;
        }

        public void setPricePerUnit(String pricePerUnit) {
            PricePerUnit = pricePerUnit;
        }

        public String getPointPerUnit() {
            return PointPerUnit;
        }

        public void setPointPerUnit(String pointPerUnit) {
            PointPerUnit = pointPerUnit;
        }

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String discount) {
            Discount = discount;
        }

        public String getQty() {
            return Qty;
        }

        public void setQty(String qty) {
            Qty = qty;
        }

        public String getBuzz() {
            return Buzz;
        }

        public void setBuzz(String buzz) {
            Buzz = buzz;
        }

        public String getDayRemain() {
            return DayRemain;
        }

        public void setDayRemain(String dayRemain) {
            DayRemain = dayRemain;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getWebsite() {
            return Website;
        }

        public void setWebsite(String website) {
            Website = website;
        }

        public String getDelivered() {
            return Delivered;
        }

        public void setDelivered(String delivered) {
            Delivered = delivered;
        }

        public String getRedeemMostPerPerson() {
            return RedeemMostPerPerson;
        }

        public void setRedeemMostPerPerson(String redeemMostPerPerson) {
            RedeemMostPerPerson = redeemMostPerPerson;
        }

        public String getTracesJson() {
            return TracesJson;
        }

        public void setTracesJson(String tracesJson) {
            TracesJson = tracesJson;
        }

        public String getRating() {
            return Rating;
        }

        public void setRating(String rating) {
            Rating = rating;
        }

        public String getIsConditionPass() {
            return IsConditionPass;
        }

        public void setIsConditionPass(String isConditionPass) {
            IsConditionPass = isConditionPass;
        }

        public String getAgencyLogo() {
            return AgencyLogo;
        }

        public void setAgencyLogo(String agencyLogo) {
            AgencyLogo = agencyLogo;
        }



        public String getPartitionKey() {
            return PartitionKey;
        }

        public void setPartitionKey(String partitionKey) {
            PartitionKey = partitionKey;
        }

        public String getBuzzKey() {
            return BuzzKey;
        }

        public void setBuzzKey(String buzzKey) {
            BuzzKey = buzzKey;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        /**
         * get_message and getMessage read message and Message. Neither has a setter and the parcel
         * wrappers carry neither, so each keeps only what Gson or a direct field assignment puts
         * there.
         */
        public String get_message() {
            return message;
        }

        public String getMessage() {
            return Message;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        /**
         * The underscored getter and setter keep the bean name the same as the field
         * unlocked_by_others, and the parcel code calls them by that name.
         */
        public boolean isUnlocked_by_others() {
            return unlocked_by_others;
        }

        public void setUnlocked_by_others(boolean unlocked_by_others) {
            this.unlocked_by_others = unlocked_by_others;
        }


        /**
         * getID and getid return two separate values, ID and id, and both are written to and read
         * from the parcel.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getid() {
            return id;
        }

        public void setid(String id) {
            this.id = id;
        }

    }

    /** The library's notification list parser. */
    public static java.util.ArrayList<ToolbarNotificationModel> parseNotifications(String json) {
        // The TypeToken subclass carries the generic ArrayList<ToolbarNotificationModel> type, so
        // Gson builds model objects and fills each Object key with an ObjectEntity. A malformed
        // body, or one whose values don't match the field types, makes Gson throw
        // JsonSyntaxException.
        return new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<java.util.ArrayList<ToolbarNotificationModel>>() {}.getType());
    }
}
