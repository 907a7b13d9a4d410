/*
 * Carries the values shown when a redeem is confirmed: int ids, counts and dates, a serial and
 * message, and a boxed expiry. The static parse method builds an instance from a JSON string.
 */
package com.evrelio.of.deb.whatsalethailand.model.dialog;

public class ConfirmOnDialogRedeemModel {

    private int CampaignId;
    private int ItemNumber;
    private String Serial;
    private String PrivilegeMessage;
    /**
     * UsedDate and CurrentDate are kept as raw ints; no unit or date conversion happens in this
     * class.
     */
    private int UsedDate;
    private int CurrentDate;
    private int RedeemCount;
    private int UseCount;
    /**
     * The value is a boxed Long, so it stays null when the JSON lacks it, and unboxing
     * getExpireIn() into a long would then throw a NullPointerException.
     */
    private Long ExpireIn;

    public void setCampaignId(int CampaignId) {
        this.CampaignId = CampaignId;
    }

    public void setItemNumber(int ItemNumber) {
        this.ItemNumber = ItemNumber;
    }

    public void setSerial(String Serial) {
        this.Serial = Serial;
    }

    public void setPrivilegeMessage(String PrivilegeMessage) {
        this.PrivilegeMessage = PrivilegeMessage;
    }

    public void setUsedDate(int UsedDate) {
        this.UsedDate = UsedDate;
    }

    public void setCurrentDate(int CurrentDate) {
        this.CurrentDate = CurrentDate;
    }

    public void setRedeemCount(int RedeemCount) {
        this.RedeemCount = RedeemCount;
    }

    public void setUseCount(int UseCount) {
        this.UseCount = UseCount;
    }

    public void setExpireIn(Long ExpireIn) {
        this.ExpireIn = ExpireIn;
    }

    public int getCampaignId() {
        return CampaignId;
    }

    public int getItemNumber() {
        return ItemNumber;
    }

    public String getSerial() {
        return Serial;
    }

    public String getPrivilegeMessage() {
        return PrivilegeMessage;
    }

    public int getUsedDate() {
        return UsedDate;
    }

    public int getCurrentDate() {
        return CurrentDate;
    }

    public int getRedeemCount() {
        return RedeemCount;
    }

    public int getUseCount() {
        return UseCount;
    }

    public Long getExpireIn() {
        return ExpireIn;
    }

    /** The library's redeem answer parser. */
    public static ConfirmOnDialogRedeemModel parse(String json) {
        // Gson matches JSON member names to field names exactly, so key "CampaignId" fills
        // CampaignId. Missing keys leave ints at 0 and Strings null. Each call creates a new Gson.
        return new com.google.gson.Gson().fromJson(json, ConfirmOnDialogRedeemModel.class);
    }
}
