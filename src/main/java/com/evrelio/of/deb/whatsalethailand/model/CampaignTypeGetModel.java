/*
 * Carries one campaign entry: ids, name, serial, URL, use and redeem counters, condition status
 * and message, dates, and a nested buzzebees block holding points with an updated_points record.
 * It has only getters and setters, so every rule about these values lies with the code that fills
 * and reads it.
 */
package com.evrelio.of.deb.whatsalethailand.model;

public class CampaignTypeGetModel {

    /**
     * AgencyId is an int here while BadgeModel keeps AgencyId as a String, so matching the two
     * needs a conversion.
     */
    private int AgencyId;
    private boolean IsNotAutoUse;
    private int UseCount;
    private String PrivilegeMessage;
    /**
     * NextRedeemDate is text while CurrentDate is an int, so comparing them needs a conversion
     * first.
     */
    private String NextRedeemDate;
    private int CatId;
    private String Url;
    private String Name;
    private String Serial;
    private int ItemNumber;
    private String ConditionAlert;
    private int CampaignId;
    private int RedeemCount;
    /**
     * Qty is a double and may carry a fractional part, unlike the int counters UseCount and
     * RedeemCount.
     */
    private double Qty;
    private String PointType;
    private boolean IsConditionPass;
    private int CurrentDate;

    /**
     * The one lower-case field; it stays null until set, and getBuzzebees returns it as stored.
     */
    private BuzzebeesEntity buzzebees;

    public void setAgencyId(int AgencyId) {
        this.AgencyId = AgencyId;
    }

    public void setIsNotAutoUse(boolean IsNotAutoUse) {
        this.IsNotAutoUse = IsNotAutoUse;
    }

    public void setUseCount(int UseCount) {
        this.UseCount = UseCount;
    }

    public void setPrivilegeMessage(String PrivilegeMessage) {
        this.PrivilegeMessage = PrivilegeMessage;
    }

    public void setNextRedeemDate(String NextRedeemDate) {
        this.NextRedeemDate = NextRedeemDate;
    }

    public void setCatId(int CatId) {
        this.CatId = CatId;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSerial(String Serial) {
        this.Serial = Serial;
    }

    public void setItemNumber(int ItemNumber) {
        this.ItemNumber = ItemNumber;
    }

    public void setConditionAlert(String ConditionAlert) {
        this.ConditionAlert = ConditionAlert;
    }

    public void setCampaignId(int CampaignId) {
        this.CampaignId = CampaignId;
    }

    public void setRedeemCount(int RedeemCount) {
        this.RedeemCount = RedeemCount;
    }

    public void setQty(double Qty) {
        this.Qty = Qty;
    }

    public void setPointType(String PointType) {
        this.PointType = PointType;
    }

    public void setIsConditionPass(boolean IsConditionPass) {
        this.IsConditionPass = IsConditionPass;
    }

    public void setCurrentDate(int CurrentDate) {
        this.CurrentDate = CurrentDate;
    }

    public void setBuzzebees(BuzzebeesEntity buzzebees) {
        this.buzzebees = buzzebees;
    }

    public int getAgencyId() {
        return AgencyId;
    }

    /**
     * The doubled Is keeps this getter paired with setIsNotAutoUse under one bean property name.
     */
    public boolean isIsNotAutoUse() {
        return IsNotAutoUse;
    }

    public int getUseCount() {
        return UseCount;
    }

    public String getPrivilegeMessage() {
        return PrivilegeMessage;
    }

    public String getNextRedeemDate() {
        return NextRedeemDate;
    }

    public int getCatId() {
        return CatId;
    }

    public String getUrl() {
        return Url;
    }

    public String getName() {
        return Name;
    }

    public String getSerial() {
        return Serial;
    }

    public int getItemNumber() {
        return ItemNumber;
    }

    public String getConditionAlert() {
        return ConditionAlert;
    }

    public int getCampaignId() {
        return CampaignId;
    }

    public int getRedeemCount() {
        return RedeemCount;
    }

    public double getQty() {
        return Qty;
    }

    public String getPointType() {
        return PointType;
    }

    public boolean isIsConditionPass() {
        return IsConditionPass;
    }

    public int getCurrentDate() {
        return CurrentDate;
    }

    public BuzzebeesEntity getBuzzebees() {
        return buzzebees;
    }

    /**
     * A non-static inner class, so every instance is bound to an enclosing CampaignTypeGetModel;
     * code outside needs campaign.new BuzzebeesEntity() to make one.
     */
    public class BuzzebeesEntity {

        /**
         * These points and the ones in Updated_pointsEntity are separate values, and nothing here
         * derives one from the other.
         */
        private int points;
        private String description;
        /**
         * Snake-case names here differ from the capitalised outer fields, so anything that maps
         * keys by field name must use these exact spellings.
         */
        private Updated_pointsEntity updated_points;

        public void setPoints(int points) {
            this.points = points;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setUpdated_points(Updated_pointsEntity updated_points) {
            this.updated_points = updated_points;
        }

        public int getPoints() {
            return points;
        }

        public String getDescription() {
            return description;
        }

        public Updated_pointsEntity getUpdated_points() {
            return updated_points;
        }

        /**
         * Also non-static, so building one needs an existing BuzzebeesEntity, e.g. buzzebees.new
         * Updated_pointsEntity().
         */
        public class Updated_pointsEntity {

            private int time;
            private int points;

            public void setTime(int time) {
                this.time = time;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public int getTime() {
                return time;
            }

            public int getPoints() {
                return points;
            }
        }
    }
}
