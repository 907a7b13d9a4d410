/*
 * Wraps a Subitem for Android Parcels. Style$$Parcelable calls it directly for each entry of a
 * Style's subitems list, sharing that caller's IdentityCollection. A Subitem is stored as an
 * identity int followed by nine strings. Write and read must list them in the same order, or every
 * later field and every record after it is read from the wrong place.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Subitem$$Parcelable
    implements Parcelable, ParcelWrapper<Subitem>
{

    /**
     * Android finds this field by name. Each createFromParcel reads with a fresh
     * IdentityCollection.
     */
    public static final Parcelable.Creator<Subitem$$Parcelable> CREATOR = new Parcelable.Creator<Subitem$$Parcelable>() {


        public Subitem$$Parcelable createFromParcel(Parcel parcel) {
            return new Subitem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Subitem$$Parcelable[] newArray(int size) {
            return new Subitem$$Parcelable[size] ;
        }
    };
    private Subitem subitem$$0;

    public Subitem$$Parcelable(Subitem subitem$$2) {
        subitem$$0 = subitem$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(subitem$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Subitem subitem$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(subitem$$1);
        // A repeat Subitem writes just its earlier key, so a list holding the same instance twice
        // costs one full record plus one int.
        if (identity != -1) {
            parcel.writeInt(identity);
            return ;
        } else {
            parcel.writeInt(identityMap.put(subitem$$1));
            // Nine strings follow, each possibly null: poString, quantity, originalPrice, price,
            // campaignId, name, type, value, points.
            parcel.writeString(subitem$$1.getPoString());
            parcel.writeString(subitem$$1.getQuantity());
            parcel.writeString(subitem$$1.getOriginalPrice());
            parcel.writeString(subitem$$1.getPrice());
            parcel.writeString(subitem$$1.getCampaignId());
            parcel.writeString(subitem$$1.getName());
            parcel.writeString(subitem$$1.getType());
            parcel.writeString(subitem$$1.getValue());
            parcel.writeString(subitem$$1.getPoints());
            return ;
        }
    }

    public Subitem getParcel() {
        return subitem$$0;
    }

    public static Subitem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key returns the instance built earlier in this parcel. A key that is still only
        // reserved aborts with ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."));
            }
            return (Subitem) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            Subitem subitem$$2 = new Subitem();
            // The blank Subitem is registered under the reserved key before its strings are read,
            // and under the incoming identity once filled.
            identityMap.put(key, subitem$$2);
            subitem$$2.setPoString((parcel.readString()));
            subitem$$2.setQuantity((parcel.readString()));
            subitem$$2.setOriginalPrice((parcel.readString()));
            subitem$$2.setPrice((parcel.readString()));
            subitem$$2.setCampaignId((parcel.readString()));
            subitem$$2.setName((parcel.readString()));
            subitem$$2.setType((parcel.readString()));
            subitem$$2.setValue((parcel.readString()));
            subitem$$2.setPoints((parcel.readString()));
            identityMap.put(identity, subitem$$2);
            return subitem$$2;
        }
    }

    public int describeContents() {
        return 0;
    }
}
