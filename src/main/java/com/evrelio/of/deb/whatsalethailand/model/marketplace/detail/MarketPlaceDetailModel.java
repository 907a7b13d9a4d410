/*
 * Holds one campaign's full detail as a flat, mutable bean that is filled from the campaign
 * response and that Parceler copies into and out of an Android Parcel. Nearly every field has a
 * getter and a setter named in the JavaBeans pattern, and that pairing is what bean serialization
 * walks: the getter is called when wrapping and the matching setter when unwrapping. No setter
 * reads or changes another field, so the order in which they run does not matter. Most numbers,
 * dates and identifiers stay as text, a few flags and amounts are primitives, and four fields hold
 * nested models or lists of them. Two extra setter overloads at the end turn numbers into the text
 * form their fields use.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * A campaign's full detail (GET api/campaign/{id}). Fields carry the server's PascalCase JSON
 * names. With bean serialization the parcel wrapper reads every value through its getter and
 * restores it through its setter; IsConditionPass, IsLike and IsFavourite have no such pair and
 * are not carried across a parcel.
 */
@Parcel(Parcel.Serialization.BEAN)
public class MarketPlaceDetailModel {

    /**
     * Parceler's bean mode creates the instance through this public no-argument constructor and
     * then applies each setter. Removing it, or adding only a constructor that takes parameters,
     * leaves unwrapping with no way to build the object. Every field starts at its Java default:
     * null for text, lists and nested models, false for flags, and 0 for numbers.
     */
    public MarketPlaceDetailModel() {
    }

    /**
     * The Agency fields are plain text kept exactly as received; none is validated, trimmed or
     * defaulted, so a value the response lacks stays null and display code must check for that.
     */
    String AgencyAddress;
    String AgencyCity;
    String AgencyCountry;
    String AgencyEmail;
    String AgencyFAX;
    /**
     * AgencyID and AgencyId are two independent fields with their own accessors, giving the bean
     * properties agencyID and agencyId. Setting either never updates the other, so code that
     * writes one and reads the other sees null or a stale value.
     */
    String AgencyID;
    String AgencyId;
    String AgencyLogoUrl;
    String AgencyName;
    String AgencyTel;
    String AgencyWebsite;
    String AgencyZipCode;
    String Badge;
    /**
     * BadgeJson, like DeliveryJson, HashTagJson, StyleJson and TracesJson, holds nested JSON as
     * unparsed text. Nothing in this class decodes it, so a consumer must parse the string and
     * handle null or malformed content itself.
     */
    String BadgeJson;
    String Barcode;
    /**
     * Point amounts such as the bid points are stored as String rather than numbers, so arithmetic
     * needs an explicit parse. Integer.parseInt throws NumberFormatException both for null and for
     * text that is not a number.
     */
    String BidStartPoint;
    String BidStepPoint;
    String BidUsePoint;
    String Buzz;
    String Caption;
    String CategoryDashboardSize;
    String CategoryID;
    String CategoryName;
    String CategorySequence;
    String Condition;
    String ConditionAlert;
    String ConditionAlertId;
    String CoolDown;
    String CreateBy;
    String CreateDate;
    String CrossAppCampaignId;
    String CurrentDate;
    String CustomCaption;
    String CustomFacebookMessage;
    String CustomInput;
    String DayProceed;
    String DayRemain;
    String DaysValidAfterExpire;
    String DefaultPrivilegeMessage;
    /**
     * Delivered is a primitive boolean, so a value that was never set reads as false and cannot be
     * told apart from an explicit false; the same holds for every boolean field in this class.
     */
    boolean Delivered;
    String DeliveryJson;
    String Detail;
    String Discount;
    String EMSDeliveryCostPerUnit;
    /**
     * Dates such as ExpireDate, StartDate, SoldOutDate and CurrentDate are text in whatever form
     * the server sends. Nothing here parses or compares them, so ordering or measuring them needs
     * a parse first.
     */
    String ExpireDate;
    /**
     * Extra keeps the campaign's type-specific payload as raw JSON text. For a type-10 campaign,
     * ExtraType10Model describes its shape, so the string has to be parsed into that class
     * separately, and its media or videos may still come back null.
     */
    String Extra;
    String FanPageId;
    String FullImageUrl;
    /**
     * HasCrossApp is a boolean, while the similarly named HasWinner is a String, so HasWinner has
     * to be compared as text rather than tested as a flag.
     */
    boolean HasCrossApp;
    String HasWinner;
    String HashTagJson;
    /**
     * ID is text, so comparing two campaigns by ID needs equals; == compares references and can be
     * false for identical values.
     */
    String ID;
    String InterfaceDisplay;
    /**
     * IsCheckUserCampaignPermission and IsHighlight are text despite their Is prefix, and their
     * accessors use get and set. Only the boolean Is fields use is-style getters.
     */
    String IsCheckUserCampaignPermission;
    String IsHighlight;
    /**
     * The boolean Is fields here have getters named isIs…, such as isIsNotAutoUse. Under JavaBeans
     * naming, that getter and setIsNotAutoUse both map to the property isNotAutoUse, and because
     * the names meet, these flags are carried through a parcel.
     */
    boolean IsNotAutoUse;
    boolean IsRequireUniqueSerial;
    boolean IsShowNotiNearby;
    boolean IsSpecificLocation;
    boolean IsSpecificPrintVoucher;
    boolean IsSplitPointSystem;
    boolean IsSponsor;
    String ItemCountSold;
    String Keyword;
    String LatestVoteDate;
    String Location;
    String LocationAgencyId;
    String MasterCampaignId;
    String MerchantStatusId;
    /**
     * MinutesValidAfterUsed is an int, so 0 is both its default and a possible real value. Unlike
     * DaysValidAfterExpire, which is text, it needs no parsing.
     */
    int MinutesValidAfterUsed;
    String ModifyBy;
    String ModifyDate;
    String Name;
    String NextRedeemDate;
    String NotificationCount;
    String OriginalPrice;
    String OtherPointPerUnit;
    String ParentCampaignId;
    String ParentCategoryID;
    String PeopleDislike;
    String PeopleFavourite;
    String PeopleLike;
    String PeopleVote;
    /**
     * Pictures holds Picture entries in the order they were supplied. It stays null when none were
     * set, so iterating it needs a null check first.
     */
    ArrayList<Picture> Pictures;
    String Place;
    /**
     * PointPerUnit is a float, unlike the text PricePerUnit and OtherPointPerUnit. A float holds
     * integers exactly only up to 16777216, so 16777217 is stored as 16777216.
     */
    float PointPerUnit;
    String PointType;
    String PricePerUnit;
    /**
     * Qty and Quantity are separate text fields with separate accessors. Neither is derived from
     * the other, so changing one leaves the other as it was.
     */
    String Qty;
    String Quantity;
    String RankFavourite;
    String RankLike;
    String RankVote;
    String Rating;
    /**
     * Redeem and its limits are text. RedeemCount and RedeemMostPerPerson also have numeric setter
     * overloads at the end of the class that convert to this same text form.
     */
    String Redeem;
    String RedeemCount;
    String RedeemMedium;
    String RedeemMostPerPerson;
    String RedeemMostPerPersonInPeriod;
    String RefAISCampaignID;
    String RefPTTAgencyID;
    String ReferenceCode;
    String RegularDeliveryCostPerUnit;
    /**
     * Related holds MarketPlaceListModel entries, the list model, not nested detail models, so
     * each entry carries only the fields that class defines. It is null when none were set.
     */
    ArrayList<MarketPlaceListModel> Related;
    String Score;
    boolean SendNotification;
    boolean SendPullNotification;
    String SerialCount;
    String SerialFormat;
    String SerialPrefix;
    String ShippingAddress;
    String ShippingBy;
    String ShippingFirstName;
    String ShippingLastName;
    String ShippingPayment;
    String ShippingZipcode;
    String SoldOutDate;
    boolean SpecifyBranch;
    String SponsorCategoryName;
    String StartDate;
    String StatusID;
    String StyleJson;
    /**
     * This field shares its name with its type. Inside this class, a bare SubCampaignStyle in an
     * expression resolves to the field, because Java prefers a variable over a type of the same
     * simple name. Any static member of that type therefore needs a fully qualified name here, and
     * UpdatedPoint below behaves the same way.
     */
    SubCampaignStyle SubCampaignStyle;
    String TermsAndCondition;
    String TimeRounding;
    String TopVote;
    String TracesJson;
    /**
     * Type is text, so checking for a numeric kind such as 10 means comparing with "10" or parsing
     * first; an int comparison does not compile.
     */
    String Type;
    boolean Under18;
    UpdatedPoint UpdatedPoint;
    String UpdatedPointsOther;
    String UseCount;
    String UserLevel;
    /**
     * UserPackagePoint, UserPackagePrice and UserRequirePoint are int, and UserSummaryPrice is a
     * double. These User amounts are therefore ready for arithmetic, while the amounts above stay
     * as text.
     */
    int UserPackagePoint;
    int UserPackagePrice;
    String UserProfileScore;
    int UserRequirePoint;
    double UserSummaryPrice;
    String UserVisibility;
    String Visibility;
    String VoucherExpireDate;
    String Website;
    String WinnerUserId;
    String WinnerUserName;
    /**
     * These three flags have getters isConditionPass, isLike and isFavourite, which JavaBeans
     * reads as the properties conditionPass, like and favourite. Their setters,
     * setIsConditionPass, setIsLike and setIsFavourite, name isConditionPass, isLike and
     * isFavourite instead. Because the names never meet, an unwrapped copy holds false for all
     * three.
     */
    boolean IsConditionPass;
    boolean IsLike;
    boolean IsFavourite;

    /**
     * Each accessor below returns or replaces its field directly, with no copying, checks or
     * conversion, so null and empty values pass through unchanged.
     */
    public String getAgencyAddress() {
        return AgencyAddress;
    }

    /**
     * The parameter shares the field's name, so "this." is what makes the assignment reach the
     * field. Without it, the parameter would be assigned to itself and the field would stay
     * untouched; every setter below relies on the same form.
     */
    public void setAgencyAddress(String AgencyAddress) {
        this.AgencyAddress = AgencyAddress;
    }

    public String getAgencyCity() {
        return AgencyCity;
    }

    public void setAgencyCity(String AgencyCity) {
        this.AgencyCity = AgencyCity;
    }

    public String getAgencyCountry() {
        return AgencyCountry;
    }

    public void setAgencyCountry(String AgencyCountry) {
        this.AgencyCountry = AgencyCountry;
    }

    public String getAgencyEmail() {
        return AgencyEmail;
    }

    public void setAgencyEmail(String AgencyEmail) {
        this.AgencyEmail = AgencyEmail;
    }

    public String getAgencyFAX() {
        return AgencyFAX;
    }

    public void setAgencyFAX(String AgencyFAX) {
        this.AgencyFAX = AgencyFAX;
    }

    public String getAgencyID() {
        return AgencyID;
    }

    public void setAgencyID(String AgencyID) {
        this.AgencyID = AgencyID;
    }

    /**
     * This returns AgencyId, spelled with a lower-case d, not AgencyID above; the two getters
     * differ only in case.
     */
    public String getAgencyId() {
        return AgencyId;
    }

    public void setAgencyId(String AgencyId) {
        this.AgencyId = AgencyId;
    }

    public String getAgencyLogoUrl() {
        return AgencyLogoUrl;
    }

    public void setAgencyLogoUrl(String AgencyLogoUrl) {
        this.AgencyLogoUrl = AgencyLogoUrl;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public void setAgencyName(String AgencyName) {
        this.AgencyName = AgencyName;
    }

    public String getAgencyTel() {
        return AgencyTel;
    }

    public void setAgencyTel(String AgencyTel) {
        this.AgencyTel = AgencyTel;
    }

    public String getAgencyWebsite() {
        return AgencyWebsite;
    }

    public void setAgencyWebsite(String AgencyWebsite) {
        this.AgencyWebsite = AgencyWebsite;
    }

    public String getAgencyZipCode() {
        return AgencyZipCode;
    }

    public void setAgencyZipCode(String AgencyZipCode) {
        this.AgencyZipCode = AgencyZipCode;
    }

    public String getBadge() {
        return Badge;
    }

    public void setBadge(String Badge) {
        this.Badge = Badge;
    }

    public String getBadgeJson() {
        return BadgeJson;
    }

    public void setBadgeJson(String BadgeJson) {
        this.BadgeJson = BadgeJson;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public String getBidStartPoint() {
        return BidStartPoint;
    }

    public void setBidStartPoint(String BidStartPoint) {
        this.BidStartPoint = BidStartPoint;
    }

    public String getBidStepPoint() {
        return BidStepPoint;
    }

    public void setBidStepPoint(String BidStepPoint) {
        this.BidStepPoint = BidStepPoint;
    }

    public String getBidUsePoint() {
        return BidUsePoint;
    }

    public void setBidUsePoint(String BidUsePoint) {
        this.BidUsePoint = BidUsePoint;
    }

    public String getBuzz() {
        return Buzz;
    }

    public void setBuzz(String Buzz) {
        this.Buzz = Buzz;
    }

    public String getCaption() {
        return Caption;
    }

    public void setCaption(String Caption) {
        this.Caption = Caption;
    }

    public String getCategoryDashboardSize() {
        return CategoryDashboardSize;
    }

    public void setCategoryDashboardSize(String CategoryDashboardSize) {
        this.CategoryDashboardSize = CategoryDashboardSize;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getCategorySequence() {
        return CategorySequence;
    }

    public void setCategorySequence(String CategorySequence) {
        this.CategorySequence = CategorySequence;
    }

    public String getCondition() {
        return Condition;
    }

    public void setCondition(String Condition) {
        this.Condition = Condition;
    }

    public String getConditionAlert() {
        return ConditionAlert;
    }

    public void setConditionAlert(String ConditionAlert) {
        this.ConditionAlert = ConditionAlert;
    }

    public String getConditionAlertId() {
        return ConditionAlertId;
    }

    public void setConditionAlertId(String ConditionAlertId) {
        this.ConditionAlertId = ConditionAlertId;
    }

    public String getCoolDown() {
        return CoolDown;
    }

    public void setCoolDown(String CoolDown) {
        this.CoolDown = CoolDown;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String CreateBy) {
        this.CreateBy = CreateBy;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getCrossAppCampaignId() {
        return CrossAppCampaignId;
    }

    public void setCrossAppCampaignId(String CrossAppCampaignId) {
        this.CrossAppCampaignId = CrossAppCampaignId;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String CurrentDate) {
        this.CurrentDate = CurrentDate;
    }

    public String getCustomCaption() {
        return CustomCaption;
    }

    public void setCustomCaption(String CustomCaption) {
        this.CustomCaption = CustomCaption;
    }

    public String getCustomFacebookMessage() {
        return CustomFacebookMessage;
    }

    public void setCustomFacebookMessage(String CustomFacebookMessage) {
        this.CustomFacebookMessage = CustomFacebookMessage;
    }

    public String getCustomInput() {
        return CustomInput;
    }

    public void setCustomInput(String CustomInput) {
        this.CustomInput = CustomInput;
    }

    public String getDayProceed() {
        return DayProceed;
    }

    public void setDayProceed(String DayProceed) {
        this.DayProceed = DayProceed;
    }

    public String getDayRemain() {
        return DayRemain;
    }

    public void setDayRemain(String DayRemain) {
        this.DayRemain = DayRemain;
    }

    public String getDaysValidAfterExpire() {
        return DaysValidAfterExpire;
    }

    public void setDaysValidAfterExpire(String DaysValidAfterExpire) {
        this.DaysValidAfterExpire = DaysValidAfterExpire;
    }

    public String getDefaultPrivilegeMessage() {
        return DefaultPrivilegeMessage;
    }

    public void setDefaultPrivilegeMessage(String DefaultPrivilegeMessage) {
        this.DefaultPrivilegeMessage = DefaultPrivilegeMessage;
    }

    /**
     * The is prefix gives the bean property delivered, which matches setDelivered, so this flag
     * survives a parcel round trip.
     */
    public boolean isDelivered() {
        return Delivered;
    }

    public void setDelivered(boolean Delivered) {
        this.Delivered = Delivered;
    }

    public String getDeliveryJson() {
        return DeliveryJson;
    }

    public void setDeliveryJson(String DeliveryJson) {
        this.DeliveryJson = DeliveryJson;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String Discount) {
        this.Discount = Discount;
    }

    public String getEMSDeliveryCostPerUnit() {
        return EMSDeliveryCostPerUnit;
    }

    public void setEMSDeliveryCostPerUnit(String EMSDeliveryCostPerUnit) {
        this.EMSDeliveryCostPerUnit = EMSDeliveryCostPerUnit;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String ExpireDate) {
        this.ExpireDate = ExpireDate;
    }

    /**
     * This returns the raw Extra text, which may be null, for the caller to parse according to
     * Type.
     */
    public String getExtra() {
        return Extra;
    }

    public void setExtra(String Extra) {
        this.Extra = Extra;
    }

    public String getFanPageId() {
        return FanPageId;
    }

    public void setFanPageId(String FanPageId) {
        this.FanPageId = FanPageId;
    }

    public String getFullImageUrl() {
        return FullImageUrl;
    }

    public void setFullImageUrl(String FullImageUrl) {
        this.FullImageUrl = FullImageUrl;
    }

    public boolean isHasCrossApp() {
        return HasCrossApp;
    }

    public void setHasCrossApp(boolean HasCrossApp) {
        this.HasCrossApp = HasCrossApp;
    }

    public String getHasWinner() {
        return HasWinner;
    }

    public void setHasWinner(String HasWinner) {
        this.HasWinner = HasWinner;
    }

    public String getHashTagJson() {
        return HashTagJson;
    }

    public void setHashTagJson(String HashTagJson) {
        this.HashTagJson = HashTagJson;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getInterfaceDisplay() {
        return InterfaceDisplay;
    }

    public void setInterfaceDisplay(String InterfaceDisplay) {
        this.InterfaceDisplay = InterfaceDisplay;
    }

    public String getIsCheckUserCampaignPermission() {
        return IsCheckUserCampaignPermission;
    }

    public void setIsCheckUserCampaignPermission(String IsCheckUserCampaignPermission) {
        this.IsCheckUserCampaignPermission = IsCheckUserCampaignPermission;
    }

    public String getIsHighlight() {
        return IsHighlight;
    }

    public void setIsHighlight(String IsHighlight) {
        this.IsHighlight = IsHighlight;
    }

    /**
     * The doubled prefix is what pairs this getter with setIsNotAutoUse. Renamed to isNotAutoUse,
     * the getter would give the property notAutoUse, which no setter matches, and the flag would
     * then come back false after a parcel, like IsLike.
     */
    public boolean isIsNotAutoUse() {
        return IsNotAutoUse;
    }

    public void setIsNotAutoUse(boolean IsNotAutoUse) {
        this.IsNotAutoUse = IsNotAutoUse;
    }

    public boolean isIsRequireUniqueSerial() {
        return IsRequireUniqueSerial;
    }

    public void setIsRequireUniqueSerial(boolean IsRequireUniqueSerial) {
        this.IsRequireUniqueSerial = IsRequireUniqueSerial;
    }

    public boolean isIsShowNotiNearby() {
        return IsShowNotiNearby;
    }

    public void setIsShowNotiNearby(boolean IsShowNotiNearby) {
        this.IsShowNotiNearby = IsShowNotiNearby;
    }

    public boolean isIsSpecificLocation() {
        return IsSpecificLocation;
    }

    public void setIsSpecificLocation(boolean IsSpecificLocation) {
        this.IsSpecificLocation = IsSpecificLocation;
    }

    public boolean isIsSpecificPrintVoucher() {
        return IsSpecificPrintVoucher;
    }

    public void setIsSpecificPrintVoucher(boolean IsSpecificPrintVoucher) {
        this.IsSpecificPrintVoucher = IsSpecificPrintVoucher;
    }

    public boolean isIsSplitPointSystem() {
        return IsSplitPointSystem;
    }

    public void setIsSplitPointSystem(boolean IsSplitPointSystem) {
        this.IsSplitPointSystem = IsSplitPointSystem;
    }

    public boolean isIsSponsor() {
        return IsSponsor;
    }

    public void setIsSponsor(boolean IsSponsor) {
        this.IsSponsor = IsSponsor;
    }

    public String getItemCountSold() {
        return ItemCountSold;
    }

    public void setItemCountSold(String ItemCountSold) {
        this.ItemCountSold = ItemCountSold;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String Keyword) {
        this.Keyword = Keyword;
    }

    public String getLatestVoteDate() {
        return LatestVoteDate;
    }

    public void setLatestVoteDate(String LatestVoteDate) {
        this.LatestVoteDate = LatestVoteDate;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getLocationAgencyId() {
        return LocationAgencyId;
    }

    public void setLocationAgencyId(String LocationAgencyId) {
        this.LocationAgencyId = LocationAgencyId;
    }

    public String getMasterCampaignId() {
        return MasterCampaignId;
    }

    public void setMasterCampaignId(String MasterCampaignId) {
        this.MasterCampaignId = MasterCampaignId;
    }

    public String getMerchantStatusId() {
        return MerchantStatusId;
    }

    public void setMerchantStatusId(String MerchantStatusId) {
        this.MerchantStatusId = MerchantStatusId;
    }

    public int getMinutesValidAfterUsed() {
        return MinutesValidAfterUsed;
    }

    public void setMinutesValidAfterUsed(int MinutesValidAfterUsed) {
        this.MinutesValidAfterUsed = MinutesValidAfterUsed;
    }

    public String getModifyBy() {
        return ModifyBy;
    }

    public void setModifyBy(String ModifyBy) {
        this.ModifyBy = ModifyBy;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String ModifyDate) {
        this.ModifyDate = ModifyDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNextRedeemDate() {
        return NextRedeemDate;
    }

    public void setNextRedeemDate(String NextRedeemDate) {
        this.NextRedeemDate = NextRedeemDate;
    }

    public String getNotificationCount() {
        return NotificationCount;
    }

    public void setNotificationCount(String NotificationCount) {
        this.NotificationCount = NotificationCount;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(String OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public String getOtherPointPerUnit() {
        return OtherPointPerUnit;
    }

    public void setOtherPointPerUnit(String OtherPointPerUnit) {
        this.OtherPointPerUnit = OtherPointPerUnit;
    }

    public String getParentCampaignId() {
        return ParentCampaignId;
    }

    public void setParentCampaignId(String ParentCampaignId) {
        this.ParentCampaignId = ParentCampaignId;
    }

    public String getParentCategoryID() {
        return ParentCategoryID;
    }

    public void setParentCategoryID(String ParentCategoryID) {
        this.ParentCategoryID = ParentCategoryID;
    }

    public String getPeopleDislike() {
        return PeopleDislike;
    }

    public void setPeopleDislike(String PeopleDislike) {
        this.PeopleDislike = PeopleDislike;
    }

    public String getPeopleFavourite() {
        return PeopleFavourite;
    }

    public void setPeopleFavourite(String PeopleFavourite) {
        this.PeopleFavourite = PeopleFavourite;
    }

    public String getPeopleLike() {
        return PeopleLike;
    }

    public void setPeopleLike(String PeopleLike) {
        this.PeopleLike = PeopleLike;
    }

    public String getPeopleVote() {
        return PeopleVote;
    }

    public void setPeopleVote(String PeopleVote) {
        this.PeopleVote = PeopleVote;
    }

    /**
     * This returns the stored list itself, so adding or removing entries through the result
     * changes this model's pictures; getRelated behaves the same way.
     */
    public ArrayList<Picture> getPictures() {
        return Pictures;
    }

    /**
     * The given list reference is stored as it is, so later changes the caller makes to that list
     * show up through getPictures.
     */
    public void setPictures(ArrayList<Picture> Pictures) {
        this.Pictures = Pictures;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String Place) {
        this.Place = Place;
    }

    public float getPointPerUnit() {
        return PointPerUnit;
    }

    public void setPointPerUnit(float PointPerUnit) {
        this.PointPerUnit = PointPerUnit;
    }

    public String getPointType() {
        return PointType;
    }

    public void setPointType(String PointType) {
        this.PointType = PointType;
    }

    public String getPricePerUnit() {
        return PricePerUnit;
    }

    public void setPricePerUnit(String PricePerUnit) {
        this.PricePerUnit = PricePerUnit;
    }

    /**
     * Qty is read separately from getQuantity below; neither getter falls back to the other when
     * its own field is null.
     */
    public String getQty() {
        return Qty;
    }

    public void setQty(String Qty) {
        this.Qty = Qty;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String Quantity) {
        this.Quantity = Quantity;
    }

    public String getRankFavourite() {
        return RankFavourite;
    }

    public void setRankFavourite(String RankFavourite) {
        this.RankFavourite = RankFavourite;
    }

    public String getRankLike() {
        return RankLike;
    }

    public void setRankLike(String RankLike) {
        this.RankLike = RankLike;
    }

    public String getRankVote() {
        return RankVote;
    }

    public void setRankVote(String RankVote) {
        this.RankVote = RankVote;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String Rating) {
        this.Rating = Rating;
    }

    public String getRedeem() {
        return Redeem;
    }

    public void setRedeem(String Redeem) {
        this.Redeem = Redeem;
    }

    public String getRedeemCount() {
        return RedeemCount;
    }

    /**
     * This String overload stores its argument as given, null included, unlike the Integer
     * overload at the end, which turns null into text.
     */
    public void setRedeemCount(String RedeemCount) {
        this.RedeemCount = RedeemCount;
    }

    public String getRedeemMedium() {
        return RedeemMedium;
    }

    public void setRedeemMedium(String RedeemMedium) {
        this.RedeemMedium = RedeemMedium;
    }

    /**
     * Whichever setter ran last, this String one or the int overload at the end, decides the text
     * returned here.
     */
    public String getRedeemMostPerPerson() {
        return RedeemMostPerPerson;
    }

    /**
     * A literal null argument resolves to this overload, because the int overload cannot take
     * null.
     */
    public void setRedeemMostPerPerson(String RedeemMostPerPerson) {
        this.RedeemMostPerPerson = RedeemMostPerPerson;
    }

    public String getRedeemMostPerPersonInPeriod() {
        return RedeemMostPerPersonInPeriod;
    }

    public void setRedeemMostPerPersonInPeriod(String RedeemMostPerPersonInPeriod) {
        this.RedeemMostPerPersonInPeriod = RedeemMostPerPersonInPeriod;
    }

    public String getRefAISCampaignID() {
        return RefAISCampaignID;
    }

    public void setRefAISCampaignID(String RefAISCampaignID) {
        this.RefAISCampaignID = RefAISCampaignID;
    }

    public String getRefPTTAgencyID() {
        return RefPTTAgencyID;
    }

    public void setRefPTTAgencyID(String RefPTTAgencyID) {
        this.RefPTTAgencyID = RefPTTAgencyID;
    }

    public String getReferenceCode() {
        return ReferenceCode;
    }

    public void setReferenceCode(String ReferenceCode) {
        this.ReferenceCode = ReferenceCode;
    }

    public String getRegularDeliveryCostPerUnit() {
        return RegularDeliveryCostPerUnit;
    }

    public void setRegularDeliveryCostPerUnit(String RegularDeliveryCostPerUnit) {
        this.RegularDeliveryCostPerUnit = RegularDeliveryCostPerUnit;
    }

    public ArrayList<MarketPlaceListModel> getRelated() {
        return Related;
    }

    public void setRelated(ArrayList<MarketPlaceListModel> Related) {
        this.Related = Related;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public boolean isSendNotification() {
        return SendNotification;
    }

    public void setSendNotification(boolean SendNotification) {
        this.SendNotification = SendNotification;
    }

    public boolean isSendPullNotification() {
        return SendPullNotification;
    }

    public void setSendPullNotification(boolean SendPullNotification) {
        this.SendPullNotification = SendPullNotification;
    }

    public String getSerialCount() {
        return SerialCount;
    }

    public void setSerialCount(String SerialCount) {
        this.SerialCount = SerialCount;
    }

    public String getSerialFormat() {
        return SerialFormat;
    }

    public void setSerialFormat(String SerialFormat) {
        this.SerialFormat = SerialFormat;
    }

    public String getSerialPrefix() {
        return SerialPrefix;
    }

    public void setSerialPrefix(String SerialPrefix) {
        this.SerialPrefix = SerialPrefix;
    }

    public String getShippingAddress() {
        return ShippingAddress;
    }

    public void setShippingAddress(String ShippingAddress) {
        this.ShippingAddress = ShippingAddress;
    }

    public String getShippingBy() {
        return ShippingBy;
    }

    public void setShippingBy(String ShippingBy) {
        this.ShippingBy = ShippingBy;
    }

    public String getShippingFirstName() {
        return ShippingFirstName;
    }

    public void setShippingFirstName(String ShippingFirstName) {
        this.ShippingFirstName = ShippingFirstName;
    }

    public String getShippingLastName() {
        return ShippingLastName;
    }

    public void setShippingLastName(String ShippingLastName) {
        this.ShippingLastName = ShippingLastName;
    }

    public String getShippingPayment() {
        return ShippingPayment;
    }

    public void setShippingPayment(String ShippingPayment) {
        this.ShippingPayment = ShippingPayment;
    }

    public String getShippingZipcode() {
        return ShippingZipcode;
    }

    public void setShippingZipcode(String ShippingZipcode) {
        this.ShippingZipcode = ShippingZipcode;
    }

    public String getSoldOutDate() {
        return SoldOutDate;
    }

    public void setSoldOutDate(String SoldOutDate) {
        this.SoldOutDate = SoldOutDate;
    }

    public boolean isSpecifyBranch() {
        return SpecifyBranch;
    }

    public void setSpecifyBranch(boolean SpecifyBranch) {
        this.SpecifyBranch = SpecifyBranch;
    }

    public String getSponsorCategoryName() {
        return SponsorCategoryName;
    }

    public void setSponsorCategoryName(String SponsorCategoryName) {
        this.SponsorCategoryName = SponsorCategoryName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getStatusID() {
        return StatusID;
    }

    public void setStatusID(String StatusID) {
        this.StatusID = StatusID;
    }

    public String getStyleJson() {
        return StyleJson;
    }

    public void setStyleJson(String StyleJson) {
        this.StyleJson = StyleJson;
    }

    /**
     * This returns the nested style model, or null; no default instance is ever created.
     */
    public SubCampaignStyle getSubCampaignStyle() {
        return SubCampaignStyle;
    }

    public void setSubCampaignStyle(SubCampaignStyle SubCampaignStyle) {
        this.SubCampaignStyle = SubCampaignStyle;
    }

    public String getTermsAndCondition() {
        return TermsAndCondition;
    }

    public void setTermsAndCondition(String TermsAndCondition) {
        this.TermsAndCondition = TermsAndCondition;
    }

    public String getTimeRounding() {
        return TimeRounding;
    }

    public void setTimeRounding(String TimeRounding) {
        this.TimeRounding = TimeRounding;
    }

    public String getTopVote() {
        return TopVote;
    }

    public void setTopVote(String TopVote) {
        this.TopVote = TopVote;
    }

    public String getTracesJson() {
        return TracesJson;
    }

    public void setTracesJson(String TracesJson) {
        this.TracesJson = TracesJson;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public boolean isUnder18() {
        return Under18;
    }

    public void setUnder18(boolean Under18) {
        this.Under18 = Under18;
    }

    /**
     * This returns the nested UpdatedPoint model, or null when none was set. The related
     * UpdatedPointsOther is plain text, not a second model.
     */
    public UpdatedPoint getUpdatedPoint() {
        return UpdatedPoint;
    }

    public void setUpdatedPoint(UpdatedPoint UpdatedPoint) {
        this.UpdatedPoint = UpdatedPoint;
    }

    public String getUpdatedPointsOther() {
        return UpdatedPointsOther;
    }

    public void setUpdatedPointsOther(String UpdatedPointsOther) {
        this.UpdatedPointsOther = UpdatedPointsOther;
    }

    public String getUseCount() {
        return UseCount;
    }

    public void setUseCount(String UseCount) {
        this.UseCount = UseCount;
    }

    public String getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(String UserLevel) {
        this.UserLevel = UserLevel;
    }

    public int getUserPackagePoint() {
        return UserPackagePoint;
    }

    public void setUserPackagePoint(int UserPackagePoint) {
        this.UserPackagePoint = UserPackagePoint;
    }

    public int getUserPackagePrice() {
        return UserPackagePrice;
    }

    public void setUserPackagePrice(int UserPackagePrice) {
        this.UserPackagePrice = UserPackagePrice;
    }

    public String getUserProfileScore() {
        return UserProfileScore;
    }

    public void setUserProfileScore(String UserProfileScore) {
        this.UserProfileScore = UserProfileScore;
    }

    public int getUserRequirePoint() {
        return UserRequirePoint;
    }

    public void setUserRequirePoint(int UserRequirePoint) {
        this.UserRequirePoint = UserRequirePoint;
    }

    /**
     * Arithmetic on this double follows binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, so sums need formatting before display.
     */
    public double getUserSummaryPrice() {
        return UserSummaryPrice;
    }

    public void setUserSummaryPrice(double UserSummaryPrice) {
        this.UserSummaryPrice = UserSummaryPrice;
    }

    public String getUserVisibility() {
        return UserVisibility;
    }

    public void setUserVisibility(String UserVisibility) {
        this.UserVisibility = UserVisibility;
    }

    public String getVisibility() {
        return Visibility;
    }

    public void setVisibility(String Visibility) {
        this.Visibility = Visibility;
    }

    public String getVoucherExpireDate() {
        return VoucherExpireDate;
    }

    public void setVoucherExpireDate(String VoucherExpireDate) {
        this.VoucherExpireDate = VoucherExpireDate;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String Website) {
        this.Website = Website;
    }

    public String getWinnerUserId() {
        return WinnerUserId;
    }

    public void setWinnerUserId(String WinnerUserId) {
        this.WinnerUserId = WinnerUserId;
    }

    public String getWinnerUserName() {
        return WinnerUserName;
    }

    public void setWinnerUserName(String WinnerUserName) {
        this.WinnerUserName = WinnerUserName;
    }

    /**
     * After a parcel round trip this returns false, whatever the wrapped instance held.
     */
    public boolean isConditionPass() {
        return IsConditionPass;
    }

    /**
     * This setter's name gives the bean property isConditionPass, which no getter here provides;
     * called directly, it still sets the field normally.
     */
    public void setIsConditionPass(boolean IsConditionPass) {
        this.IsConditionPass = IsConditionPass;
    }

    /**
     * The name gives the bean property like, which has no setLike, so the value returned after
     * unwrapping is false.
     */
    public boolean isLike() {
        return IsLike;
    }

    public void setIsLike(boolean IsLike) {
        this.IsLike = IsLike;
    }

    /**
     * The name gives the bean property favourite, which has no setFavourite, so the value returned
     * after unwrapping is false.
     */
    public boolean isFavourite() {
        return IsFavourite;
    }

    public void setIsFavourite(boolean IsFavourite) {
        this.IsFavourite = IsFavourite;
    }

    /** Stores a whole-number limit as its text. */
    public void setRedeemMostPerPerson(int RedeemMostPerPerson) {
        // String.valueOf(int) gives the decimal text, so 3 becomes "3" and -1 becomes "-1". For an
        // int argument, Java picks this overload over the String one when compiling the call.
        this.RedeemMostPerPerson = String.valueOf(RedeemMostPerPerson);
    }

    /** Stores a count as its text. */
    public void setRedeemCount(Integer RedeemCount) {
        // A boxed Integer goes through String.valueOf(Object), so 12 becomes "12", while null
        // becomes the four-letter text "null" rather than a null field. A bare int argument also
        // lands here through boxing, since setRedeemCount has no int overload. A literal null
        // argument does not compile, because both overloads accept it, so it needs a cast to pick
        // one.
        this.RedeemCount = String.valueOf(RedeemCount);
    }
}
