/*
 * Writes the login model's nested points-and-badges object into an Android Parcel and reads it
 * back, either inside the model's own write and read or alone through CREATOR. The static write
 * emits an identity int, then the badge list as a count followed by one badge record per element,
 * then the nested updated-points record, the description and the points. read takes the same
 * values in the same order. The identity map passed in is shared with the outer and inner wrappers
 * for the whole pass.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LoginFacebookModel$BuzzebeesEntity$$Parcelable implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity> {

    public static final Parcelable.Creator<LoginFacebookModel$BuzzebeesEntity$$Parcelable> CREATOR = new Parcelable.Creator<LoginFacebookModel$BuzzebeesEntity$$Parcelable>() {
        @Override
        public LoginFacebookModel$BuzzebeesEntity$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new LoginFacebookModel$BuzzebeesEntity$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public LoginFacebookModel$BuzzebeesEntity$$Parcelable[] newArray(int size) {
            return new LoginFacebookModel$BuzzebeesEntity$$Parcelable[size];
        }
    };

    private com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity buzzebeesEntity;

    public LoginFacebookModel$BuzzebeesEntity$$Parcelable(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity buzzebeesEntity) {
        this.buzzebeesEntity = buzzebeesEntity;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh identity map scopes identity numbers to this one write.
        write(buzzebeesEntity, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity buzzebeesEntity, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(buzzebeesEntity);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(buzzebeesEntity);
            parcel.writeInt(identity);
            // -1 marks a null list, kept apart from 0 for an empty one; read turns any negative
            // count back into null.
            if (buzzebeesEntity.getBadges() == null) {
                parcel.writeInt(-1);
            } else {
                // The size goes first so read knows how many badge records follow; two badges, for
                // example, give 2 and then two records, each led by its own identity int.
                parcel.writeInt(buzzebeesEntity.getBadges().size());
                java.util.Iterator<com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity> iterator = buzzebeesEntity.getBadges().iterator();
                while (iterator.hasNext()) {
                    com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity element = iterator.next();
                    // Passing the same identity map means a badge object listed twice is written
                    // in full once and as a bare identity the second time.
                    LoginFacebookModel$BuzzebeesEntity$BadgesEntity$$Parcelable.write(element, parcel, flags, identityMap);
                }
            }
            LoginFacebookModel$BuzzebeesEntity$UpdatedPointsEntity$$Parcelable.write(buzzebeesEntity.getUpdated_points(), parcel, flags, identityMap);
            parcel.writeString(buzzebeesEntity.getDescription());
            parcel.writeInt(buzzebeesEntity.getPoints());
        }
    }

    @Override
    public com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity getParcel() {
        return buzzebeesEntity;
    }

    public static com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity buzzebeesEntity = new com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity();
            // The object is stored under a reserved key before its list and nested record are
            // read, so those reads share the same map.
            identityMap.put(key, buzzebeesEntity);
            int badgesCount = parcel.readInt();
            java.util.List<com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity> badgesCollection;
            if (badgesCount < 0) {
                badgesCollection = null;
            } else {
                // Capacity equals the count, and a count of 0 yields an empty list rather than
                // null.
                badgesCollection = new java.util.ArrayList< com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel.BuzzebeesEntity.BadgesEntity>(badgesCount);
                for (int i = 0; i < badgesCount; i++) {
                    badgesCollection.add(LoginFacebookModel$BuzzebeesEntity$BadgesEntity$$Parcelable.read(parcel, identityMap));
                }
            }
            // The list is set only after all its elements are read, so badges receives the whole
            // decoded run at once.
            buzzebeesEntity.setBadges(badgesCollection);
            buzzebeesEntity.setUpdated_points(LoginFacebookModel$BuzzebeesEntity$UpdatedPointsEntity$$Parcelable.read(parcel, identityMap));
            buzzebeesEntity.setDescription(parcel.readString());
            buzzebeesEntity.setPoints(parcel.readInt());
            // Registering under the parcel's identity lets a repeated number later in the pass
            // resolve to this object.
            identityMap.put(identity, buzzebeesEntity);
            return buzzebeesEntity;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
