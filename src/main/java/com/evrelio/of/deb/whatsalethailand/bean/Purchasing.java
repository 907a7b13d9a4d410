/*
 * Holds one redeemed voucher or deal record as public fields and fills them from a JSON object,
 * key by key, through JsonUtil getters whose key strings match the field names. The JSON
 * constructor is the usual way to build one. The no-argument constructor leaves most fields at
 * Java defaults and the app-install text fields at empty strings. Apart from direct copies, one
 * flag, NeverExpire, is derived from how ExpireIn reads as text. Instances can be serialized and
 * shallow-cloned.
 */
package com.evrelio.of.deb.whatsalethailand.bean;

import com.evrelio.of.deb.whatsalethailand.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Fields are public and unguarded, so any code holding the object can change them. Renaming a
 * field does not change JSON parsing, because each key is spelled out as a literal in the
 * constructor.
 */
public class Purchasing implements Serializable, Cloneable {
    public int ID;
    public String RedeemKey;
    public String Name;
    public String AgencyID;
    public String AgencyName;
    public long Type;
    public long RedeemDate;
    public boolean IsUsed;
    public long UsedDate;
    public long VoucherExpireDate;
    public long CurrentDate;
    /**
     * Read twice from the same key: here as a long, and again as a string to set NeverExpire.
     */
    public long ExpireIn;
    public boolean IsConditionPass;
    public boolean Delivered;
    public boolean IsShipped;
    public String ParcelNo;
    public long ShippingDate;
    public boolean IsSpecificPrintVoucher;
    public boolean IsWinner;
    public boolean HasWinner;
    public String Detail;
    public String Condition;
    public String ReferenceCode;
    public String CategoryID;
    public String CategoryName;
    public long StartDate;
    public long ExpireDate;
    public String Location;
    public String Website;
    public long Discount;
    public long OriginalPrice;
    public long PricePerUnit;
    public long PointPerUnit;
    public long OtherPointPerUnit;
    public long Quantity;
    public long RedeemMostPerPerson;
    public long PeopleLike;
    public long PeopleDislike;
    public long ItemCountSold;
    public boolean Under18;
    public long StatusID;
    public String TermsAndConditions;
    public long CreateDate;
    public String CreateBy;
    public long ModifyDate;
    public String ModifyBy;
    public long Buzz;
    public long Score;
    public String AgencyAddress;
    public String AgencyCity;
    public String AgencyCountry;
    public String AgencyZipCode;
    public String AgencyTel;
    public long DayRemain;
    public String RefID;
    public String Serial;
    public String Barcode;
    public int MinutesValidAfterUsed;
    public String FlagUsedBy;
    public int LocationAgencyId;
    public String PrivilegeMessage;
    /**
     * Has no JSON key of its own. It is derived in the JSON constructor from ExpireIn, and is
     * false after the no-argument constructor.
     */
    public boolean NeverExpire;

    /**
     * These defaults hold only after the no-argument constructor; the JSON constructor overwrites
     * every one of them with the JsonUtil result.
     */
    public boolean IsInstalledApp = false;
    public String InstallAppUrl = "";
    public String AdsMessage = "";
    public String InstallPackageName = "";
    public String VerifyTypeAndroid = "";
    public String InstallingMessage = "";
    public String VerifyingMessage = "";
    public String InterfaceDisplay = "";
    public String PointType = "";

    /**
     * Has no initializer, so it is 0 until the JSON constructor reads InstalledAppDate.
     */
    public long InstalledAppDate;

    /**
     * Leaves every field at its declared or Java default; because the fields are public, they can
     * then be set directly.
     */
    public Purchasing() {
    }

    /**
     * Copies each key into the field of the same name, using getInt, getLong, getBoolean or
     * getString to match the field type. How absent or mistyped keys are treated is left to
     * JsonUtil. JSONObject keys are case-sensitive, so each literal must match the incoming key
     * exactly.
     */
    public Purchasing(JSONObject json) {

        this.ID = JsonUtil.getInt(json, "ID");
        this.RedeemKey = JsonUtil.getString(json, "RedeemKey");
        this.Name = JsonUtil.getString(json, "Name");
        this.AgencyID = JsonUtil.getString(json, "AgencyID");
        this.AgencyName = JsonUtil.getString(json, "AgencyName");
        this.Type = JsonUtil.getLong(json, "Type");
        this.RedeemDate = JsonUtil.getLong(json, "RedeemDate");
        this.IsUsed = JsonUtil.getBoolean(json, "IsUsed");
        this.UsedDate = JsonUtil.getLong(json, "UsedDate");
        this.VoucherExpireDate = JsonUtil.getLong(json, "VoucherExpireDate");
        this.CurrentDate = JsonUtil.getLong(json, "CurrentDate");
        this.ExpireIn = JsonUtil.getLong(json, "ExpireIn");
        this.IsConditionPass = JsonUtil.getBoolean(json, "IsConditionPass");
        this.Delivered = JsonUtil.getBoolean(json, "Delivered");
        this.IsShipped = JsonUtil.getBoolean(json, "IsShipped");
        this.ParcelNo = JsonUtil.getString(json, "ParcelNo");
        this.ShippingDate = JsonUtil.getLong(json, "ShippingDate");
        this.IsSpecificPrintVoucher = JsonUtil.getBoolean(json, "IsSpecificPrintVoucher");
        this.IsWinner = JsonUtil.getBoolean(json, "IsWinner");
        this.HasWinner = JsonUtil.getBoolean(json, "HasWinner");
        this.Detail = JsonUtil.getString(json, "Detail");
        this.Condition = JsonUtil.getString(json, "Condition");
        this.ReferenceCode = JsonUtil.getString(json, "ReferenceCode");
        this.CategoryID = JsonUtil.getString(json, "CategoryID");
        this.CategoryName = JsonUtil.getString(json, "CategoryName");
        this.StartDate = JsonUtil.getLong(json, "StartDate");
        this.ExpireDate = JsonUtil.getLong(json, "ExpireDate");
        this.Location = JsonUtil.getString(json, "Location");
        this.Website = JsonUtil.getString(json, "Website");
        this.Discount = JsonUtil.getLong(json, "Discount");
        this.OriginalPrice = JsonUtil.getLong(json, "OriginalPrice");
        this.PricePerUnit = JsonUtil.getLong(json, "PricePerUnit");
        this.PointPerUnit = JsonUtil.getLong(json, "PointPerUnit");
        this.OtherPointPerUnit = JsonUtil.getLong(json, "OtherPointPerUnit");
        this.Quantity = JsonUtil.getLong(json, "Quantity");
        this.RedeemMostPerPerson = JsonUtil.getLong(json, "RedeemMostPerPerson");
        this.PeopleLike = JsonUtil.getLong(json, "PeopleLike");
        this.PeopleDislike = JsonUtil.getLong(json, "PeopleDislike");
        this.ItemCountSold = JsonUtil.getLong(json, "ItemCountSold");
        this.Under18 = JsonUtil.getBoolean(json, "Under18");
        this.StatusID = JsonUtil.getLong(json, "StatusID");
        this.TermsAndConditions = JsonUtil.getString(json, "TermsAndConditions");
        this.CreateDate = JsonUtil.getLong(json, "CreateDate");
        this.CreateBy = JsonUtil.getString(json, "CreateBy");
        this.ModifyDate = JsonUtil.getLong(json, "ModifyDate");
        this.ModifyBy = JsonUtil.getString(json, "ModifyBy");
        this.Buzz = JsonUtil.getLong(json, "Buzz");
        this.Score = JsonUtil.getLong(json, "Score");

        this.AgencyAddress = JsonUtil.getString(json, "AgencyAddress");
        this.AgencyCity = JsonUtil.getString(json, "AgencyCity");
        this.AgencyCountry = JsonUtil.getString(json, "AgencyCountry");
        this.AgencyZipCode = JsonUtil.getString(json, "AgencyZipCode");
        this.AgencyTel = JsonUtil.getString(json, "AgencyTel");
        this.DayRemain = JsonUtil.getLong(json, "DayRemain");
        this.RefID = JsonUtil.getString(json, "RefID");
        this.Serial = JsonUtil.getString(json, "Serial");
        this.Barcode = JsonUtil.getString(json, "Barcode");
        // MinutesValidAfterUsed and LocationAgencyId are read as int rather than long, matching
        // their field types.
        this.MinutesValidAfterUsed = JsonUtil.getInt(json, "MinutesValidAfterUsed");
        this.FlagUsedBy = JsonUtil.getString(json, "FlagUsedBy");
        this.LocationAgencyId = JsonUtil.getInt(json, "LocationAgencyId");
        this.PrivilegeMessage = JsonUtil.getString(json, "PrivilegeMessage");

        // ExpireIn is read again, this time as text, and NeverExpire is true only when that text
        // is the empty string. For example, text "30" gives false, whatever the earlier long read
        // produced. Lowercasing cannot turn non-empty text into empty text, so the result matches
        // a direct comparison.
        String _txtReviewDetail = JsonUtil.getString(json, "ExpireIn");
        if (_txtReviewDetail.toLowerCase().equals("")) {
            NeverExpire = true;
        } else {
            NeverExpire = false;
        }

        // The install and verification fields are read last, and the values read here replace
        // their empty-string and false initializers.
        IsInstalledApp = JsonUtil.getBoolean(json, "IsInstalledApp");
        InstalledAppDate = JsonUtil.getLong(json, "InstalledAppDate");
        InstallAppUrl = JsonUtil.getString(json, "InstallAppUrl");
        AdsMessage = JsonUtil.getString(json, "AdsMessage");
        InstallPackageName = JsonUtil.getString(json, "InstallPackageName");
        VerifyTypeAndroid = JsonUtil.getString(json, "VerifyTypeAndroid");

        VerifyingMessage = JsonUtil.getString(json, "VerifyingMessage");
        InstallingMessage = JsonUtil.getString(json, "InstallingMessage");
        InterfaceDisplay = JsonUtil.getString(json, "InterfaceDisplay");
        PointType = JsonUtil.getString(json, "PointType");

    }

    /**
     * Delegates to Object.clone, a field-by-field shallow copy that is permitted because the class
     * implements Cloneable. Every field is a primitive or an immutable String, so the copy shares
     * no mutable state with the original. Callers must cast the result to Purchasing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
