/*
 * Maps one JSON object into Java objects: parseItem hands the text to Gson, which fills cart_count
 * and campaign on the outer object and every CampaignEntity field by reflection. Each JSON key is
 * matched to a field name exactly as written, including case. Callers then read the data through
 * the plain getters, and the setters only change values already parsed. A key absent from the JSON
 * leaves its field at the Java default, so 0, false or null cannot be told apart from a value
 * actually sent as such.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.list;

/**
 * There is no explicit constructor, so Gson builds this object through the implicit no-argument
 * one and then sets the fields directly, without calling the setters.
 */
public class AddCartModel {

    /**
     * Stays null when the JSON has no campaign key or sends null, so callers of getCampaign must
     * handle null.
     */
    private CampaignEntity campaign;
    /**
     * The snake_case name is what ties this field to the cart_count key, since no annotation
     * renames it; renaming the field would silently leave it at 0.
     */
    private int cart_count;

    public CampaignEntity getCampaign() {
        return campaign;
    }

    public void setCampaign(CampaignEntity campaign) {
        this.campaign = campaign;
    }

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    /**
     * Declared static so Gson can create it on its own, with no enclosing AddCartModel instance.
     * The capitalised field names are the JSON keys it expects, such as CampaignId or
     * IsSubCampaign.
     */
    public static class CampaignEntity {

        private int CampaignId;
        private int Quantity;
        private int PricePerUnit;
        private int PointPerUnit;
        private int Discount;
        private int ItemCountSold;
        private int RedeemMostPerPerson;
        private int StatusID;
        private int CategoryID;
        private int Type;
        /**
         * StartDate, ExpireDate and Timestamp are ints like most fields here. A JSON number that
         * is not a whole int, such as 1.5 or 3000000000, makes Gson throw JsonSyntaxException for
         * the whole parse instead of storing a cut-down value.
         */
        private int StartDate;
        private int ExpireDate;
        private String Location;
        /**
         * StyleJson, DeliveryJson and HashTagJson hold raw text. Gson fills them only when the
         * JSON gives a string, a number or a boolean in that slot, and an object or array there
         * makes the whole parse fail.
         */
        private String StyleJson;
        private String DeliveryJson;
        private int ShippingPayment;
        private int ShippingBy;
        private String MasterCampaignId;
        private String Name;
        private String NameEng;
        private String FullImageUrl;
        private int LocationAgencyId;
        private boolean IsSplitPointSystem;
        private String HashTagJson;
        private int QueueCount;
        private int AgencyId;
        /**
         * The only long field, so it accepts numbers past the int limit that the int fields
         * reject.
         */
        private long Visibility;
        private boolean IsSubCampaign;
        private String CrossAppCampaignId;
        private boolean HasCrossApp;
        private int OtherPointPerUnit;
        private String PointType;
        private String Website;
        private String UserVisibility;
        private String PartitionKey;
        private String RowKey;
        private int Timestamp;

        /**
         * Gson does not call these setters when parsing, because it writes the fields directly.
         * They only matter to code that builds or edits a CampaignEntity by hand after parsing.
         */
        public void setCampaignId(int CampaignId) {
            this.CampaignId = CampaignId;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public void setPricePerUnit(int PricePerUnit) {
            this.PricePerUnit = PricePerUnit;
        }

        public void setPointPerUnit(int PointPerUnit) {
            this.PointPerUnit = PointPerUnit;
        }

        public void setDiscount(int Discount) {
            this.Discount = Discount;
        }

        public void setItemCountSold(int ItemCountSold) {
            this.ItemCountSold = ItemCountSold;
        }

        public void setRedeemMostPerPerson(int RedeemMostPerPerson) {
            this.RedeemMostPerPerson = RedeemMostPerPerson;
        }

        public void setStatusID(int StatusID) {
            this.StatusID = StatusID;
        }

        public void setCategoryID(int CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setStartDate(int StartDate) {
            this.StartDate = StartDate;
        }

        public void setExpireDate(int ExpireDate) {
            this.ExpireDate = ExpireDate;
        }

        public void setLocation(String Location) {
            this.Location = Location;
        }

        public void setStyleJson(String StyleJson) {
            this.StyleJson = StyleJson;
        }

        public void setDeliveryJson(String DeliveryJson) {
            this.DeliveryJson = DeliveryJson;
        }

        public void setShippingPayment(int ShippingPayment) {
            this.ShippingPayment = ShippingPayment;
        }

        public void setShippingBy(int ShippingBy) {
            this.ShippingBy = ShippingBy;
        }

        public void setMasterCampaignId(String MasterCampaignId) {
            this.MasterCampaignId = MasterCampaignId;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNameEng(String NameEng) {
            this.NameEng = NameEng;
        }

        public void setFullImageUrl(String FullImageUrl) {
            this.FullImageUrl = FullImageUrl;
        }

        public void setLocationAgencyId(int LocationAgencyId) {
            this.LocationAgencyId = LocationAgencyId;
        }

        public void setIsSplitPointSystem(boolean IsSplitPointSystem) {
            this.IsSplitPointSystem = IsSplitPointSystem;
        }

        public void setHashTagJson(String HashTagJson) {
            this.HashTagJson = HashTagJson;
        }

        public void setQueueCount(int QueueCount) {
            this.QueueCount = QueueCount;
        }

        public void setAgencyId(int AgencyId) {
            this.AgencyId = AgencyId;
        }

        public void setVisibility(long Visibility) {
            this.Visibility = Visibility;
        }

        public void setIsSubCampaign(boolean IsSubCampaign) {
            this.IsSubCampaign = IsSubCampaign;
        }

        public void setCrossAppCampaignId(String CrossAppCampaignId) {
            this.CrossAppCampaignId = CrossAppCampaignId;
        }

        public void setHasCrossApp(boolean HasCrossApp) {
            this.HasCrossApp = HasCrossApp;
        }

        public void setOtherPointPerUnit(int OtherPointPerUnit) {
            this.OtherPointPerUnit = OtherPointPerUnit;
        }

        public void setPointType(String PointType) {
            this.PointType = PointType;
        }

        public void setWebsite(String Website) {
            this.Website = Website;
        }

        public void setUserVisibility(String UserVisibility) {
            this.UserVisibility = UserVisibility;
        }

        public void setPartitionKey(String PartitionKey) {
            this.PartitionKey = PartitionKey;
        }

        public void setRowKey(String RowKey) {
            this.RowKey = RowKey;
        }

        public void setTimestamp(int Timestamp) {
            this.Timestamp = Timestamp;
        }

        /**
         * Getters return the stored value as is, with no fallback, so an absent String key comes
         * back as null and an absent number as 0.
         */
        public int getCampaignId() {
            return CampaignId;
        }

        public int getQuantity() {
            return Quantity;
        }

        public int getPricePerUnit() {
            return PricePerUnit;
        }

        public int getPointPerUnit() {
            return PointPerUnit;
        }

        public int getDiscount() {
            return Discount;
        }

        public int getItemCountSold() {
            return ItemCountSold;
        }

        public int getRedeemMostPerPerson() {
            return RedeemMostPerPerson;
        }

        public int getStatusID() {
            return StatusID;
        }

        public int getCategoryID() {
            return CategoryID;
        }

        public int getType() {
            return Type;
        }

        public int getStartDate() {
            return StartDate;
        }

        public int getExpireDate() {
            return ExpireDate;
        }

        public String getLocation() {
            return Location;
        }

        public String getStyleJson() {
            return StyleJson;
        }

        public String getDeliveryJson() {
            return DeliveryJson;
        }

        public int getShippingPayment() {
            return ShippingPayment;
        }

        public int getShippingBy() {
            return ShippingBy;
        }

        public String getMasterCampaignId() {
            return MasterCampaignId;
        }

        public String getName() {
            return Name;
        }

        public String getNameEng() {
            return NameEng;
        }

        public String getFullImageUrl() {
            return FullImageUrl;
        }

        public int getLocationAgencyId() {
            return LocationAgencyId;
        }

        /**
         * The boolean getters keep the get prefix in front of the Is in the field name, so callers
         * write getIsSplitPointSystem rather than isSplitPointSystem.
         */
        public boolean getIsSplitPointSystem() {
            return IsSplitPointSystem;
        }

        public String getHashTagJson() {
            return HashTagJson;
        }

        public int getQueueCount() {
            return QueueCount;
        }

        public int getAgencyId() {
            return AgencyId;
        }

        public long getVisibility() {
            return Visibility;
        }

        public boolean getIsSubCampaign() {
            return IsSubCampaign;
        }

        public String getCrossAppCampaignId() {
            return CrossAppCampaignId;
        }

        public boolean getHasCrossApp() {
            return HasCrossApp;
        }

        public int getOtherPointPerUnit() {
            return OtherPointPerUnit;
        }

        public String getPointType() {
            return PointType;
        }

        public String getWebsite() {
            return Website;
        }

        public String getUserVisibility() {
            return UserVisibility;
        }

        public String getPartitionKey() {
            return PartitionKey;
        }

        public String getRowKey() {
            return RowKey;
        }

        public int getTimestamp() {
            return Timestamp;
        }
    }

    /** The library's cart count parser. */
    public static AddCartModel parseItem(String json) {
        // Creates a new Gson with default settings on each call. A null or empty input returns
        // null rather than throwing, malformed JSON throws JsonSyntaxException, and keys that
        // match no field are skipped.
        return new com.google.gson.Gson().fromJson(json, AddCartModel.class);
    }
}
