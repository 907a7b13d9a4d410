/*
 * Moves a MarketPlaceDetailModel through an Android Parcel by writing and then reading each of its
 * fields one by one, in one fixed order, under the Parceler library's wrapper contract.
 * writeToParcel and CREATOR are the Android entry points. Each starts a fresh IdentityCollection
 * and passes it into the static write or read, which hand the same map on to the nested
 * SubCampaignStyle, Picture, UpdatedPoint and MarketPlaceListModel converters. That shared map
 * lets an object reached twice be sent once and come back as one instance. read must consume
 * exactly the sequence and types that write produced, so any field that is added, removed or moved
 * must change both methods at the same point.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one model instance so Android can treat it as a Parcelable, while Parceler code gets the
 * model back through getParcel.
 */
public class MarketPlaceDetailModel$$Parcelable implements Parcelable, ParcelWrapper<MarketPlaceDetailModel> {

    /**
     * Set once in the constructor and returned unchanged by getParcel. When the wrapper comes from
     * CREATOR, this is the model that read built.
     */
    private MarketPlaceDetailModel marketPlaceDetailModel$$0;

    public MarketPlaceDetailModel$$Parcelable(MarketPlaceDetailModel model) {
        marketPlaceDetailModel$$0 = model;
    }

    /**
     * A new identity map is made for each call, so shared objects are only detected within this
     * one parcel write and never across separate writes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(marketPlaceDetailModel$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Also used by other converters: a parent passes its own identityMap here, so this model and
     * its children share one key space with the rest of the parcel.
     */
    public static void write(MarketPlaceDetailModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance that has not yet been written under this map.
        int identity = identityMap.getKey(model);
        // an instance already written is referenced by its identity key only
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the model and returns its new key. The key is written first so read
            // can tell a new record from a back reference, and the fields follow directly behind
            // it.
            parcel.writeInt(identityMap.put(model));
            parcel.writeString(model.getFullImageUrl());
            // Booleans are written as int 1 or 0, to match the readInt() == 1 checks in read.
            parcel.writeInt(model.isIsSpecificLocation() ? 1 : 0);
            parcel.writeString(model.getIsHighlight());
            parcel.writeString(model.getCurrentDate());
            parcel.writeString(model.getDiscount());
            parcel.writeString(model.getCaption());
            parcel.writeString(model.getRankFavourite());
            parcel.writeInt(model.isDelivered() ? 1 : 0);
            parcel.writeString(model.getParentCampaignId());
            parcel.writeString(model.getType());
            parcel.writeString(model.getConditionAlert());
            parcel.writeString(model.getCustomInput());
            parcel.writeString(model.getSerialFormat());
            parcel.writeString(model.getPricePerUnit());
            parcel.writeString(model.getCustomFacebookMessage());
            parcel.writeString(model.getScore());
            parcel.writeString(model.getNextRedeemDate());
            parcel.writeString(model.getStatusID());
            parcel.writeString(model.getSponsorCategoryName());
            // The nested style is written inline with the same identityMap, so its bytes sit
            // between the sponsor category name and the dashboard size. read must call
            // SubCampaignStyle$$Parcelable.read at that same point.
            SubCampaignStyle$$Parcelable.write(model.getSubCampaignStyle(), parcel, flags, identityMap);
            parcel.writeString(model.getCategoryDashboardSize());
            parcel.writeString(model.getWinnerUserId());
            // The double here, and the int and float writes that follow, must match readDouble,
            // readInt and readFloat in read. A different width would shift every field after it.
            parcel.writeDouble(model.getUserSummaryPrice());
            parcel.writeInt(model.getUserPackagePrice());
            parcel.writeString(model.getNotificationCount());
            parcel.writeString(model.getCrossAppCampaignId());
            parcel.writeString(model.getMasterCampaignId());
            parcel.writeInt(model.getUserRequirePoint());
            parcel.writeString(model.getAgencyWebsite());
            parcel.writeString(model.getBadge());
            parcel.writeString(model.getDefaultPrivilegeMessage());
            parcel.writeString(model.getRedeemMedium());
            parcel.writeString(model.getRefAISCampaignID());
            parcel.writeString(model.getSoldOutDate());
            parcel.writeString(model.getRedeemMostPerPersonInPeriod());
            parcel.writeString(model.getTracesJson());
            parcel.writeString(model.getDetail());
            parcel.writeString(model.getStartDate());
            parcel.writeString(model.getIsCheckUserCampaignPermission());
            parcel.writeInt(model.isSendNotification() ? 1 : 0);
            // Lists carry a length prefix: -1 marks null, otherwise the size comes first and then
            // each element. An empty list writes just 0 and reads back empty rather than null; two
            // pictures write 2 and then two picture records.
            if (model.getPictures() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.getPictures().size());
                for (Picture picture : model.getPictures()) {
                    Picture$$Parcelable.write(picture, parcel, flags, identityMap);
                }
            }
            parcel.writeString(model.getUserLevel());
            parcel.writeString(model.getLatestVoteDate());
            parcel.writeString(model.getExpireDate());
            parcel.writeString(model.getPlace());
            parcel.writeString(model.getUseCount());
            parcel.writeString(model.getDeliveryJson());
            parcel.writeString(model.getCreateDate());
            parcel.writeString(model.getShippingBy());
            parcel.writeString(model.getHashTagJson());
            parcel.writeInt(model.isUnder18() ? 1 : 0);
            parcel.writeString(model.getWebsite());
            parcel.writeString(model.getAgencyFAX());
            parcel.writeString(model.getShippingLastName());
            parcel.writeString(model.getMerchantStatusId());
            parcel.writeString(model.getCategorySequence());
            parcel.writeString(model.getPeopleFavourite());
            parcel.writeString(model.getAgencyTel());
            parcel.writeString(model.getAgencyID());
            parcel.writeString(model.getConditionAlertId());
            // UpdatedPoint goes through its own converter with the shared map, just like the style
            // object.
            UpdatedPoint$$Parcelable.write(model.getUpdatedPoint(), parcel, flags, identityMap);
            parcel.writeString(model.getItemCountSold());
            parcel.writeString(model.getVoucherExpireDate());
            parcel.writeString(model.getOtherPointPerUnit());
            parcel.writeString(model.getRankVote());
            parcel.writeString(model.getFanPageId());
            parcel.writeString(model.getShippingAddress());
            parcel.writeInt(model.getUserPackagePoint());
            parcel.writeString(model.getRedeemMostPerPerson());
            parcel.writeString(model.getHasWinner());
            parcel.writeInt(model.isSpecifyBranch() ? 1 : 0);
            parcel.writeInt(model.isSendPullNotification() ? 1 : 0);
            parcel.writeString(model.getRating());
            parcel.writeString(model.getAgencyId());
            parcel.writeInt(model.isIsShowNotiNearby() ? 1 : 0);
            parcel.writeString(model.getWinnerUserName());
            parcel.writeString(model.getSerialCount());
            parcel.writeString(model.getAgencyLogoUrl());
            parcel.writeString(model.getUserVisibility());
            parcel.writeString(model.getPeopleVote());
            parcel.writeInt(model.isHasCrossApp() ? 1 : 0);
            parcel.writeString(model.getParentCategoryID());
            parcel.writeString(model.getTermsAndCondition());
            parcel.writeString(model.getSerialPrefix());
            parcel.writeString(model.getKeyword());
            parcel.writeString(model.getBarcode());
            parcel.writeInt(model.isIsSplitPointSystem() ? 1 : 0);
            parcel.writeInt(model.getMinutesValidAfterUsed());
            parcel.writeString(model.getDayProceed());
            parcel.writeString(model.getCustomCaption());
            parcel.writeString(model.getModifyDate());
            parcel.writeString(model.getVisibility());
            parcel.writeString(model.getDayRemain());
            parcel.writeString(model.getPointType());
            parcel.writeString(model.getStyleJson());
            parcel.writeInt(model.isIsNotAutoUse() ? 1 : 0);
            parcel.writeString(model.getAgencyAddress());
            parcel.writeString(model.getCondition());
            parcel.writeString(model.getQty());
            parcel.writeString(model.getBidStartPoint());
            parcel.writeString(model.getName());
            parcel.writeString(model.getShippingFirstName());
            parcel.writeString(model.getPeopleLike());
            parcel.writeString(model.getReferenceCode());
            parcel.writeFloat(model.getPointPerUnit());
            parcel.writeString(model.getUpdatedPointsOther());
            parcel.writeString(model.getBadgeJson());
            parcel.writeString(model.getOriginalPrice());
            parcel.writeInt(model.isIsRequireUniqueSerial() ? 1 : 0);
            parcel.writeString(model.getShippingZipcode());
            parcel.writeString(model.getAgencyCity());
            parcel.writeString(model.getAgencyCountry());
            parcel.writeString(model.getCategoryName());
            parcel.writeString(model.getRedeemCount());
            parcel.writeString(model.getInterfaceDisplay());
            parcel.writeString(model.getTopVote());
            parcel.writeString(model.getLocationAgencyId());
            parcel.writeString(model.getPeopleDislike());
            parcel.writeString(model.getDaysValidAfterExpire());
            // Related items use the same length prefix and identityMap. If one
            // MarketPlaceListModel instance appears twice, the second entry is written as its key
            // alone and reads back as the same object.
            if (model.getRelated() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.getRelated().size());
                for (MarketPlaceListModel relatedModel : model.getRelated()) {
                    MarketPlaceListModel$$Parcelable.write(relatedModel, parcel, flags, identityMap);
                }
            }
            parcel.writeString(model.getExtra());
            parcel.writeString(model.getRedeem());
            parcel.writeString(model.getShippingPayment());
            parcel.writeString(model.getAgencyZipCode());
            parcel.writeString(model.getRankLike());
            parcel.writeInt(model.isIsSpecificPrintVoucher() ? 1 : 0);
            parcel.writeInt(model.isIsSponsor() ? 1 : 0);
            parcel.writeString(model.getCategoryID());
            parcel.writeString(model.getAgencyEmail());
            parcel.writeString(model.getModifyBy());
            parcel.writeString(model.getBidStepPoint());
            parcel.writeString(model.getQuantity());
            parcel.writeString(model.getRegularDeliveryCostPerUnit());
            parcel.writeString(model.getEMSDeliveryCostPerUnit());
            parcel.writeString(model.getTimeRounding());
            parcel.writeString(model.getBidUsePoint());
            parcel.writeString(model.getAgencyName());
            parcel.writeString(model.getCoolDown());
            parcel.writeString(model.getCreateBy());
            parcel.writeString(model.getUserProfileScore());
            parcel.writeString(model.getRefPTTAgencyID());
            parcel.writeString(model.getLocation());
            parcel.writeString(model.getID());
            // This is the last field. read stops after setBuzz and registers the model, so
            // anything appended here needs a matching read at the end.
            parcel.writeString(model.getBuzz());
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MarketPlaceDetailModel getParcel() {
        return marketPlaceDetailModel$$0;
    }

    /**
     * Android uses this static field to rebuild the wrapper from a parcel. Each call reads with a
     * new identity map, matching the fresh map that writeToParcel uses.
     */
    public static final Parcelable.Creator<MarketPlaceDetailModel$$Parcelable> CREATOR = new Parcelable.Creator<MarketPlaceDetailModel$$Parcelable>() {
        @Override
        public MarketPlaceDetailModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MarketPlaceDetailModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MarketPlaceDetailModel$$Parcelable[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new MarketPlaceDetailModel$$Parcelable[size];
        }
    };

    /**
     * Reads one model at the current parcel position. The record is either a back reference to an
     * instance this map already holds, or a full field sequence in write's order.
     */
    public static MarketPlaceDetailModel read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the identity key that write put ahead of the record.
        int identity = parcel.readInt();
        // a known identity refers to an instance already read, or one still being built
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled belongs to an instance still under
            // construction, so the code aborts with ParcelerRuntimeException instead of returning
            // it.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns the instance already built for this key, so shared references survive the
            // round trip as one object.
            return (MarketPlaceDetailModel) identityMap.get(identity);
        }
        // The empty model is stored under the reservation before any field is read, so nested
        // records read later can refer back to it by that key.
        int reservation = identityMap.reserve();
        MarketPlaceDetailModel model = new MarketPlaceDetailModel();
        identityMap.put(reservation, model);
        model.setFullImageUrl(parcel.readString());
        // Any int other than 1 reads as false, so the flags stay correct only with the 1/0
        // encoding in write.
        model.setIsSpecificLocation(parcel.readInt() == 1);
        model.setIsHighlight(parcel.readString());
        model.setCurrentDate(parcel.readString());
        model.setDiscount(parcel.readString());
        model.setCaption(parcel.readString());
        model.setRankFavourite(parcel.readString());
        model.setDelivered(parcel.readInt() == 1);
        model.setParentCampaignId(parcel.readString());
        model.setType(parcel.readString());
        model.setConditionAlert(parcel.readString());
        model.setCustomInput(parcel.readString());
        model.setSerialFormat(parcel.readString());
        model.setPricePerUnit(parcel.readString());
        model.setCustomFacebookMessage(parcel.readString());
        model.setScore(parcel.readString());
        model.setNextRedeemDate(parcel.readString());
        model.setStatusID(parcel.readString());
        model.setSponsorCategoryName(parcel.readString());
        model.setSubCampaignStyle(SubCampaignStyle$$Parcelable.read(parcel, identityMap));
        model.setCategoryDashboardSize(parcel.readString());
        model.setWinnerUserId(parcel.readString());
        model.setUserSummaryPrice(parcel.readDouble());
        model.setUserPackagePrice(parcel.readInt());
        model.setNotificationCount(parcel.readString());
        model.setCrossAppCampaignId(parcel.readString());
        model.setMasterCampaignId(parcel.readString());
        model.setUserRequirePoint(parcel.readInt());
        model.setAgencyWebsite(parcel.readString());
        model.setBadge(parcel.readString());
        model.setDefaultPrivilegeMessage(parcel.readString());
        model.setRedeemMedium(parcel.readString());
        model.setRefAISCampaignID(parcel.readString());
        model.setSoldOutDate(parcel.readString());
        model.setRedeemMostPerPersonInPeriod(parcel.readString());
        model.setTracesJson(parcel.readString());
        model.setDetail(parcel.readString());
        model.setStartDate(parcel.readString());
        model.setIsCheckUserCampaignPermission(parcel.readString());
        model.setSendNotification(parcel.readInt() == 1);
        // -1 restores a null list and 0 gives an empty ArrayList. For 3, the loop reads three
        // Picture records, and each of those may itself be a back reference.
        int pictureCount = parcel.readInt();
        ArrayList<Picture> pictures;
        if (pictureCount < 0) {
            pictures = null;
        } else {
            pictures = new ArrayList<Picture>(pictureCount);
            for (int i = 0; i < pictureCount; i++) {
                pictures.add(Picture$$Parcelable.read(parcel, identityMap));
            }
        }
        model.setPictures(pictures);
        model.setUserLevel(parcel.readString());
        model.setLatestVoteDate(parcel.readString());
        model.setExpireDate(parcel.readString());
        model.setPlace(parcel.readString());
        model.setUseCount(parcel.readString());
        model.setDeliveryJson(parcel.readString());
        model.setCreateDate(parcel.readString());
        model.setShippingBy(parcel.readString());
        model.setHashTagJson(parcel.readString());
        model.setUnder18(parcel.readInt() == 1);
        model.setWebsite(parcel.readString());
        model.setAgencyFAX(parcel.readString());
        model.setShippingLastName(parcel.readString());
        model.setMerchantStatusId(parcel.readString());
        model.setCategorySequence(parcel.readString());
        model.setPeopleFavourite(parcel.readString());
        model.setAgencyTel(parcel.readString());
        model.setAgencyID(parcel.readString());
        model.setConditionAlertId(parcel.readString());
        model.setUpdatedPoint(UpdatedPoint$$Parcelable.read(parcel, identityMap));
        model.setItemCountSold(parcel.readString());
        model.setVoucherExpireDate(parcel.readString());
        model.setOtherPointPerUnit(parcel.readString());
        model.setRankVote(parcel.readString());
        model.setFanPageId(parcel.readString());
        model.setShippingAddress(parcel.readString());
        model.setUserPackagePoint(parcel.readInt());
        model.setRedeemMostPerPerson(parcel.readString());
        model.setHasWinner(parcel.readString());
        model.setSpecifyBranch(parcel.readInt() == 1);
        model.setSendPullNotification(parcel.readInt() == 1);
        model.setRating(parcel.readString());
        model.setAgencyId(parcel.readString());
        model.setIsShowNotiNearby(parcel.readInt() == 1);
        model.setWinnerUserName(parcel.readString());
        model.setSerialCount(parcel.readString());
        model.setAgencyLogoUrl(parcel.readString());
        model.setUserVisibility(parcel.readString());
        model.setPeopleVote(parcel.readString());
        model.setHasCrossApp(parcel.readInt() == 1);
        model.setParentCategoryID(parcel.readString());
        model.setTermsAndCondition(parcel.readString());
        model.setSerialPrefix(parcel.readString());
        model.setKeyword(parcel.readString());
        model.setBarcode(parcel.readString());
        model.setIsSplitPointSystem(parcel.readInt() == 1);
        model.setMinutesValidAfterUsed(parcel.readInt());
        model.setDayProceed(parcel.readString());
        model.setCustomCaption(parcel.readString());
        model.setModifyDate(parcel.readString());
        model.setVisibility(parcel.readString());
        model.setDayRemain(parcel.readString());
        model.setPointType(parcel.readString());
        model.setStyleJson(parcel.readString());
        model.setIsNotAutoUse(parcel.readInt() == 1);
        model.setAgencyAddress(parcel.readString());
        model.setCondition(parcel.readString());
        model.setQty(parcel.readString());
        model.setBidStartPoint(parcel.readString());
        model.setName(parcel.readString());
        model.setShippingFirstName(parcel.readString());
        model.setPeopleLike(parcel.readString());
        model.setReferenceCode(parcel.readString());
        // readFloat pairs with the writeFloat of getPointPerUnit, while the values around it are
        // strings.
        model.setPointPerUnit(parcel.readFloat());
        model.setUpdatedPointsOther(parcel.readString());
        model.setBadgeJson(parcel.readString());
        model.setOriginalPrice(parcel.readString());
        model.setIsRequireUniqueSerial(parcel.readInt() == 1);
        model.setShippingZipcode(parcel.readString());
        model.setAgencyCity(parcel.readString());
        model.setAgencyCountry(parcel.readString());
        model.setCategoryName(parcel.readString());
        model.setRedeemCount(parcel.readString());
        model.setInterfaceDisplay(parcel.readString());
        model.setTopVote(parcel.readString());
        model.setLocationAgencyId(parcel.readString());
        model.setPeopleDislike(parcel.readString());
        model.setDaysValidAfterExpire(parcel.readString());
        // Follows the same length-prefix rule as pictures: -1 gives null, otherwise that many
        // MarketPlaceListModel records are read in order.
        int relatedCount = parcel.readInt();
        ArrayList<MarketPlaceListModel> related;
        if (relatedCount < 0) {
            related = null;
        } else {
            related = new ArrayList<MarketPlaceListModel>(relatedCount);
            for (int i = 0; i < relatedCount; i++) {
                related.add(MarketPlaceListModel$$Parcelable.read(parcel, identityMap));
            }
        }
        model.setRelated(related);
        model.setExtra(parcel.readString());
        model.setRedeem(parcel.readString());
        model.setShippingPayment(parcel.readString());
        model.setAgencyZipCode(parcel.readString());
        model.setRankLike(parcel.readString());
        model.setIsSpecificPrintVoucher(parcel.readInt() == 1);
        model.setIsSponsor(parcel.readInt() == 1);
        model.setCategoryID(parcel.readString());
        model.setAgencyEmail(parcel.readString());
        model.setModifyBy(parcel.readString());
        model.setBidStepPoint(parcel.readString());
        model.setQuantity(parcel.readString());
        model.setRegularDeliveryCostPerUnit(parcel.readString());
        model.setEMSDeliveryCostPerUnit(parcel.readString());
        model.setTimeRounding(parcel.readString());
        model.setBidUsePoint(parcel.readString());
        model.setAgencyName(parcel.readString());
        model.setCoolDown(parcel.readString());
        model.setCreateBy(parcel.readString());
        model.setUserProfileScore(parcel.readString());
        model.setRefPTTAgencyID(parcel.readString());
        model.setLocation(parcel.readString());
        model.setID(parcel.readString());
        model.setBuzz(parcel.readString());
        // Registers the finished model under the key read at the start, so later back references
        // to that key in this parcel return it.
        identityMap.put(identity, model);
        return model;
    }
}
