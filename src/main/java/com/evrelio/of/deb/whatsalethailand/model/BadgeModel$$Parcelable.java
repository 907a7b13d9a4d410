/*
 * Moves a BadgeModel through an Android Parcel by writing its bean properties in a fixed order and
 * reading them back in that order through the setters. It uses the Parceler runtime's
 * IdentityCollection to keep object identity. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read, which recurse into
 * BadgeModel$MissionsEntity$$Parcelable for the mission list. Reading is purely positional, so
 * write and read must list the same properties with the same types in the same order; one mismatch
 * shifts every value after it.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BadgeModel$$Parcelable implements Parcelable, ParcelWrapper<BadgeModel> {

    private BadgeModel badgeModel$$0;

    public BadgeModel$$Parcelable(BadgeModel badgeModel$$2) {
        badgeModel$$0 = badgeModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A fresh IdentityCollection per top-level write means back-references only work inside
        // this one parcel, for example when the same MissionsEntity is listed twice in Missions.
        write(badgeModel$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(BadgeModel badgeModel$$1, Parcel parcel$$2, int flags, IdentityCollection identitiyMap$$0) {
        // getKey returns -1 for an instance not yet written; a known instance is written as just
        // its key, with none of its fields.
        int identity$$0 = identitiyMap$$0.getKey(badgeModel$$1);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            // put registers the badge and returns its new key, which is written first so read can
            // register the rebuilt object under that same key.
            parcel$$2.writeInt(identitiyMap$$0.put(badgeModel$$1));
            parcel$$2.writeString(badgeModel$$1.getDependencyBadgeType());
            parcel$$2.writeLong(badgeModel$$1.getEndDate());
            parcel$$2.writeString(badgeModel$$1.getDescription());
            parcel$$2.writeString(badgeModel$$1.getAgencyId());
            // Booleans travel as int 1 or 0, and read turns only 1 back into true.
            parcel$$2.writeInt(badgeModel$$1.isIsSkipNoti() ? 1 : 0);
            parcel$$2.writeInt(badgeModel$$1.getPoints());
            parcel$$2.writeString(badgeModel$$1.getAutoRedeemCampaignId());
            parcel$$2.writeString(badgeModel$$1.getPartitionKey());
            parcel$$2.writeDouble(badgeModel$$1.getPercentage());
            parcel$$2.writeString(badgeModel$$1.getAppId());
            parcel$$2.writeInt(badgeModel$$1.isAutoRedeemContinueEveryLevel() ? 1 : 0);
            parcel$$2.writeString(badgeModel$$1.getAutoRedeemBadgeLevel());
            parcel$$2.writeString(badgeModel$$1.getETag());
            parcel$$2.writeInt(badgeModel$$1.getObtainOn());
            parcel$$2.writeInt(badgeModel$$1.getTimestamp());
            parcel$$2.writeString(badgeModel$$1.getFBDescription());
            parcel$$2.writeString(badgeModel$$1.getPeriod());
            parcel$$2.writeInt(badgeModel$$1.getMaxLevels());
            parcel$$2.writeInt(badgeModel$$1.getLevel());
            parcel$$2.writeInt(badgeModel$$1.isActive() ? 1 : 0);
            parcel$$2.writeInt(badgeModel$$1.isIsSpecific() ? 1 : 0);
            parcel$$2.writeString(badgeModel$$1.getGrouping());
            parcel$$2.writeString(badgeModel$$1.getDependencyBadge());
            // A null list is written as size -1 so read restores null instead of an empty list. An
            // empty list writes 0 and comes back empty, and two missions write 2 followed by two
            // mission records.
            if (badgeModel$$1.getMissions() == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(badgeModel$$1.getMissions().size());
                for (BadgeModel.MissionsEntity missionsentity$$0 : badgeModel$$1.getMissions()) {
                    BadgeModel$MissionsEntity$$Parcelable.write(missionsentity$$0, parcel$$2, flags, identitiyMap$$0);
                }
            }
            parcel$$2.writeString(badgeModel$$1.getName());
            parcel$$2.writeString(badgeModel$$1.getRowKey());
            parcel$$2.writeLong(badgeModel$$1.getStartDate());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BadgeModel getParcel() {
        return badgeModel$$0;
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling; createFromParcel starts a
     * new IdentityCollection to match writeToParcel.
     */
    public static final Parcelable.Creator<BadgeModel$$Parcelable> CREATOR = new Parcelable.Creator<BadgeModel$$Parcelable>() {
        @Override
        public BadgeModel$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new BadgeModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public BadgeModel$$Parcelable[] newArray(int size) {
            return new BadgeModel$$Parcelable[size];
        }
    };

    public static BadgeModel read(Parcel parcel$$5, IdentityCollection identitiyMap$$5) {
        // The leading int is the identity key. A key already seen returns the earlier instance
        // without reading further, which is how a key-only record written by write resolves.
        int identity$$5 = parcel$$5.readInt();
        if (identitiyMap$$5.containsKey(identity$$5)) {
            // A key that is still reserved is treated as an instance loop and stops
            // deserialization with ParcelerRuntimeException.
            if (identitiyMap$$5.isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BadgeModel) identitiyMap$$5.get(identity$$5);
        }
        int key$$0 = identitiyMap$$5.reserve();
        BadgeModel badgeModel$$4 = new BadgeModel();
        identitiyMap$$5.put(key$$0, badgeModel$$4);
        // Each read must mirror write at the same position. Exchanging two reads of the same type,
        // such as two strings, does not fail; it fills the wrong setters.
        badgeModel$$4.setDependencyBadgeType(parcel$$5.readString());
        badgeModel$$4.setEndDate(parcel$$5.readLong());
        badgeModel$$4.setDescription(parcel$$5.readString());
        badgeModel$$4.setAgencyId(parcel$$5.readString());
        badgeModel$$4.setIsSkipNoti(parcel$$5.readInt() == 1);
        badgeModel$$4.setPoints(parcel$$5.readInt());
        badgeModel$$4.setAutoRedeemCampaignId(parcel$$5.readString());
        badgeModel$$4.setPartitionKey(parcel$$5.readString());
        badgeModel$$4.setPercentage(parcel$$5.readDouble());
        badgeModel$$4.setAppId(parcel$$5.readString());
        badgeModel$$4.setAutoRedeemContinueEveryLevel(parcel$$5.readInt() == 1);
        badgeModel$$4.setAutoRedeemBadgeLevel(parcel$$5.readString());
        badgeModel$$4.setETag(parcel$$5.readString());
        badgeModel$$4.setObtainOn(parcel$$5.readInt());
        badgeModel$$4.setTimestamp(parcel$$5.readInt());
        badgeModel$$4.setFBDescription(parcel$$5.readString());
        badgeModel$$4.setPeriod(parcel$$5.readString());
        badgeModel$$4.setMaxLevels(parcel$$5.readInt());
        badgeModel$$4.setLevel(parcel$$5.readInt());
        badgeModel$$4.setActive(parcel$$5.readInt() == 1);
        badgeModel$$4.setIsSpecific(parcel$$5.readInt() == 1);
        badgeModel$$4.setGrouping(parcel$$5.readString());
        badgeModel$$4.setDependencyBadge(parcel$$5.readString());
        // A negative size restores null, matching the -1 written for a null list. A size of 3
        // reads three mission records, and any of them may be a bare key pointing to a mission
        // already read.
        int missions_size$$0 = parcel$$5.readInt();
        ArrayList<BadgeModel.MissionsEntity> arraylist$$1;
        if (missions_size$$0 < 0) {
            arraylist$$1 = null;
        } else {
            arraylist$$1 = new ArrayList<BadgeModel.MissionsEntity>(missions_size$$0);
            for (int i$$5 = 0; i$$5 < missions_size$$0; i$$5++) {
                BadgeModel.MissionsEntity missionsentity$$1;
                missionsentity$$1 = BadgeModel$MissionsEntity$$Parcelable.read(parcel$$5, identitiyMap$$5);
                arraylist$$1.add(missionsentity$$1);
            }
        }
        badgeModel$$4.setMissions(arraylist$$1);
        badgeModel$$4.setName(parcel$$5.readString());
        badgeModel$$4.setRowKey(parcel$$5.readString());
        badgeModel$$4.setStartDate(parcel$$5.readLong());
        // Storing the badge under the key read from the parcel lets later key-only references to
        // this badge resolve to this instance.
        identitiyMap$$5.put(identity$$5, badgeModel$$4);
        return badgeModel$$4;
    }
}
