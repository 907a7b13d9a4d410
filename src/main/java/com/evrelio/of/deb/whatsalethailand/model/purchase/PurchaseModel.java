/*
 * Represents one purchased or redeemed item: its identity and pricing, voucher and redeem data,
 * app-install and verification steps, shipping and delivery state, winner flags and point/baht
 * conversion values. parseItems turns a JSON array into a list of these, and code then reads the
 * fields through the getters; the setters let callers build or adjust an item by hand. No method
 * checks or links fields to one another, so pairs such as IsUsed and UsedDate, or IsShipped and
 * ShippedStatus, can disagree. getPointType is the only getter that changes a value, by filling in
 * a default.
 */
package com.evrelio.of.deb.whatsalethailand.model.purchase;

public class PurchaseModel {
    /**
     * Primitive numeric fields read as 0 and booleans as false when the JSON lacks the key, so an
     * ID of 0 cannot be told apart from a missing one.
     */
    private int ID;
    private int Type;
    private String Name;
    /**
     * PricePerUnit is a float, Discount a double and OriginalPrice an int, so arithmetic mixing
     * them follows Java widening: an int with a float gives a float, and anything with Discount
     * gives a double, which may round.
     */
    private float PricePerUnit;
    private int CategoryID;
    private String Serial;
    private String FullImageUrl;
    private String Barcode;
    private double Discount;
    private int ItemNumber;

    private String StyleSize;
    private String StyleType;
    private String Condition;
    private String PrivilegeMessage;

    private String RedeemKey;
    /**
     * Time-like values use three types: RedeemDate, ModifyDate and CurrentDate are int,
     * VoucherExpireDate and ExpireIn are long, and the other dates are String. Nothing here
     * converts between them, so compare each only with a value of its own kind.
     */
    private int RedeemDate;
    /**
     * The install fields hold a package name, a URL and an iOS scheme as strings; IsInstalledApp
     * and InstalledAppDate are set on their own and are not kept in step with them.
     */
    private String InstallPackageName;
    private String InstallAppUrl;
    private String InstallAppIosSchema;
    private String InstalledAppDate;
    private String InstallingMessage;
    private long VoucherExpireDate;
    private String ShippedStatus;
    private boolean IsShipped;
    private int AgencyID;
    private String AgencyName;
    private long ExpireIn;
    /**
     * May be absent in the JSON. getPointType then supplies a default, but the field itself stays
     * null.
     */
    private String PointType;
    private String ParcelNo;
    private String ShippingDate;
    private boolean IsNotAutoUse;
    private int PointPerUnit;
    private boolean IsInstalledApp;
    private boolean IsUsed;
    private String UsedDate;
    /**
     * Stored only as a count; nothing in this class combines it with UsedDate to work out an end
     * time.
     */
    private int MinutesValidAfterUsed;
    /**
     * IsWinner and HasWinner are separate flags with separate getters (isWinner, isHasWinner); no
     * method derives one from the other.
     */
    private boolean IsWinner;
    private String WinningDate;
    private boolean IsCampaignTopup;
    private int ModifyDate;
    private int CurrentDate;
    private int OtherPointPerUnit;
    private int OriginalPrice;
    private boolean HasWinner;
    private boolean IsSpecificPrintVoucher;
    private String VerifyTypeIos;
    private String VerifyTypeAndroid;
    private String ParentCategoryID;
    private String InterfaceDisplay;
    private boolean Delivered;
    private String AdsMessage;
    /**
     * These five fields are declared Object, so Gson stores whatever JSON shape arrives (a number
     * as a Double, text as a String, an object as a map). Callers must check the type before
     * casting.
     */
    private Object ConvertPrice;
    private Object ConvertPoint;
    private Object PointsToBahtRate;
    private Object BahtToPointsRate;
    private Object ArrangedDate;
    private String PrivilegeMessageFormat;
    private boolean IsConditionPass;
    private String VerifyingMessage;

    public void setUsedDate(String UsedDate) {
        this.UsedDate = UsedDate;
    }

    public void setOriginalPrice(int OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public void setInstallingMessage(String InstallingMessage) {
        this.InstallingMessage = InstallingMessage;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setParcelNo(String ParcelNo) {
        this.ParcelNo = ParcelNo;
    }

    /**
     * Being long, this and ExpireIn can hold values beyond the int range that the int date fields
     * cannot.
     */
    public void setVoucherExpireDate(long VoucherExpireDate) {
        this.VoucherExpireDate = VoucherExpireDate;
    }

    public void setIsCampaignTopup(boolean IsCampaignTopup) {
        this.IsCampaignTopup = IsCampaignTopup;
    }

    public void setShippingDate(String ShippingDate) {
        this.ShippingDate = ShippingDate;
    }

    public void setMinutesValidAfterUsed(int MinutesValidAfterUsed) {
        this.MinutesValidAfterUsed = MinutesValidAfterUsed;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setCurrentDate(int CurrentDate) {
        this.CurrentDate = CurrentDate;
    }

    public void setCategoryID(int CategoryID) {
        this.CategoryID = CategoryID;
    }

    public void setVerifyTypeAndroid(String VerifyTypeAndroid) {
        this.VerifyTypeAndroid = VerifyTypeAndroid;
    }

    public void setInterfaceDisplay(String InterfaceDisplay) {
        this.InterfaceDisplay = InterfaceDisplay;
    }

    public void setIsUsed(boolean IsUsed) {
        this.IsUsed = IsUsed;
    }

    public void setInstallPackageName(String InstallPackageName) {
        this.InstallPackageName = InstallPackageName;
    }

    public void setVerifyingMessage(String VerifyingMessage) {
        this.VerifyingMessage = VerifyingMessage;
    }

    public void setIsInstalledApp(boolean IsInstalledApp) {
        this.IsInstalledApp = IsInstalledApp;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public void setHasWinner(boolean HasWinner) {
        this.HasWinner = HasWinner;
    }

    public void setIsSpecificPrintVoucher(boolean IsSpecificPrintVoucher) {
        this.IsSpecificPrintVoucher = IsSpecificPrintVoucher;
    }

    public void setVerifyTypeIos(String VerifyTypeIos) {
        this.VerifyTypeIos = VerifyTypeIos;
    }

    public void setIsWinner(boolean IsWinner) {
        this.IsWinner = IsWinner;
    }

    public void setIsConditionPass(boolean IsConditionPass) {
        this.IsConditionPass = IsConditionPass;
    }

    public void setStyleSize(String StyleSize) {
        this.StyleSize = StyleSize;
    }

    public void setParentCategoryID(String ParentCategoryID) {
        this.ParentCategoryID = ParentCategoryID;
    }

    public void setRedeemDate(int RedeemDate) {
        this.RedeemDate = RedeemDate;
    }

    public void setInstallAppIosSchema(String InstallAppIosSchema) {
        this.InstallAppIosSchema = InstallAppIosSchema;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }

    public void setIsNotAutoUse(boolean IsNotAutoUse) {
        this.IsNotAutoUse = IsNotAutoUse;
    }

    public void setPointPerUnit(int PointPerUnit) {
        this.PointPerUnit = PointPerUnit;
    }

    public void setPrivilegeMessage(String PrivilegeMessage) {
        this.PrivilegeMessage = PrivilegeMessage;
    }

    public void setWinningDate(String WinningDate) {
        this.WinningDate = WinningDate;
    }

    public void setInstalledAppDate(String InstalledAppDate) {
        this.InstalledAppDate = InstalledAppDate;
    }

    public void setRedeemKey(String RedeemKey) {
        this.RedeemKey = RedeemKey;
    }

    public void setItemNumber(int ItemNumber) {
        this.ItemNumber = ItemNumber;
    }

    public void setModifyDate(int ModifyDate) {
        this.ModifyDate = ModifyDate;
    }

    public void setOtherPointPerUnit(int OtherPointPerUnit) {
        this.OtherPointPerUnit = OtherPointPerUnit;
    }

    public void setPricePerUnit(float PricePerUnit) {
        this.PricePerUnit = PricePerUnit;
    }

    public void setAgencyName(String AgencyName) {
        this.AgencyName = AgencyName;
    }

    public void setCondition(String Condition) {
        this.Condition = Condition;
    }

    public void setAgencyID(int AgencyID) {
        this.AgencyID = AgencyID;
    }

    public void setDelivered(boolean Delivered) {
        this.Delivered = Delivered;
    }

    public void setInstallAppUrl(String InstallAppUrl) {
        this.InstallAppUrl = InstallAppUrl;
    }

    public void setStyleType(String StyleType) {
        this.StyleType = StyleType;
    }

    public void setIsShipped(boolean IsShipped) {
        this.IsShipped = IsShipped;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setSerial(String Serial) {
        this.Serial = Serial;
    }

    public void setFullImageUrl(String FullImageUrl) {
        this.FullImageUrl = FullImageUrl;
    }

    /**
     * Unlike most setters here, this one takes a lower-case parameter and assigns PointType
     * without this.; the field is set the same way.
     */
    public void setPointType(String pointType) {
        PointType = pointType;
    }

    public void setShippedStatus(String ShippedStatus) {
        this.ShippedStatus = ShippedStatus;
    }

    public void setExpireIn(long ExpireIn) {
        this.ExpireIn = ExpireIn;
    }

    public void setAdsMessage(String AdsMessage) {
        this.AdsMessage = AdsMessage;
    }

    public String getUsedDate() {
        return UsedDate;
    }

    public int getOriginalPrice() {
        return OriginalPrice;
    }

    public String getInstallingMessage() {
        return InstallingMessage;
    }

    public String getName() {
        return Name;
    }

    public String getParcelNo() {
        return ParcelNo;
    }

    public long getVoucherExpireDate() {
        return VoucherExpireDate;
    }

    /**
     * Boolean getters are named two ways: some keep the field's Is prefix (isIsCampaignTopup,
     * isIsConditionPass, isIsNotAutoUse), while others drop it (isUsed, isWinner, isShipped).
     * Check the exact name before calling.
     */
    public boolean isIsCampaignTopup() {
        return IsCampaignTopup;
    }

    public String getShippingDate() {
        return ShippingDate;
    }

    public int getMinutesValidAfterUsed() {
        return MinutesValidAfterUsed;
    }

    public int getID() {
        return ID;
    }

    public int getCurrentDate() {
        return CurrentDate;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public String getVerifyTypeAndroid() {
        return VerifyTypeAndroid;
    }

    public String getInterfaceDisplay() {
        return InterfaceDisplay;
    }

    /**
     * Returns IsUsed; its setter is setIsUsed, so the getter and setter names do not share a stem.
     */
    public boolean isUsed() {
        return IsUsed;
    }

    public String getInstallPackageName() {
        return InstallPackageName;
    }

    public String getVerifyingMessage() {
        return VerifyingMessage;
    }

    public boolean isInstalledApp() {
        return IsInstalledApp;
    }

    public String getBarcode() {
        return Barcode;
    }

    public boolean isHasWinner() {
        return HasWinner;
    }

    public boolean isIsSpecificPrintVoucher() {
        return IsSpecificPrintVoucher;
    }

    public String getVerifyTypeIos() {
        return VerifyTypeIos;
    }

    public boolean isWinner() {
        return IsWinner;
    }

    public boolean isIsConditionPass() {
        return IsConditionPass;
    }

    public String getStyleSize() {
        return StyleSize;
    }

    public String getParentCategoryID() {
        return ParentCategoryID;
    }

    public int getRedeemDate() {
        return RedeemDate;
    }

    public String getInstallAppIosSchema() {
        return InstallAppIosSchema;
    }

    public double getDiscount() {
        return Discount;
    }

    public boolean isIsNotAutoUse() {
        return IsNotAutoUse;
    }

    public int getPointPerUnit() {
        return PointPerUnit;
    }

    public String getPrivilegeMessage() {
        return PrivilegeMessage;
    }

    public String getWinningDate() {
        return WinningDate;
    }

    public String getInstalledAppDate() {
        return InstalledAppDate;
    }

    public String getRedeemKey() {
        return RedeemKey;
    }

    public int getItemNumber() {
        return ItemNumber;
    }

    public int getModifyDate() {
        return ModifyDate;
    }

    public int getOtherPointPerUnit() {
        return OtherPointPerUnit;
    }

    public float getPricePerUnit() {
        return PricePerUnit;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public String getCondition() {
        return Condition;
    }

    public int getAgencyID() {
        return AgencyID;
    }

    public boolean isDelivered() {
        return Delivered;
    }

    public String getInstallAppUrl() {
        return InstallAppUrl;
    }

    public String getStyleType() {
        return StyleType;
    }

    public boolean isShipped() {
        return IsShipped;
    }

    public int getType() {
        return Type;
    }

    public String getSerial() {
        return Serial;
    }

    public String getFullImageUrl() {
        return FullImageUrl;
    }

    public String getPointType() {
        // Only null is replaced. An item parsed without a PointType key, or one after
        // setPointType(null), returns "use", while one with "PointType":"x" returns "x". Any
        // non-null value, blank ones included, passes through unchanged.
        if(PointType==null)return "use";
        return PointType;
    }

    public String getShippedStatus() {
        return ShippedStatus;
    }

    public long getExpireIn() {
        return ExpireIn;
    }

    public String getAdsMessage() {
        return AdsMessage;
    }


    /**
     * The setters for the Object-typed fields accept any value without checks, and the matching
     * getters return the same reference that was stored.
     */
    public void setConvertPrice(Object ConvertPrice) {
        this.ConvertPrice = ConvertPrice;
    }

    public void setConvertPoint(Object ConvertPoint) {
        this.ConvertPoint = ConvertPoint;
    }

    public void setPointsToBahtRate(Object PointsToBahtRate) {
        this.PointsToBahtRate = PointsToBahtRate;
    }

    public void setBahtToPointsRate(Object BahtToPointsRate) {
        this.BahtToPointsRate = BahtToPointsRate;
    }

    public void setArrangedDate(Object ArrangedDate) {
        this.ArrangedDate = ArrangedDate;
    }

    public void setPrivilegeMessageFormat(String PrivilegeMessageFormat) {
        this.PrivilegeMessageFormat = PrivilegeMessageFormat;
    }

    public Object getConvertPrice() {
        return ConvertPrice;
    }

    public Object getConvertPoint() {
        return ConvertPoint;
    }

    public Object getPointsToBahtRate() {
        return PointsToBahtRate;
    }

    public Object getBahtToPointsRate() {
        return BahtToPointsRate;
    }

    public Object getArrangedDate() {
        return ArrangedDate;
    }

    public String getPrivilegeMessageFormat() {
        return PrivilegeMessageFormat;
    }

    /** The library's purchase history parser. */
    public static java.util.ArrayList<PurchaseModel> parseItems(String json) {
        // Builds a new Gson on each call and reads a JSON array; the TypeToken subclass carries
        // ArrayList<PurchaseModel>, so each element becomes a PurchaseModel rather than a map.
        // Keys must match field names exactly, case included (for example "IsShipped"). Unmatched
        // keys are ignored and missing ones keep their defaults. A null or empty string returns
        // null, and malformed JSON or a non-integral number for an int field throws
        // JsonSyntaxException.
        return new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<java.util.ArrayList<PurchaseModel>>() {}.getType());
    }
}
