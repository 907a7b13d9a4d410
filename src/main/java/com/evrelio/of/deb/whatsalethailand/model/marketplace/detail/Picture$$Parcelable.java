/*
 * Wraps a Picture so Android can carry it in a Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read. Other wrappers can call
 * those two methods directly with a shared collection. Both sides use one fixed layout: an
 * identity int, then six strings in a set order, so write and read must change together.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Picture$$Parcelable
    implements Parcelable, ParcelWrapper<Picture>
{

    /**
     * Android looks up this static field by name to rebuild the wrapper. Each rebuild reads with
     * its own IdentityCollection, so repeated instances are matched only inside one parcel.
     */
    public static final Parcelable.Creator<Picture$$Parcelable> CREATOR = new Parcelable.Creator<Picture$$Parcelable>() {


        public Picture$$Parcelable createFromParcel(Parcel parcel) {
            return new Picture$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Picture$$Parcelable[] newArray(int size) {
            return new Picture$$Parcelable[size] ;
        }
    };
    private Picture picture$$0;

    public Picture$$Parcelable(Picture picture$$2) {
        picture$$0 = picture$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(picture$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A Picture already in identityMap writes only its existing key. A new one gets a key from
     * put, then its six fields, each possibly null, in the order read expects: sequence,
     * campaignID, fullImageUrl, imageUrl, caption, ID.
     */
    public static void write(Picture picture$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(picture$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return ;
        } else {
            parcel.writeInt(identityMap.put(picture$$1));
            parcel.writeString(picture$$1.getSequence());
            parcel.writeString(picture$$1.getCampaignID());
            parcel.writeString(picture$$1.getFullImageUrl());
            parcel.writeString(picture$$1.getImageUrl());
            parcel.writeString(picture$$1.getCaption());
            parcel.writeString(picture$$1.getID());
            return ;
        }
    }

    public Picture getParcel() {
        return picture$$0;
    }

    public static Picture read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key seen earlier in this pass returns the instance already built, so two references to
        // one Picture stay one object. A key that is still only reserved aborts with
        // ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."));
            }
            return (Picture) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            Picture picture$$2 = new Picture();
            // The blank instance is registered before its strings are read, then registered again
            // under the incoming identity once filled.
            identityMap.put(key, picture$$2);
            picture$$2.setSequence((parcel.readString()));
            picture$$2.setCampaignID((parcel.readString()));
            picture$$2.setFullImageUrl((parcel.readString()));
            picture$$2.setImageUrl((parcel.readString()));
            picture$$2.setCaption((parcel.readString()));
            picture$$2.setID((parcel.readString()));
            identityMap.put(identity, picture$$2);
            return picture$$2;
        }
    }

    public int describeContents() {
        return 0;
    }
}
