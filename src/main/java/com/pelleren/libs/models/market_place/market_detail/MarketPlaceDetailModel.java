/*
 * Holds the redeem-related values of one campaign, read by Gson through parseMarketDetail from one
 * JSON object. Field names are the capitalised JSON keys. Primitive fields take their Java
 * defaults when a key is missing, so a body without "IsConditionPass" reads as not passing and the
 * counters read 0. Strings such as dates, barcode and shipping values are kept exactly as sent,
 * with no parsing or checks here.
 */
package com.pelleren.libs.models.market_place.market_detail;

import com.google.gson.Gson;

/**
 * The library's view of one campaign: what redeeming it checks and sends.
 */
public class MarketPlaceDetailModel {

    private String ID;
    private String Name;
    /**
     * The getter is isConditionPass but the setter keeps the Is prefix; the JSON key is
     * "IsConditionPass", and a missing key gives false.
     */
    private boolean IsConditionPass;
    private String ConditionAlert;
    private String Type;
    private String Extra;
    /**
     * JSON numbers land in a float with a 24-bit mantissa, so large values round; for example
     * 16777217 is stored as 16777216.
     */
    private float PointPerUnit;
    private String Condition;
    private String Barcode;
    /**
     * Kept as the raw string from the body and not parsed into a date here.
     */
    private String NextRedeemDate;
    /**
     * Both this and RedeemCount read 0 when their keys are missing, so code comparing them cannot
     * tell a missing limit from a limit of 0.
     */
    private int RedeemMostPerPerson;
    private int RedeemCount;
    private String ShippingAddress;
    private String ShippingZipcode;

    /** Null for a null or empty body. */
    public static MarketPlaceDetailModel parseMarketDetail(String json) {
        // Malformed JSON throws JsonSyntaxException rather than returning null.
        return new Gson().fromJson(json, MarketPlaceDetailModel.class);
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public boolean isConditionPass() {
        return IsConditionPass;
    }

    public void setIsConditionPass(boolean IsConditionPass) {
        this.IsConditionPass = IsConditionPass;
    }

    public String getConditionAlert() {
        return ConditionAlert;
    }

    public void setConditionAlert(String ConditionAlert) {
        this.ConditionAlert = ConditionAlert;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getExtra() {
        return Extra;
    }

    public void setExtra(String Extra) {
        this.Extra = Extra;
    }

    public float getPointPerUnit() {
        return PointPerUnit;
    }

    public void setPointPerUnit(float PointPerUnit) {
        this.PointPerUnit = PointPerUnit;
    }

    public String getCondition() {
        return Condition;
    }

    public void setCondition(String Condition) {
        this.Condition = Condition;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public String getNextRedeemDate() {
        return NextRedeemDate;
    }

    public void setNextRedeemDate(String NextRedeemDate) {
        this.NextRedeemDate = NextRedeemDate;
    }

    public int getRedeemMostPerPerson() {
        return RedeemMostPerPerson;
    }

    public void setRedeemMostPerPerson(int RedeemMostPerPerson) {
        this.RedeemMostPerPerson = RedeemMostPerPerson;
    }

    public int getRedeemCount() {
        return RedeemCount;
    }

    public void setRedeemCount(int RedeemCount) {
        this.RedeemCount = RedeemCount;
    }

    public String getShippingAddress() {
        return ShippingAddress;
    }

    public void setShippingAddress(String ShippingAddress) {
        this.ShippingAddress = ShippingAddress;
    }

    public String getShippingZipcode() {
        return ShippingZipcode;
    }

    public void setShippingZipcode(String ShippingZipcode) {
        this.ShippingZipcode = ShippingZipcode;
    }
}
