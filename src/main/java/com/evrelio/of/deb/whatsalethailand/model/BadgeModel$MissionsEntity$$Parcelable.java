/*
 * Parcels a BadgeModel.MissionsEntity as an identity key followed by Current, Name, TracePlanId
 * and Value, and rebuilds it by reading the same values in that order through the setters.
 * writeToParcel and CREATOR each use a new IdentityCollection. BadgeModel$$Parcelable calls the
 * static write and read with its own collection, so a mission that occurs twice in one badge is
 * written once and read back as one shared instance.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BadgeModel$MissionsEntity$$Parcelable implements Parcelable, ParcelWrapper<BadgeModel.MissionsEntity> {

    private BadgeModel.MissionsEntity missionsEntity$$0;

    public BadgeModel$MissionsEntity$$Parcelable(BadgeModel.MissionsEntity missionsEntity$$2) {
        missionsEntity$$0 = missionsEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(missionsEntity$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(BadgeModel.MissionsEntity missionsEntity$$1, Parcel parcel$$2, int flags, IdentityCollection identitiyMap$$0) {
        // -1 means the mission has not been written yet; otherwise only its existing key is
        // written.
        int identity$$0 = identitiyMap$$0.getKey(missionsEntity$$1);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            parcel$$2.writeInt(identitiyMap$$0.put(missionsEntity$$1));
            // Four values in fixed order (int, string, string, int); read must consume them in
            // this same order.
            parcel$$2.writeInt(missionsEntity$$1.getCurrent());
            parcel$$2.writeString(missionsEntity$$1.getName());
            parcel$$2.writeString(missionsEntity$$1.getTracePlanId());
            parcel$$2.writeInt(missionsEntity$$1.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BadgeModel.MissionsEntity getParcel() {
        return missionsEntity$$0;
    }

    public static final Parcelable.Creator<BadgeModel$MissionsEntity$$Parcelable> CREATOR = new Parcelable.Creator<BadgeModel$MissionsEntity$$Parcelable>() {
        @Override
        public BadgeModel$MissionsEntity$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new BadgeModel$MissionsEntity$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public BadgeModel$MissionsEntity$$Parcelable[] newArray(int size) {
            return new BadgeModel$MissionsEntity$$Parcelable[size];
        }
    };

    /**
     * A key already in the collection returns the earlier instance without consuming any fields,
     * since write left them out for that repeat.
     */
    public static BadgeModel.MissionsEntity read(Parcel parcel$$5, IdentityCollection identitiyMap$$5) {
        int identity$$5 = parcel$$5.readInt();
        if (identitiyMap$$5.containsKey(identity$$5)) {
            if (identitiyMap$$5.isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BadgeModel.MissionsEntity) identitiyMap$$5.get(identity$$5);
        }
        // The mission is registered under a reserved key before its fields are set, then under the
        // parcel's key once it is complete.
        int key$$0 = identitiyMap$$5.reserve();
        BadgeModel.MissionsEntity missionsEntity$$4 = new BadgeModel.MissionsEntity();
        identitiyMap$$5.put(key$$0, missionsEntity$$4);
        missionsEntity$$4.setCurrent(parcel$$5.readInt());
        missionsEntity$$4.setName(parcel$$5.readString());
        missionsEntity$$4.setTracePlanId(parcel$$5.readString());
        missionsEntity$$4.setValue(parcel$$5.readInt());
        identitiyMap$$5.put(identity$$5, missionsEntity$$4);
        return missionsEntity$$4;
    }
}
