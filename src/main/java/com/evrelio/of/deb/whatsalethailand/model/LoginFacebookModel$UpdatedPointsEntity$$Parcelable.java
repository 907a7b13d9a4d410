/*
 * Carries the login model's top-level updated-points record, two ints time and points, through an
 * Android Parcel, invoked from the model's write and read or alone through CREATOR. write sends an
 * identity int, then time, then points; read sets time and then points from the same positions. It
 * has the same layout as the nested record in the points-and-badges object but works on a separate
 * class.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LoginFacebookModel$UpdatedPointsEntity$$Parcelable implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.UpdatedPointsEntity> {

    public static final Parcelable.Creator<LoginFacebookModel$UpdatedPointsEntity$$Parcelable> CREATOR = new Parcelable.Creator<LoginFacebookModel$UpdatedPointsEntity$$Parcelable>() {
        @Override
        public LoginFacebookModel$UpdatedPointsEntity$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new LoginFacebookModel$UpdatedPointsEntity$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public LoginFacebookModel$UpdatedPointsEntity$$Parcelable[] newArray(int size) {
            return new LoginFacebookModel$UpdatedPointsEntity$$Parcelable[size];
        }
    };

    /**
     * The wrapped record, returned as is by getParcel.
     */
    private com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.UpdatedPointsEntity updatedPointsEntity;

    public LoginFacebookModel$UpdatedPointsEntity$$Parcelable(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.UpdatedPointsEntity updatedPointsEntity) {
        this.updatedPointsEntity = updatedPointsEntity;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(updatedPointsEntity, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.UpdatedPointsEntity updatedPointsEntity, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(updatedPointsEntity);
        // A record already written in this pass, known by getKey not returning -1, costs a single
        // int.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(updatedPointsEntity);
            parcel.writeInt(identity);
            // For a fresh record with time 7 and points 30, the ints written are identity, 7, 30.
            parcel.writeInt(updatedPointsEntity.getTime());
            parcel.writeInt(updatedPointsEntity.getPoints());
        }
    }

    @Override
    public com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.UpdatedPointsEntity getParcel() {
        return updatedPointsEntity;
    }

    public static com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.UpdatedPointsEntity read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // Reaching an identity still marked reserved throws ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.UpdatedPointsEntity) identityMap.get(identity);
        } else {
            // An empty record goes into the map under a reserved key before either int is read.
            int key = identityMap.reserve();
            com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.UpdatedPointsEntity updatedPointsEntity = new com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.UpdatedPointsEntity();
            identityMap.put(key, updatedPointsEntity);
            updatedPointsEntity.setTime(parcel.readInt());
            updatedPointsEntity.setPoints(parcel.readInt());
            // Stored again under the identity read from the parcel so later repeats resolve to it.
            identityMap.put(identity, updatedPointsEntity);
            return updatedPointsEntity;
        }
    }

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

}
