/*
 * Stores a user profile as plain fields with accessors, covering identity, contact, home and
 * shipping address codes, card details, notification and posting flags, and a token, plus a nested
 * extension object and an inner pair of strings. Nearly every String field starts as the empty
 * string and the two boolean fields as false, so a new instance reads "" rather than null, while
 * the two object fields start as null. The setters store whatever they receive, including null.
 * Only seven getters, for Zipcode, DisplayName and the five Shipping address fields, turn a stored
 * null back into ""; the rest return null as stored. No method reads one field to compute another.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import com.evrelio.of.deb.whatsalethailand.model.profile.ExtensionJsonPropertyModel;

public class ProfileModel {
    private String Locale = "";
    private String UserTypeName = "";
    private String OtherUserId = "";
    private String Email = "";
    private String CreditCardHolder = "";
    private String Address = "";
    private String Gender = "";
    /**
     * No initializer, so this stays null until setExtensionJsonProperty runs; callers must check
     * getExtensionJsonProperty() for null before using it.
     */
    private ExtensionJsonPropertyModel ExtensionJsonProperty;
    private String Name = "";
    private boolean PostToFacebook = false;
    private String ShippingFirstName = "";
    private String SubDistrictCode = "";
    private String ModifyDate = "";
    private String NationalIdCard = "";
    private String MembershipId = "";
    private String Zipcode = "";
    private String MembershipUserName = "";
    private String DisplayName = "";
    private String Contact_Number = "";
    /**
     * Age and BirthDate are both Strings held independently; nothing parses them, checks their
     * format or derives one from the other.
     */
    private String Age = "";
    private String ShippingLastName = "";
    private String DistrictCode = "";
    private boolean NotificationEnable = false;
    private String FirstName = "";
    private String CreditCardType = "";
    private String CreditCardExpireMonth = "";
    private String CreditCardNo = "";
    /**
     * Also null until set; its type is the inner class declared at the end of this file.
     */
    private Updated_poStringsEntity updated_poStrings;
    private String UserId = "";
    private String LastName = "";
    private String ProvinceCode = "";
    private String CreditCardExpireYear = "";
    private String UserType = "";
    private String PlayboyCampaignId = "";
    private String BirthDate = "";
    private String ShippingAddress = "";
    private String ShippingSubDistrictCode = "";
    private String ShippingDistrictCode = "";
    private String ShippingProvinceCode = "";
    private String ShippingZipcode = "";
    private String Token = "";

    public String getToken() {
        return Token;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment writes the field
     * without needing this.
     */
    public void setToken(String token) {
        Token = token;
    }

    /**
     * Every setter below stores its argument unchecked, so passing null replaces the "" default
     * with null.
     */
    public void setLocale(String Locale) {
        this.Locale = Locale;
    }

    public void setUserTypeName(String UserTypeName) {
        this.UserTypeName = UserTypeName;
    }

    public void setOtherUserId(String OtherUserId) {
        this.OtherUserId = OtherUserId;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setCreditCardHolder(String CreditCardHolder) {
        this.CreditCardHolder = CreditCardHolder;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public void setExtensionJsonProperty(ExtensionJsonPropertyModel ExtensionJsonProperty) {
        this.ExtensionJsonProperty = ExtensionJsonProperty;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPostToFacebook(boolean PostToFacebook) {
        this.PostToFacebook = PostToFacebook;
    }

    public void setShippingFirstName(String ShippingFirstName) {
        this.ShippingFirstName = ShippingFirstName;
    }

    public void setSubDistrictCode(String SubDistrictCode) {
        this.SubDistrictCode = SubDistrictCode;
    }

    public void setModifyDate(String ModifyDate) {
        this.ModifyDate = ModifyDate;
    }

    public void setNationalIdCard(String NationalIdCard) {
        this.NationalIdCard = NationalIdCard;
    }

    public void setMembershipId(String MembershipId) {
        this.MembershipId = MembershipId;
    }

    /**
     * A null stored here reads back as "" through getZipcode, unlike most other fields.
     */
    public void setZipcode(String Zipcode) {
        this.Zipcode = Zipcode;
    }

    public void setMembershipUserName(String MembershipUserName) {
        this.MembershipUserName = MembershipUserName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public void setContact_Number(String Contact_Number) {
        this.Contact_Number = Contact_Number;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public void setShippingLastName(String ShippingLastName) {
        this.ShippingLastName = ShippingLastName;
    }

    public void setDistrictCode(String DistrictCode) {
        this.DistrictCode = DistrictCode;
    }

    public void setNotificationEnable(boolean NotificationEnable) {
        this.NotificationEnable = NotificationEnable;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public void setCreditCardType(String CreditCardType) {
        this.CreditCardType = CreditCardType;
    }

    public void setCreditCardExpireMonth(String CreditCardExpireMonth) {
        this.CreditCardExpireMonth = CreditCardExpireMonth;
    }

    public void setCreditCardNo(String CreditCardNo) {
        this.CreditCardNo = CreditCardNo;
    }

    public void setUpdated_poStrings(Updated_poStringsEntity updated_poStrings) {
        this.updated_poStrings = updated_poStrings;
    }

    /**
     * Accepts null, and getUserId then returns null, not "".
     */
    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public void setProvinceCode(String ProvinceCode) {
        this.ProvinceCode = ProvinceCode;
    }

    public void setCreditCardExpireYear(String CreditCardExpireYear) {
        this.CreditCardExpireYear = CreditCardExpireYear;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public void setPlayboyCampaignId(String PlayboyCampaignId) {
        this.PlayboyCampaignId = PlayboyCampaignId;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getLocale() {
        return Locale;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public String getOtherUserId() {
        return OtherUserId;
    }

    public String getEmail() {
        return Email;
    }

    public String getCreditCardHolder() {
        return CreditCardHolder;
    }

    public String getAddress() {
        return Address;
    }

    public String getGender() {
        return Gender;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it show up in this
     * profile.
     */
    public ExtensionJsonPropertyModel getExtensionJsonProperty() {
        return ExtensionJsonProperty;
    }

    public String getName() {
        return Name;
    }

    public boolean isPostToFacebook() {
        return PostToFacebook;
    }

    public String getShippingFirstName() {
        return ShippingFirstName;
    }

    public String getSubDistrictCode() {
        return SubDistrictCode;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public String getNationalIdCard() {
        return NationalIdCard;
    }

    public String getMembershipId() {
        return MembershipId;
    }

    public String getZipcode() {
        // Turns a stored null into "", so callers can call length() or concatenate without a null
        // check; an empty or non-empty value passes through unchanged.
        if (Zipcode == null)
            return "";

        return Zipcode;
    }

    public String getMembershipUserName() {
        return MembershipUserName;
    }

    public String getDisplayName() {
        // Same null-to-"" rule as getZipcode: setDisplayName(null) followed by getDisplayName()
        // yields "".
        if (DisplayName == null)
            return "";

        return DisplayName;
    }

    public String getContact_Number() {
        return Contact_Number;
    }

    public String getAge() {
        return Age;
    }

    public String getShippingLastName() {
        return ShippingLastName;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    /**
     * Boolean getters use the is prefix with the field name, as in isNotificationEnable and
     * isPostToFacebook.
     */
    public boolean isNotificationEnable() {
        return NotificationEnable;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getCreditCardType() {
        return CreditCardType;
    }

    public String getCreditCardExpireMonth() {
        return CreditCardExpireMonth;
    }

    public String getCreditCardNo() {
        return CreditCardNo;
    }

    public Updated_poStringsEntity getUpdated_poStrings() {
        return updated_poStrings;
    }

    public String getUserId() {
        return UserId;
    }

    public String getLastName() {
        return LastName;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public String getCreditCardExpireYear() {
        return CreditCardExpireYear;
    }

    public String getUserType() {
        return UserType;
    }

    public String getPlayboyCampaignId() {
        return PlayboyCampaignId;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    /**
     * The five shipping setters also differ from their fields only in case and store null
     * unchanged; their getters below undo that.
     */
    public void setShippingAddress(String shippingAddress) {
        ShippingAddress = shippingAddress;
    }

    public void setShippingSubDistrictCode(String shippingSubDistrictCode) {
        ShippingSubDistrictCode = shippingSubDistrictCode;
    }

    public void setShippingDistrictCode(String shippingDistrictCode) {
        ShippingDistrictCode = shippingDistrictCode;
    }

    public void setShippingProvinceCode(String shippingProvinceCode) {
        ShippingProvinceCode = shippingProvinceCode;
    }

    public void setShippingZipcode(String shippingZipcode) {
        ShippingZipcode = shippingZipcode;
    }

    public String getShippingAddress() {
        // Each shipping getter returns "" for a stored null, so a profile whose shipping fields
        // were cleared with null still yields five non-null strings.
        if (ShippingAddress == null)
            return "";

        return ShippingAddress;
    }

    public String getShippingSubDistrictCode() {
        if (ShippingSubDistrictCode == null)
            return "";

        return ShippingSubDistrictCode;
    }

    public String getShippingDistrictCode() {
        if (ShippingDistrictCode == null)
            return "";

        return ShippingDistrictCode;
    }

    public String getShippingProvinceCode() {
        if (ShippingProvinceCode == null)
            return "";

        return ShippingProvinceCode;
    }

    public String getShippingZipcode() {
        if (ShippingZipcode == null)
            return "";

        return ShippingZipcode;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing ProfileModel
     * and has to be created as profile.new Updated_poStringsEntity().
     */
    public class Updated_poStringsEntity {
        /**
         * Both fields have no initializer and no null-to-"" mapping, so their getters return null
         * until set; the time text is stored without any format check.
         */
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
