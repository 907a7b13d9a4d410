/*
 * Carries the login model's version block through an Android Parcel. write sends an identity int,
 * three booleans as 1 or 0 and the int welcome_page, and read rebuilds a VersionEntity from the
 * same four values in the same order. The identity map is shared with the model's wrapper for one
 * pass, so a version object reached twice is written once.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LoginFacebookModel$VersionEntity$$Parcelable implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.VersionEntity> {

    public static final Parcelable.Creator<LoginFacebookModel$VersionEntity$$Parcelable> CREATOR = new Parcelable.Creator<LoginFacebookModel$VersionEntity$$Parcelable>() {
        @Override
        public LoginFacebookModel$VersionEntity$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new LoginFacebookModel$VersionEntity$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public LoginFacebookModel$VersionEntity$$Parcelable[] newArray(int size) {
            return new LoginFacebookModel$VersionEntity$$Parcelable[size];
        }
    };

    /**
     * The wrapped version block; getParcel returns it.
     */
    private com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.VersionEntity versionEntity;

    public LoginFacebookModel$VersionEntity$$Parcelable(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.VersionEntity versionEntity) {
        this.versionEntity = versionEntity;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(versionEntity, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.VersionEntity versionEntity, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(versionEntity);
        // -1 means not yet written; any other identity is sent alone.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(versionEntity);
            parcel.writeInt(identity);
            // Each flag becomes 1 or 0, in the order allow_use, has_new_version, then the third
            // flag.
            parcel.writeInt(versionEntity.getAllow_use() ? 1 : 0);
            parcel.writeInt(versionEntity.getHas_new_version() ? 1 : 0);
            parcel.writeInt(versionEntity.getIs_enabled_july_2013_breaking_changes() ? 1 : 0);
            // welcome_page goes last as a plain int.
            parcel.writeInt(versionEntity.getWelcome_page());
        }
    }

    @Override
    public com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.VersionEntity getParcel() {
        return versionEntity;
    }

    public static com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.VersionEntity read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity halts the read with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.VersionEntity) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.VersionEntity versionEntity = new com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.VersionEntity();
            // Stored under a reserved key before its flags are read.
            identityMap.put(key, versionEntity);
            // Only a stored 1 becomes true, so any other int reads back as false.
            versionEntity.setAllow_use(parcel.readInt() == 1);
            versionEntity.setHas_new_version(parcel.readInt() == 1);
            versionEntity.setIs_enabled_july_2013_breaking_changes(parcel.readInt() == 1);
            // Read last, matching write's order.
            versionEntity.setWelcome_page(parcel.readInt());
            // Registered under the parcel's identity so later repeats resolve to this object.
            identityMap.put(identity, versionEntity);
            return versionEntity;
        }
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors in the contents.
        return 0;
    }

}
