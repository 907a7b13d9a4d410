/*
 * Writes and restores a ToolbarNotificationModel.ObjectEntity on an Android Parcel in Parceler's
 * identity-tracked format. It works either alone, through writeToParcel and the CREATOR, or inside
 * a parent notification whose wrapper passes in its shared IdentityCollection. Each property goes
 * through its getter and setter as a plain string, int or long, or as a 1 or 0 int for a boolean.
 * write and read list the properties in the same fixed sequence, and that sequence is the entire
 * wire format: no field names travel, so the two lists must change together.
 */
package com.evrelio.of.deb.whatsalethailand.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "TryWithIdenticalCatches"})
public class ToolbarNotificationModel$ObjectEntity$$Parcelable
        implements Parcelable, ParcelWrapper<ToolbarNotificationModel.ObjectEntity> {

    private ToolbarNotificationModel.ObjectEntity objectEntity;

    public ToolbarNotificationModel$ObjectEntity$$Parcelable(ToolbarNotificationModel.ObjectEntity objectEntity) {
        this.objectEntity = objectEntity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each top-level write means instance sharing is tracked only
        // within one parcel operation.
        write(objectEntity, parcel, flags, new IdentityCollection());
    }

    // The identity key goes first. An entity already recorded gets only its existing key, so a
    // shared instance is not duplicated; otherwise put records it, and the key it returns comes
    // before the property values.
    public static void write(ToolbarNotificationModel.ObjectEntity entity, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(entity);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(entity));
            parcel.writeString(entity.getIsCheckUserCampaignPermission());
            parcel.writeString(entity.getRedeemMostPerPerson());
            parcel.writeString(entity.get_name());
            parcel.writeString(entity.getFullImageUrl());
            parcel.writeString(entity.getRating());
            parcel.writeString(entity.getAgencyCity());
            parcel.writeString(entity.getDiscount());
            parcel.writeString(entity.getAgencyNotiPerDay());
            parcel.writeString(entity.getDelivered());
            // AgencyId, ExpireDate and Visibility are longs and must be read back with readLong; a
            // width mismatch at any of them shifts every later value.
            parcel.writeLong(entity.getAgencyId());
            parcel.writeString(entity.getAgencyCountry());
            parcel.writeString(entity.getType());
            parcel.writeString(entity.getAgencyLogo());
            parcel.writeString(entity.getIsConditionPass());
            parcel.writeString(entity.getPricePerUnit());
            // Points, LocationAgencyId, ModifyDate, Level, CategoryId and StartDate travel as
            // four-byte ints.
            parcel.writeInt(entity.getPoints());
            parcel.writeInt(entity.getLocationAgencyId());
            parcel.writeString(entity.getPartitionKey());
            parcel.writeString(entity.getCommentBuzzKey());
            parcel.writeLong(entity.getExpireDate());
            parcel.writeString(entity.getParentCategoryID());
            // getid here and getID below read separate fields, id and ID, just as get_name and
            // getName read name and Name, so both of each pair are written.
            parcel.writeString(entity.getid());
            parcel.writeString(entity.getAgencyZipCode());
            // Booleans become 1 or 0 here, and read decodes each by comparing it with 1.
            parcel.writeInt(entity.isSendPullNotifications() ? 1 : 0);
            parcel.writeString(entity.getWebsite());
            parcel.writeInt(entity.getModifyDate());
            parcel.writeLong(entity.getVisibility());
            parcel.writeInt(entity.getLevel());
            parcel.writeString(entity.getMasterCampaignId());
            parcel.writeString(entity.getDayRemain());
            parcel.writeString(entity.getAgencyTel());
            parcel.writeString(entity.getUserId());
            parcel.writeString(entity.getAgencyName());
            parcel.writeString(entity.getUrl());
            parcel.writeString(entity.getAgencyAddress());
            parcel.writeString(entity.getBuzzKey());
            parcel.writeInt(entity.isUnlocked_by_others() ? 1 : 0);
            parcel.writeString(entity.getQty());
            parcel.writeString(entity.getName());
            parcel.writeInt(entity.isSendNotifications() ? 1 : 0);
            parcel.writeString(entity.getTracesJson());
            parcel.writeString(entity.getID());
            parcel.writeString(entity.getPointPerUnit());
            parcel.writeString(entity.getBuzz());
            parcel.writeInt(entity.getCategoryId());
            parcel.writeInt(entity.getStartDate());
        }
    }

    @Override
    public ToolbarNotificationModel.ObjectEntity getParcel() {
        return objectEntity;
    }

    // Android calls createFromParcel to rebuild the wrapper, and getParcel then hands back the
    // restored entity.
    public static final Parcelable.Creator<ToolbarNotificationModel$ObjectEntity$$Parcelable> CREATOR = new Parcelable.Creator<ToolbarNotificationModel$ObjectEntity$$Parcelable>() {
                public ToolbarNotificationModel$ObjectEntity$$Parcelable createFromParcel(Parcel parcel) {
                    return new ToolbarNotificationModel$ObjectEntity$$Parcelable(read(parcel, new IdentityCollection()));
                }

                public ToolbarNotificationModel$ObjectEntity$$Parcelable[] newArray(int size) {
                    return new ToolbarNotificationModel$ObjectEntity$$Parcelable[size];
                }
            };

    // Resolves the leading identity. A known, fully built entity is returned as is, so two
    // references to one entity in a parcel come back as one shared object; a key still marked
    // reserved throws instead.
    public static ToolbarNotificationModel.ObjectEntity read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ToolbarNotificationModel.ObjectEntity) identityCollection.get(identity);
        } else {
            // Reserving a key and storing the new entity under it before reading any fields lets a
            // back-reference met during the read resolve to this instance.
            int key = identityCollection.reserve();
            ToolbarNotificationModel.ObjectEntity entity = new ToolbarNotificationModel.ObjectEntity();
            identityCollection.put(key, entity);
            // Each setter call consumes the next value in exactly the order write produced it.
            // Reading a String where an int or long was written corrupts the rest of this entity
            // and everything after it in the parcel.
            entity.setIsCheckUserCampaignPermission(parcel.readString());
            entity.setRedeemMostPerPerson(parcel.readString());
            entity.set_name(parcel.readString());
            entity.setFullImageUrl(parcel.readString());
            entity.setRating(parcel.readString());
            entity.setAgencyCity(parcel.readString());
            entity.setDiscount(parcel.readString());
            entity.setAgencyNotiPerDay(parcel.readString());
            entity.setDelivered(parcel.readString());
            entity.setAgencyId(parcel.readLong());
            entity.setAgencyCountry(parcel.readString());
            entity.setType(parcel.readString());
            entity.setAgencyLogo(parcel.readString());
            entity.setIsConditionPass(parcel.readString());
            entity.setPricePerUnit(parcel.readString());
            entity.setPoints(parcel.readInt());
            entity.setLocationAgencyId(parcel.readInt());
            entity.setPartitionKey(parcel.readString());
            entity.setCommentBuzzKey(parcel.readString());
            entity.setExpireDate(parcel.readLong());
            entity.setParentCategoryID(parcel.readString());
            entity.setid(parcel.readString());
            entity.setAgencyZipCode(parcel.readString());
            entity.setSendPullNotifications(parcel.readInt() == 1);
            entity.setWebsite(parcel.readString());
            entity.setModifyDate(parcel.readInt());
            entity.setVisibility(parcel.readLong());
            entity.setLevel(parcel.readInt());
            entity.setMasterCampaignId(parcel.readString());
            entity.setDayRemain(parcel.readString());
            entity.setAgencyTel(parcel.readString());
            entity.setUserId(parcel.readString());
            entity.setAgencyName(parcel.readString());
            entity.setUrl(parcel.readString());
            entity.setAgencyAddress(parcel.readString());
            entity.setBuzzKey(parcel.readString());
            entity.setUnlocked_by_others(parcel.readInt() == 1);
            entity.setQty(parcel.readString());
            entity.setName(parcel.readString());
            entity.setSendNotifications(parcel.readInt() == 1);
            entity.setTracesJson(parcel.readString());
            entity.setID(parcel.readString());
            entity.setPointPerUnit(parcel.readString());
            entity.setBuzz(parcel.readString());
            entity.setCategoryId(parcel.readInt());
            entity.setStartDate(parcel.readInt());
            // Storing the entity under the stream identity as well lets a later back-reference
            // with that number, checked at the top, find it.
            identityCollection.put(identity, entity);
            return entity;
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel's contents include no file descriptors.
        return 0;
    }
}
