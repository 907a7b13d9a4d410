/*
 * Writes one badge of the points-and-badges list into an Android Parcel and reads it back, called
 * from the list wrapper for each element or alone through CREATOR. write sends an identity int and
 * then nine values, strings and ints plus two booleans as 1 or 0. read must take them in that
 * exact order: fb_description, level, unlocked_by_others, name, description, IsSkipNoti, id,
 * points, auto_redeem.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LoginFacebookModel$BuzzebeesEntity$BadgesEntity$$Parcelable implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity> {

    public static final Parcelable.Creator<LoginFacebookModel$BuzzebeesEntity$BadgesEntity$$Parcelable> CREATOR = new Parcelable.Creator<LoginFacebookModel$BuzzebeesEntity$BadgesEntity$$Parcelable>() {
        @Override
        public LoginFacebookModel$BuzzebeesEntity$BadgesEntity$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new LoginFacebookModel$BuzzebeesEntity$BadgesEntity$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public LoginFacebookModel$BuzzebeesEntity$BadgesEntity$$Parcelable[] newArray(int size) {
            return new LoginFacebookModel$BuzzebeesEntity$BadgesEntity$$Parcelable[size];
        }
    };

    private com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity badgesEntity;

    public LoginFacebookModel$BuzzebeesEntity$BadgesEntity$$Parcelable(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity badgesEntity) {
        this.badgesEntity = badgesEntity;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each direct writeToParcel call gets its own identity map, so identities from separate
        // writes are unrelated.
        write(badgesEntity, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity badgesEntity, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(badgesEntity);
        // A badge already written in this pass, for instance the same object appearing twice in
        // the list, is sent as its identity alone.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(badgesEntity);
            parcel.writeInt(identity);
            parcel.writeString(badgesEntity.getFb_description());
            parcel.writeInt(badgesEntity.getLevel());
            // unlocked_by_others becomes 1 or 0; read treats only 1 as true.
            parcel.writeInt(badgesEntity.getUnlocked_by_others() ? 1 : 0);
            parcel.writeString(badgesEntity.getName());
            parcel.writeString(badgesEntity.getDescription());
            parcel.writeInt(badgesEntity.getIsSkipNoti() ? 1 : 0);
            // id is a string here, not an int, so it goes through writeString like the texts
            // around it.
            parcel.writeString(badgesEntity.getId());
            parcel.writeInt(badgesEntity.getPoints());
            parcel.writeString(badgesEntity.getAuto_redeem());
        }
    }

    @Override
    public com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity getParcel() {
        return badgesEntity;
    }

    public static com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An identity seen earlier in this pass returns the stored badge, unless it is still
        // marked reserved, in which case ParcelerRuntimeException is thrown.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity badgesEntity = new com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity();
            // The empty badge is stored under a reserved key before its fields are read.
            identityMap.put(key, badgesEntity);
            badgesEntity.setFb_description(parcel.readString());
            badgesEntity.setLevel(parcel.readInt());
            badgesEntity.setUnlocked_by_others(parcel.readInt() == 1);
            badgesEntity.setName(parcel.readString());
            badgesEntity.setDescription(parcel.readString());
            // IsSkipNoti is read back as true only when the stored int is 1.
            badgesEntity.setIsSkipNoti(parcel.readInt() == 1);
            badgesEntity.setId(parcel.readString());
            badgesEntity.setPoints(parcel.readInt());
            badgesEntity.setAuto_redeem(parcel.readString());
            // The badge is also stored under the identity taken from the parcel, which is the
            // number later repeats will carry.
            identityMap.put(identity, badgesEntity);
            return badgesEntity;
        }
    }

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

}
