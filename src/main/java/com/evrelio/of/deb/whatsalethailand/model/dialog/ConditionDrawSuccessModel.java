/*
 * Holds the answer to a draw or redeem condition check as plain text fields plus one pass flag and
 * one nested time/string pair. Every String field starts as "", so its getter returns an empty
 * string rather than null unless null is passed to the setter. Counts, quantities and dates stay
 * as text and are never parsed here.
 */
package com.evrelio.of.deb.whatsalethailand.model.dialog;

public class ConditionDrawSuccessModel {

    private String AgencyId = "";
    private String UseCount = "";
    private String PrivilegeMessage = "";
    private String NextRedeemDate = "";
    private String CatId = "";
    private String Name = "";
    private String Serial = "";
    private String PoStrings = "";

    /**
     * Unlike the String fields this starts null, so reading getTime or getPoStrings through it
     * needs a null check first.
     */
    private Updated_poStringsEntity updated_poStrings;
    private String ItemNumber = "";
    private String ConditionAlert = "";
    private String CampaignId = "";
    private String RedeemCount = "";
    private String Qty = "";
    /**
     * Defaults to false, so a model whose flag was never set reads as not passed.
     */
    private boolean IsConditionPass = false;
    private String CurrentDate = "";

    public void setAgencyId(String AgencyId) {
        this.AgencyId = AgencyId;
    }

    public void setUseCount(String UseCount) {
        this.UseCount = UseCount;
    }

    public void setPrivilegeMessage(String PrivilegeMessage) {
        this.PrivilegeMessage = PrivilegeMessage;
    }

    public void setNextRedeemDate(String NextRedeemDate) {
        this.NextRedeemDate = NextRedeemDate;
    }

    public void setCatId(String CatId) {
        this.CatId = CatId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSerial(String Serial) {
        this.Serial = Serial;
    }

    public void setPoStrings(String PoStrings) {
        this.PoStrings = PoStrings;
    }

    /**
     * The parameter is capitalised but the value is stored in the lowercase field
     * updated_poStrings.
     */
    public void setUpdated_poStrings(Updated_poStringsEntity Updated_poStrings) {
        this.updated_poStrings = Updated_poStrings;
    }

    public void setItemNumber(String ItemNumber) {
        this.ItemNumber = ItemNumber;
    }

    public void setConditionAlert(String ConditionAlert) {
        this.ConditionAlert = ConditionAlert;
    }

    public void setCampaignId(String CampaignId) {
        this.CampaignId = CampaignId;
    }

    public void setRedeemCount(String RedeemCount) {
        this.RedeemCount = RedeemCount;
    }

    public void setQty(String Qty) {
        this.Qty = Qty;
    }

    public void setIsConditionPass(boolean IsConditionPass) {
        this.IsConditionPass = IsConditionPass;
    }

    public void setCurrentDate(String CurrentDate) {
        this.CurrentDate = CurrentDate;
    }

    public String getAgencyId() {
        return AgencyId;
    }

    public String getUseCount() {
        return UseCount;
    }

    public String getPrivilegeMessage() {
        return PrivilegeMessage;
    }

    public String getNextRedeemDate() {
        return NextRedeemDate;
    }

    public String getCatId() {
        return CatId;
    }

    public String getName() {
        return Name;
    }

    public String getSerial() {
        return Serial;
    }

    public String getPoStrings() {
        return PoStrings;
    }

    public Updated_poStringsEntity getUpdated_poStrings() {
        return updated_poStrings;
    }

    public String getItemNumber() {
        return ItemNumber;
    }

    public String getConditionAlert() {
        return ConditionAlert;
    }

    public String getCampaignId() {
        return CampaignId;
    }

    public String getRedeemCount() {
        return RedeemCount;
    }

    public String getQty() {
        return Qty;
    }

    /**
     * The doubled "Is" comes from prefixing the field name IsConditionPass with "is".
     */
    public boolean isIsConditionPass() {
        return IsConditionPass;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    /**
     * This is a non-static inner class, so building one needs an enclosing instance (outer.new
     * Updated_poStringsEntity()). Its fields start null, not "".
     */
    public class Updated_poStringsEntity {
        private String time;
        private String poStrings;

        public void setTime(String time) {
            this.time = time;
        }

        public void setPoStrings(String poStrings) {
            this.poStrings = poStrings;
        }

        public String getTime() {
            return time;
        }

        public String getPoStrings() {
            return poStrings;
        }
    }
}
