/*
 * Converts a MarketPlaceListModel to and from an Android Parcel. writeToParcel passes the wrapped
 * model to the static write, and CREATOR.createFromParcel calls the static read and wraps what it
 * returns. write and read walk the same properties in the same order with matching Parcel types.
 * The stream carries no field names, so any change to one list must be mirrored in the other. An
 * IdentityCollection threaded through each call lets an instance already handled be written and
 * read back as a single integer key instead of a second copy.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.list;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper that holds one model and hands it back through getParcel, serving both Parceler's
 * ParcelWrapper and Android's Parcelable.
 */
public class MarketPlaceListModel$$Parcelable implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel> {

    /**
     * The one model this wrapper carries; set only by the constructor and returned unchanged by
     * getParcel.
     */
    private com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel marketPlaceListModel$$0;

    public MarketPlaceListModel$$Parcelable(com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel marketPlaceListModel) {
        marketPlaceListModel$$0 = marketPlaceListModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh IdentityCollection per call means identity sharing spans only this one write,
        // never earlier parcels.
        write(marketPlaceListModel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel marketPlaceListModel, Parcel parcel, int i, IdentityCollection identityCollection) {
        // The code treats -1 as an instance not yet recorded in this collection; any other key
        // means the model was already written earlier in the same pass.
        int key = identityCollection.getKey(marketPlaceListModel);
        if (key != -1) {
            // A repeat instance is written as its key alone, with no field data, and read resolves
            // that key back to the same object.
            parcel.writeInt(key);
            return;
        }
        // The first int of a full record is the new key from put, which read takes as readInt and
        // checks before anything else.
        parcel.writeInt(identityCollection.put(marketPlaceListModel));
        // Booleans go out as 1 or 0 and read maps only 1 back to true, so true becomes 1 and then
        // true again.
        parcel.writeInt(marketPlaceListModel.getIsCheckUserCampaignPermission() ? 1 : 0);
        parcel.writeDouble(marketPlaceListModel.getRedeemMostPerPerson());
        parcel.writeDouble(marketPlaceListModel.getOriginalPrice());
        parcel.writeInt(marketPlaceListModel.isFooter() ? 1 : 0);
        // writeString accepts null, and read gets null back for it.
        parcel.writeString(marketPlaceListModel.getFullImageUrl());
        parcel.writeDouble(marketPlaceListModel.getRating());
        parcel.writeInt(marketPlaceListModel.getCurrentDate());
        parcel.writeDouble(marketPlaceListModel.getDiscount());
        parcel.writeString(marketPlaceListModel.getCaption());
        parcel.writeInt(marketPlaceListModel.getAgencyId());
        parcel.writeString(marketPlaceListModel.getType());
        parcel.writeInt(marketPlaceListModel.getRedeemMedia());
        parcel.writeString(marketPlaceListModel.getCategoryName());
        parcel.writeInt(marketPlaceListModel.getIsConditionPass() ? 1 : 0);
        parcel.writeInt(marketPlaceListModel.getRedeemCount() ? 1 : 0);
        parcel.writeDouble(marketPlaceListModel.getPricePerUnit());
        parcel.writeInt(marketPlaceListModel.getNextRedeemDate() ? 1 : 0);
        parcel.writeDouble(marketPlaceListModel.getUserVisibility());
        parcel.writeLong(marketPlaceListModel.getUserLevel());
        parcel.writeString(marketPlaceListModel.getExtra());
        parcel.writeInt(marketPlaceListModel.getHasCrossApp() ? 1 : 0);
        parcel.writeFloat(marketPlaceListModel.getExpireDate());
        parcel.writeInt(marketPlaceListModel.getIsSponsor() ? 1 : 0);
        parcel.writeInt(marketPlaceListModel.getVote());
        parcel.writeInt(marketPlaceListModel.getDayProceed());
        parcel.writeString(marketPlaceListModel.getWebsite());
        parcel.writeInt(marketPlaceListModel.getModifyDate());
        parcel.writeInt(marketPlaceListModel.getLike());
        parcel.writeInt(marketPlaceListModel.getCrossAppCampaignId() ? 1 : 0);
        parcel.writeInt(marketPlaceListModel.getMasterCampaignId() ? 1 : 0);
        parcel.writeInt(marketPlaceListModel.getDayRemain());
        parcel.writeInt(marketPlaceListModel.getCategorySequence());
        // getPointType returns "" for a null field, so a null PointType is written as "" and comes
        // back as "" rather than null; the Website value above behaves the same way.
        parcel.writeString(marketPlaceListModel.getPointType());
        parcel.writeString(marketPlaceListModel.getAgencyName());
        parcel.writeString(marketPlaceListModel.getRankVote());
        parcel.writeDouble(marketPlaceListModel.getOtherPointPerUnit());
        parcel.writeDouble(marketPlaceListModel.getQty());
        parcel.writeString(marketPlaceListModel.getName());
        parcel.writeInt(marketPlaceListModel.isHeader() ? 1 : 0);
        parcel.writeString(marketPlaceListModel.getParentCategoryId());
        parcel.writeString(marketPlaceListModel.getID());
        parcel.writeInt(marketPlaceListModel.getTracesJson() ? 1 : 0);
        parcel.writeDouble(marketPlaceListModel.getPointPerUnit());
        // This last value written must stay the last one read, since the Parcel holds no field
        // markers to realign on.
        parcel.writeInt(marketPlaceListModel.getCategoryId());
    }

    @Override
    public com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel getParcel() {
        // Returns the model held; for a wrapper built by CREATOR this is the instance read
        // produced.
        return marketPlaceListModel$$0;
    }

    public static com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel read(Parcel parcel, IdentityCollection identityCollection) {
        // This int is either the key of an instance already read in this pass or the key recorded
        // for a new full record.
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            // A known key that is only reserved names an instance still being built further up the
            // same read, so the code stops with ParcelerRuntimeException instead of returning a
            // half-filled object.
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // An already finished instance is returned as the same object, so references that were
            // shared before parceling stay shared after.
            return (com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel) identityCollection.get(readInt);
        }
        // A reserved slot is claimed and the new empty model is stored under it before any field
        // is read, so the model is on record while its properties are filled.
        int reserve = identityCollection.reserve();
        // Relies on the public no-argument constructor of MarketPlaceListModel.
        com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel marketPlaceListModel = new com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel();
        identityCollection.put(reserve, marketPlaceListModel);
        // Each set call consumes the next value, so this sequence must match write exactly; one
        // misaligned read shifts every later value into the wrong setter.
        marketPlaceListModel.setIsCheckUserCampaignPermission(parcel.readInt() == 1);
        marketPlaceListModel.setRedeemMostPerPerson(parcel.readDouble());
        marketPlaceListModel.setOriginalPrice(parcel.readDouble());
        marketPlaceListModel.setFooter(parcel.readInt() == 1);
        marketPlaceListModel.setFullImageUrl(parcel.readString());
        marketPlaceListModel.setRating(parcel.readDouble());
        marketPlaceListModel.setCurrentDate(parcel.readInt());
        marketPlaceListModel.setDiscount(parcel.readDouble());
        marketPlaceListModel.setCaption(parcel.readString());
        marketPlaceListModel.setAgencyId(parcel.readInt());
        marketPlaceListModel.setType(parcel.readString());
        marketPlaceListModel.setRedeemMedia(parcel.readInt());
        marketPlaceListModel.setCategoryName(parcel.readString());
        marketPlaceListModel.setIsConditionPass(parcel.readInt() == 1);
        marketPlaceListModel.setRedeemCount(parcel.readInt() == 1);
        marketPlaceListModel.setPricePerUnit(parcel.readDouble());
        marketPlaceListModel.setNextRedeemDate(parcel.readInt() == 1);
        marketPlaceListModel.setUserVisibility(parcel.readDouble());
        marketPlaceListModel.setUserLevel(parcel.readLong());
        marketPlaceListModel.setExtra(parcel.readString());
        marketPlaceListModel.setHasCrossApp(parcel.readInt() == 1);
        marketPlaceListModel.setExpireDate(parcel.readFloat());
        marketPlaceListModel.setIsSponsor(parcel.readInt() == 1);
        marketPlaceListModel.setVote(parcel.readInt());
        marketPlaceListModel.setDayProceed(parcel.readInt());
        marketPlaceListModel.setWebsite(parcel.readString());
        marketPlaceListModel.setModifyDate(parcel.readInt());
        marketPlaceListModel.setLike(parcel.readInt());
        marketPlaceListModel.setCrossAppCampaignId(parcel.readInt() == 1);
        marketPlaceListModel.setMasterCampaignId(parcel.readInt() == 1);
        marketPlaceListModel.setDayRemain(parcel.readInt());
        marketPlaceListModel.setCategorySequence(parcel.readInt());
        marketPlaceListModel.setPointType(parcel.readString());
        marketPlaceListModel.setAgencyName(parcel.readString());
        marketPlaceListModel.setRankVote(parcel.readString());
        marketPlaceListModel.setOtherPointPerUnit(parcel.readDouble());
        marketPlaceListModel.setQty(parcel.readDouble());
        marketPlaceListModel.setName(parcel.readString());
        marketPlaceListModel.setHeader(parcel.readInt() == 1);
        marketPlaceListModel.setParentCategoryId(parcel.readString());
        marketPlaceListModel.setID(parcel.readString());
        marketPlaceListModel.setTracesJson(parcel.readInt() == 1);
        marketPlaceListModel.setPointPerUnit(parcel.readDouble());
        marketPlaceListModel.setCategoryId(parcel.readInt());
        // Registering the finished model under the key from the stream lets later references to
        // that key resolve to this instance.
        identityCollection.put(readInt, marketPlaceListModel);
        return marketPlaceListModel;
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel contains no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel, so it must
     * stay public static final with this name.
     */
    public static final Parcelable.Creator<MarketPlaceListModel$$Parcelable> CREATOR = new Parcelable.Creator<MarketPlaceListModel$$Parcelable>() {
        @Override
        public MarketPlaceListModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a new IdentityCollection, matching the fresh one writeToParcel
            // uses.
            return new MarketPlaceListModel$$Parcelable(MarketPlaceListModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MarketPlaceListModel$$Parcelable[] newArray(int i) {
            // Returns an array of nulls of length i for Parcel's array reads.
            return new MarketPlaceListModel$$Parcelable[i];
        }
    };
}
