/*
 * Carries the updated-points record nested in the points-and-badges object, two ints named time
 * and points, through an Android Parcel. write sends an identity int, then time before points, and
 * read sets them in that same order, so the two ints cannot be reordered on one side only. Its
 * identity handling shares the caller's map, so within one pass a record reached twice is stored
 * once.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LoginFacebookModel$BuzzebeesEntity$UpdatedPointsEntity$$Parcelable implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.UpdatedPointsEntity> {

    public static final Parcelable.Creator<LoginFacebookModel$BuzzebeesEntity$UpdatedPointsEntity$$Parcelable> CREATOR = new Parcelable.Creator<LoginFacebookModel$BuzzebeesEntity$UpdatedPointsEntity$$Parcelable>() {
        @Override
        public LoginFacebookModel$BuzzebeesEntity$UpdatedPointsEntity$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new LoginFacebookModel$BuzzebeesEntity$UpdatedPointsEntity$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public LoginFacebookModel$BuzzebeesEntity$UpdatedPointsEntity$$Parcelable[] newArray(int size) {
            return new LoginFacebookModel$BuzzebeesEntity$UpdatedPointsEntity$$Parcelable[size];
        }
    };

    /**
     * The wrapped record, handed back unchanged by getParcel.
     */
    private com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.UpdatedPointsEntity updatedPointsEntity;

    public LoginFacebookModel$BuzzebeesEntity$UpdatedPointsEntity$$Parcelable(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.UpdatedPointsEntity updatedPointsEntity) {
        this.updatedPointsEntity = updatedPointsEntity;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh identity map makes this write a pass of its own.
        write(updatedPointsEntity, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.UpdatedPointsEntity updatedPointsEntity, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(updatedPointsEntity);
        // -1 from getKey means the record has not been written in this pass; otherwise only its
        // identity is sent.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(updatedPointsEntity);
            parcel.writeInt(identity);
            // time goes first; a record with time 5 and points 20 appears as identity, 5, 20.
            parcel.writeInt(updatedPointsEntity.getTime());
            parcel.writeInt(updatedPointsEntity.getPoints());
        }
    }

    @Override
    public com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.UpdatedPointsEntity getParcel() {
        return updatedPointsEntity;
    }

    public static com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.UpdatedPointsEntity read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity stops the read with ParcelerRuntimeException instead of
            // returning that entry.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The cast is to the nested type; the top-level UpdatedPointsEntity has the same
            // fields but is a different class.
            return (com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.UpdatedPointsEntity) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.UpdatedPointsEntity updatedPointsEntity = new com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.UpdatedPointsEntity();
            // Stored under a reserved key before its two ints are read.
            identityMap.put(key, updatedPointsEntity);
            updatedPointsEntity.setTime(parcel.readInt());
            updatedPointsEntity.setPoints(parcel.readInt());
            identityMap.put(identity, updatedPointsEntity);
            return updatedPointsEntity;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
