/*
 * Wraps a Style for Android Parcels and writes its nested Subitem list through
 * Subitem$$Parcelable. The same IdentityCollection is passed down, so a Subitem that appears twice
 * in one parcel is written once and read back as one instance. The layout is an identity int, five
 * strings, a list length (-1 for null) followed by that many Subitem records, then value. Write
 * and read must keep exactly this order.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Style$$Parcelable
    implements Parcelable, ParcelWrapper<Style>
{

    public static final Parcelable.Creator<Style$$Parcelable> CREATOR = new Parcelable.Creator<Style$$Parcelable>() {


        public Style$$Parcelable createFromParcel(Parcel parcel) {
            return new Style$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Style$$Parcelable[] newArray(int size) {
            return new Style$$Parcelable[size] ;
        }
    };
    private Style style$$0;

    public Style$$Parcelable(Style style$$2) {
        style$$0 = style$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(style$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A known Style writes only its key. A new Style writes a key from put, then poString,
     * quantity, price, campaignId and name.
     */
    public static void write(Style style$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(style$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return ;
        } else {
            parcel.writeInt(identityMap.put(style$$1));
            parcel.writeString(style$$1.getPoString());
            parcel.writeString(style$$1.getQuantity());
            parcel.writeString(style$$1.getPrice());
            parcel.writeString(style$$1.getCampaignId());
            parcel.writeString(style$$1.getName());
            // Null and empty stay distinct: null writes -1, while an empty list writes 0 and no
            // records.
            if (style$$1.getSubitems() != null) {
                parcel.writeInt(style$$1.getSubitems().size());
                Subitem subitem;
                // The write call sits in the loop's update part, so it runs after each next() and
                // writes the Subitems in iteration order. A list of two writes 2, then two Subitem
                // records.
                for (Iterator iterator = style$$1.getSubitems().iterator(); iterator.hasNext(); Subitem$$Parcelable.write(subitem, parcel, flags, identityMap)) {
                    subitem = (Subitem) iterator.next();
                }

            } else {
                parcel.writeInt(-1);
            }
            // value comes after the list, so read must consume every Subitem record before reading
            // it.
            parcel.writeString(style$$1.getValue());
            return ;
        }
    }

    public Style getParcel() {
        return style$$0;
    }

    public static Style read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key seen earlier in this parcel returns the Style already built. A key that is still
        // only reserved aborts with ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."));
            }
            return (Style) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            Style style$$2 = new Style();
            identityMap.put(key, style$$2);
            style$$2.setPoString((parcel.readString()));
            style$$2.setQuantity((parcel.readString()));
            style$$2.setPrice((parcel.readString()));
            style$$2.setCampaignId((parcel.readString()));
            style$$2.setName((parcel.readString()));
            java.util.List<Subitem> list;
            int key$1 = parcel.readInt();
            // Any negative length becomes null. Otherwise a list presized to that length is filled
            // with that many Subitem reads, so 0 gives an empty ArrayList.
            if (key$1 < 0) {
                list = null;
            } else {
                list = new ArrayList<>(key$1);
                for (int index = 0; index < key$1; index++) {
                    list.add(Subitem$$Parcelable.read(parcel, identityMap));
                }

            }
            style$$2.setSubitems(list);
            style$$2.setValue((parcel.readString()));
            identityMap.put(identity, style$$2);
            return style$$2;
        }
    }

    public int describeContents() {
        return 0;
    }
}
