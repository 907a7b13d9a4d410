/*
 * Flattens a LoginFacebookModel into an Android Parcel and rebuilds it, so the login answer can be
 * passed wherever Android takes a Parcelable. writeToParcel and CREATOR.createFromParcel each open
 * one pass with a fresh IdentityCollection. The static write and read then walk the model field by
 * field, handing each nested object to that object's wrapper along with the same identity map.
 * Every object is preceded by an int identity, so an object met twice in one pass is written the
 * second time as that number alone and read back as the instance already built. read must consume
 * values in exactly the order write emits them.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LoginFacebookModel$$Parcelable implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel> {

    /**
     * Android looks this field up by name to unparcel. Because each createFromParcel starts its
     * own identity map, identity numbers do not carry over from one parcel to another.
     */
    public static final Parcelable.Creator<LoginFacebookModel$$Parcelable> CREATOR = new Parcelable.Creator<LoginFacebookModel$$Parcelable>() {
        @Override
        public LoginFacebookModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new LoginFacebookModel$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public LoginFacebookModel$$Parcelable[] newArray(int size) {
            return new LoginFacebookModel$$Parcelable[size];
        }
    };

    /**
     * The wrapped model; getParcel returns this same reference and writeToParcel serializes it.
     */
    private com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel loginFacebookModel;

    public LoginFacebookModel$$Parcelable(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel loginFacebookModel) {
        this.loginFacebookModel = loginFacebookModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(loginFacebookModel, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel loginFacebookModel, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass; any other value is the
        // identity it was given earlier.
        int identity = identityMap.getKey(loginFacebookModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The model is registered before its fields go out, so a nested reference back to it
            // would be written as this identity instead of being written out again.
            identity = identityMap.put(loginFacebookModel);
            parcel.writeInt(identity);
            parcel.writeString(loginFacebookModel.getLogon_message());
            parcel.writeInt(loginFacebookModel.getCart_count());
            LoginFacebookModel$BuzzebeesEntity$$Parcelable.write(loginFacebookModel.getBuzzebees(), parcel, flags, identityMap);
            parcel.writeInt(loginFacebookModel.getSponsorId());
            parcel.writeInt(loginFacebookModel.getLogon_message_id());
            parcel.writeInt(loginFacebookModel.getLocale());
            // Booleans travel as ints, 1 for true and 0 for false; read turns only 1 into true.
            parcel.writeInt(loginFacebookModel.getIsPremiumUser() ? 1 : 0);
            parcel.writeString(loginFacebookModel.getUserId());
            parcel.writeString(loginFacebookModel.getUuid());
            LoginFacebookModel$VersionEntity$$Parcelable.write(loginFacebookModel.getVersion(), parcel, flags, identityMap);
            parcel.writeInt(loginFacebookModel.getCanRedeem() ? 1 : 0);
            parcel.writeString(loginFacebookModel.getToken());
            parcel.writeString(loginFacebookModel.getMacAddress());
            LoginFacebookModel$UpdatedPointsEntity$$Parcelable.write(loginFacebookModel.getUpdated_points(), parcel, flags, identityMap);
            // userLevel is the one long here, so read must use readLong at this same position or
            // every later value would be read from the wrong bytes.
            parcel.writeLong(loginFacebookModel.getUserLevel());
            parcel.writeInt(loginFacebookModel.getJoinDate());
            parcel.writeString(loginFacebookModel.getDevice_points());
            parcel.writeString(loginFacebookModel.getAppId());
            parcel.writeInt(loginFacebookModel.getIsFbUser() ? 1 : 0);
            parcel.writeString(loginFacebookModel.getCustomMessage());
            LoginFacebookModel$Detail$$Parcelable.write(loginFacebookModel.getDetail(), parcel, flags, identityMap);
        }
    }

    @Override
    public com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel getParcel() {
        return loginFacebookModel;
    }

    public static com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known identity still marked reserved makes read throw ParcelerRuntimeException
            // instead of returning that entry.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel) identityMap.get(identity);
        } else {
            // A key is reserved and the empty model stored under it before any field is read, so
            // nested reads share one map while this model is being filled.
            int key = identityMap.reserve();
            com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel loginFacebookModel = new com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel();
            identityMap.put(key, loginFacebookModel);
            loginFacebookModel.setLogon_message(parcel.readString());
            loginFacebookModel.setCart_count(parcel.readInt());
            loginFacebookModel.setBuzzebees(LoginFacebookModel$BuzzebeesEntity$$Parcelable.read(parcel, identityMap));
            loginFacebookModel.setSponsorId(parcel.readInt());
            loginFacebookModel.setLogon_message_id(parcel.readInt());
            loginFacebookModel.setLocale(parcel.readInt());
            loginFacebookModel.setIsPremiumUser(parcel.readInt() == 1);
            loginFacebookModel.setUserId(parcel.readString());
            loginFacebookModel.setUuid(parcel.readString());
            loginFacebookModel.setVersion(LoginFacebookModel$VersionEntity$$Parcelable.read(parcel, identityMap));
            loginFacebookModel.setCanRedeem(parcel.readInt() == 1);
            loginFacebookModel.setToken(parcel.readString());
            loginFacebookModel.setMacAddress(parcel.readString());
            loginFacebookModel.setUpdated_points(LoginFacebookModel$UpdatedPointsEntity$$Parcelable.read(parcel, identityMap));
            loginFacebookModel.setUserLevel(parcel.readLong());
            loginFacebookModel.setJoinDate(parcel.readInt());
            loginFacebookModel.setDevice_points(parcel.readString());
            loginFacebookModel.setAppId(parcel.readString());
            loginFacebookModel.setIsFbUser(parcel.readInt() == 1);
            loginFacebookModel.setCustomMessage(parcel.readString());
            loginFacebookModel.setDetail(LoginFacebookModel$Detail$$Parcelable.read(parcel, identityMap));
            // Storing the model under the identity read from the parcel lets a later repeat of
            // that number resolve to this same instance.
            identityMap.put(identity, loginFacebookModel);
            return loginFacebookModel;
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the written contents hold no file descriptors.
        return 0;
    }

}
