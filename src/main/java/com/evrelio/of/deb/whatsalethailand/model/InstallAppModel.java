/*
 * Stores one record as plain fields with a getter and a setter for each, and no logic beyond
 * storing and returning values. No field is validated or linked to another, so whoever fills an
 * instance decides which combinations of values make sense, and the setters can be called in any
 * order. No field has an initializer, so until a setter runs, int and long fields read 0, float
 * fields read 0.0, boolean fields read false, and String and Object fields read null.
 */
package com.evrelio.of.deb.whatsalethailand.model;

public class InstallAppModel  {

    /**
     * ID and ItemNumber are separate ints; nothing here ties one to the other or checks that
     * either is unique or positive.
     */
    private int ID;
    private int ItemNumber;
    /**
     * RedeemKey, like Serial, Barcode and ParcelNo below, is a free-form String stored exactly as
     * given; null and the empty string are both accepted and kept apart.
     */
    private String RedeemKey;
    private int CategoryID;
    /**
     * Typed as Object, unlike the int CategoryID, so it can hold null or a value of any runtime
     * type; a reader must check the type before casting, and unboxing a null from here throws
     * NullPointerException.
     */
    private Object ParentCategoryID;
    private String Name;
    private int AgencyID;
    private String AgencyName;
    private int Type;
    /**
     * Date-like values use three types in this class: RedeemDate, VoucherExpireDate, CurrentDate
     * and ModifyDate are int, UsedDate and InstalledAppDate are long, and ShippingDate and
     * WinningDate are float. Moving a value between them needs an explicit conversion, and an int
     * field holds at most 2147483647.
     */
    private int RedeemDate;
    private boolean IsUsed;
    private long UsedDate;
    private int VoucherExpireDate;
    private int CurrentDate;
    /**
     * Held apart from VoucherExpireDate and CurrentDate; nothing here derives it from their
     * difference, so a caller that changes one of them must update this field as well.
     */
    private long ExpireIn;
    private boolean Delivered;
    private boolean IsShipped;
    /**
     * A float has a 24-bit significand, so above 16777216 not every whole number fits: passing
     * 1500000001 to setShippingDate reads back as 1.5E9. WinningDate has the same limit.
     */
    private float ShippingDate;
    private boolean IsWinner;
    private float WinningDate;
    /**
     * Separate from IsWinner; setting one flag never changes the other, so both can be true, both
     * false, or either one alone.
     */
    private boolean HasWinner;
    private String PrivilegeMessage;
    private boolean IsSpecificPrintVoucher;
    private boolean IsConditionPass;
    private int ModifyDate;
    private String Serial;
    private String Condition;
    private String FullImageUrl;
    private String Barcode;
    private String ParcelNo;
    /**
     * PointPerUnit and OtherPointPerUnit are independent ints; no total or per-item product is
     * computed here.
     */
    private int PointPerUnit;
    private int OtherPointPerUnit;
    /**
     * IsInstalledApp and InstalledAppDate are not linked: the flag can be true while the date is
     * still 0, and the reverse.
     */
    private boolean IsInstalledApp;
    private long InstalledAppDate;
    private String InstallAppUrl;
    private String AdsMessage;
    /**
     * StyleType and StyleSize accept any object or null, so their shape is fixed only by whatever
     * code sets them.
     */
    private Object StyleType;
    private Object StyleSize;
    private String InstallPackageName;
    /**
     * Not combined with UsedDate in this class; any validity window built from the two is worked
     * out elsewhere.
     */
    private int MinutesValidAfterUsed;
    private int Discount;
    private String InstallAppIosSchema;
    private String VerifyTypeIos;
    private String VerifyTypeAndroid;
    private String InstallingMessage;
    private String VerifyingMessage;

    private Object InterfaceDisplay;
    private Object PointType;
    /**
     * PricePerUnit is an int while OriginalPrice is an Object, so comparing the two needs a type
     * check and a conversion first.
     */
    private int PricePerUnit;
    private Object OriginalPrice;
    private String ShippedStatus;
    private boolean IsCampaignTopup;
    private boolean IsNotAutoUse;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getItemNumber() {
        return ItemNumber;
    }

    public void setItemNumber(int ItemNumber) {
        this.ItemNumber = ItemNumber;
    }

    public String getRedeemKey() {
        return RedeemKey;
    }

    public void setRedeemKey(String RedeemKey) {
        this.RedeemKey = RedeemKey;
    }


    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getAgencyID() {
        return AgencyID;
    }

    public void setAgencyID(int AgencyID) {
        this.AgencyID = AgencyID;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public void setAgencyName(String AgencyName) {
        this.AgencyName = AgencyName;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getRedeemDate() {
        return RedeemDate;
    }

    public void setRedeemDate(int RedeemDate) {
        this.RedeemDate = RedeemDate;
    }

    /**
     * Boolean getters drop the Is prefix (isUsed) while the setters keep it (setIsUsed);
     * IsShipped, IsWinner, IsSpecificPrintVoucher, IsConditionPass, IsInstalledApp,
     * IsCampaignTopup and IsNotAutoUse follow the same pattern.
     */
    public boolean isUsed() {
        return IsUsed;
    }

    public void setIsUsed(boolean IsUsed) {
        this.IsUsed = IsUsed;
    }

    public long getUsedDate() {
        return UsedDate;
    }

    public void setUsedDate(long UsedDate) {
        this.UsedDate = UsedDate;
    }

    public int getVoucherExpireDate() {
        return VoucherExpireDate;
    }

    public void setVoucherExpireDate(int VoucherExpireDate) {
        this.VoucherExpireDate = VoucherExpireDate;
    }

    public int getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(int CurrentDate) {
        this.CurrentDate = CurrentDate;
    }

    public long getExpireIn() {
        return ExpireIn;
    }

    public void setExpireIn(long ExpireIn) {
        this.ExpireIn = ExpireIn;
    }

    /**
     * The Delivered field has no Is prefix, so its setter is setDelivered, not setIsDelivered.
     */
    public boolean isDelivered() {
        return Delivered;
    }

    public void setDelivered(boolean Delivered) {
        this.Delivered = Delivered;
    }

    public boolean isShipped() {
        return IsShipped;
    }

    public void setIsShipped(boolean IsShipped) {
        this.IsShipped = IsShipped;
    }

    public float getShippingDate() {
        return ShippingDate;
    }

    public void setShippingDate(float ShippingDate) {
        this.ShippingDate = ShippingDate;
    }

    public boolean isWinner() {
        return IsWinner;
    }

    public void setIsWinner(boolean IsWinner) {
        this.IsWinner = IsWinner;
    }

    public float getWinningDate() {
        return WinningDate;
    }

    public void setWinningDate(float WinningDate) {
        this.WinningDate = WinningDate;
    }

    /**
     * Here the getter keeps the full field name after is, giving isHasWinner.
     */
    public boolean isHasWinner() {
        return HasWinner;
    }

    public void setHasWinner(boolean HasWinner) {
        this.HasWinner = HasWinner;
    }

    public String getPrivilegeMessage() {
        return PrivilegeMessage;
    }

    public void setPrivilegeMessage(String PrivilegeMessage) {
        this.PrivilegeMessage = PrivilegeMessage;
    }

    public boolean isSpecificPrintVoucher() {
        return IsSpecificPrintVoucher;
    }

    public void setIsSpecificPrintVoucher(boolean IsSpecificPrintVoucher) {
        this.IsSpecificPrintVoucher = IsSpecificPrintVoucher;
    }

    public boolean isConditionPass() {
        return IsConditionPass;
    }

    public void setIsConditionPass(boolean IsConditionPass) {
        this.IsConditionPass = IsConditionPass;
    }

    public int getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(int ModifyDate) {
        this.ModifyDate = ModifyDate;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String Serial) {
        this.Serial = Serial;
    }

    public String getCondition() {
        return Condition;
    }

    public void setCondition(String Condition) {
        this.Condition = Condition;
    }

    public String getFullImageUrl() {
        return FullImageUrl;
    }

    public void setFullImageUrl(String FullImageUrl) {
        this.FullImageUrl = FullImageUrl;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public String getParcelNo() {
        return ParcelNo;
    }

    public void setParcelNo(String ParcelNo) {
        this.ParcelNo = ParcelNo;
    }

    public int getPointPerUnit() {
        return PointPerUnit;
    }

    public void setPointPerUnit(int PointPerUnit) {
        this.PointPerUnit = PointPerUnit;
    }

    public boolean isInstalledApp() {
        return IsInstalledApp;
    }

    public void setIsInstalledApp(boolean IsInstalledApp) {
        this.IsInstalledApp = IsInstalledApp;
    }

    public long getInstalledAppDate() {
        return InstalledAppDate;
    }

    public void setInstalledAppDate(long InstalledAppDate) {
        this.InstalledAppDate = InstalledAppDate;
    }

    public String getInstallAppUrl() {
        return InstallAppUrl;
    }

    public void setInstallAppUrl(String InstallAppUrl) {
        this.InstallAppUrl = InstallAppUrl;
    }

    public String getAdsMessage() {
        return AdsMessage;
    }

    public void setAdsMessage(String AdsMessage) {
        this.AdsMessage = AdsMessage;
    }

    /**
     * Returns the stored reference itself; no copy is made, so changes to a mutable object are
     * seen through every holder of it.
     */
    public Object getStyleType() {
        return StyleType;
    }

    public void setStyleType(Object StyleType) {
        this.StyleType = StyleType;
    }

    public Object getStyleSize() {
        return StyleSize;
    }

    public void setStyleSize(Object StyleSize) {
        this.StyleSize = StyleSize;
    }

    public String getInstallPackageName() {
        return InstallPackageName;
    }

    public void setInstallPackageName(String InstallPackageName) {
        this.InstallPackageName = InstallPackageName;
    }

    public int getMinutesValidAfterUsed() {
        return MinutesValidAfterUsed;
    }

    public void setMinutesValidAfterUsed(int MinutesValidAfterUsed) {
        this.MinutesValidAfterUsed = MinutesValidAfterUsed;
    }

    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int Discount) {
        this.Discount = Discount;
    }

    public String getInstallAppIosSchema() {
        return InstallAppIosSchema;
    }

    public void setInstallAppIosSchema(String InstallAppIosSchema) {
        this.InstallAppIosSchema = InstallAppIosSchema;
    }

    public String getVerifyTypeIos() {
        return VerifyTypeIos;
    }

    public void setVerifyTypeIos(String VerifyTypeIos) {
        this.VerifyTypeIos = VerifyTypeIos;
    }

    public String getVerifyTypeAndroid() {
        return VerifyTypeAndroid;
    }

    public void setVerifyTypeAndroid(String VerifyTypeAndroid) {
        this.VerifyTypeAndroid = VerifyTypeAndroid;
    }

    public String getInstallingMessage() {
        return InstallingMessage;
    }

    public void setInstallingMessage(String InstallingMessage) {
        this.InstallingMessage = InstallingMessage;
    }

    public String getVerifyingMessage() {
        return VerifyingMessage;
    }

    public void setVerifyingMessage(String VerifyingMessage) {
        this.VerifyingMessage = VerifyingMessage;
    }

    public Object getInterfaceDisplay() {
        return InterfaceDisplay;
    }

    public void setInterfaceDisplay(Object InterfaceDisplay) {
        this.InterfaceDisplay = InterfaceDisplay;
    }

    public Object getPointType() {
        return PointType;
    }

    public void setPointType(Object PointType) {
        this.PointType = PointType;
    }

    public int getPricePerUnit() {
        return PricePerUnit;
    }

    public void setPricePerUnit(int PricePerUnit) {
        this.PricePerUnit = PricePerUnit;
    }

    public Object getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(Object OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public String getShippedStatus() {
        return ShippedStatus;
    }

    public void setShippedStatus(String ShippedStatus) {
        this.ShippedStatus = ShippedStatus;
    }

    public boolean isCampaignTopup() {
        return IsCampaignTopup;
    }

    public void setIsCampaignTopup(boolean IsCampaignTopup) {
        this.IsCampaignTopup = IsCampaignTopup;
    }

    public boolean isNotAutoUse() {
        return IsNotAutoUse;
    }

    public void setIsNotAutoUse(boolean IsNotAutoUse) {
        this.IsNotAutoUse = IsNotAutoUse;
    }

    public int getOtherPointPerUnit() {
        return OtherPointPerUnit;
    }

    public void setOtherPointPerUnit(int OtherPointPerUnit) {
        this.OtherPointPerUnit = OtherPointPerUnit;
    }

    /**
     * The CategoryID and ParentCategoryID accessors sit at the end of the class rather than in
     * field order.
     */
    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int CategoryID) {
        this.CategoryID = CategoryID;
    }

    public Object getParentCategoryID() {
        return ParentCategoryID;
    }

    public void setParentCategoryID(Object ParentCategoryID) {
        this.ParentCategoryID = ParentCategoryID;
    }
}
