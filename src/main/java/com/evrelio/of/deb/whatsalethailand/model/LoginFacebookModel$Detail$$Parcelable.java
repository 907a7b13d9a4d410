/*
 * Carries the login model's detail block, which holds only an e-wallet token string, through an
 * Android Parcel. write sends an identity int and the token, and read takes them back in that
 * order. A detail already written in the same pass is sent as its identity alone.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LoginFacebookModel$Detail$$Parcelable implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.Detail> {

    public static final Parcelable.Creator<LoginFacebookModel$Detail$$Parcelable> CREATOR = new Parcelable.Creator<LoginFacebookModel$Detail$$Parcelable>() {
        @Override
        public LoginFacebookModel$Detail$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new LoginFacebookModel$Detail$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public LoginFacebookModel$Detail$$Parcelable[] newArray(int size) {
            return new LoginFacebookModel$Detail$$Parcelable[size];
        }
    };

    /**
     * The wrapped detail; getParcel returns this reference.
     */
    private com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.Detail detail;

    public LoginFacebookModel$Detail$$Parcelable(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.Detail detail) {
        this.detail = detail;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each direct write starts its own identity map.
        write(detail, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.Detail detail, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(detail);
        // Any value other than -1 is the identity this detail was given earlier in the pass.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(detail);
            parcel.writeInt(identity);
            // The token is written with writeString, so a null token reads back as null.
            parcel.writeString(detail.getEwalletToken());
        }
    }

    @Override
    public com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.Detail getParcel() {
        return detail;
    }

    public static com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.Detail read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity makes the read throw ParcelerRuntimeException rather than return
            // the entry.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.Detail) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.Detail detail = new com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.Detail();
            // Stored under a reserved key before its token is read.
            identityMap.put(key, detail);
            detail.setEwalletToken(parcel.readString());
            // Also stored under the parcel's identity, the number a later repeat will carry.
            identityMap.put(identity, detail);
            return detail;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
