/*
 * Wraps a SubCampaignStyle for Android Parcels. It carries the Style list and, through
 * Style$$Parcelable, each Style's Subitems, all sharing one IdentityCollection per parcel
 * operation. Repeated instances are therefore written once and rebuilt as one object. Layout:
 * identity int, masterCampaignId, a Style count (-1 for null) with that many Style records, then
 * hasStyle as an int. Write and read must match in order.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubCampaignStyle$$Parcelable
    implements Parcelable, ParcelWrapper<SubCampaignStyle>
{

    /**
     * Android finds this field by name. Every rebuild starts a new IdentityCollection, so instance
     * sharing is kept only within a single parcel.
     */
    public static final Parcelable.Creator<SubCampaignStyle$$Parcelable> CREATOR = new Parcelable.Creator<SubCampaignStyle$$Parcelable>() {


        public SubCampaignStyle$$Parcelable createFromParcel(Parcel parcel) {
            return new SubCampaignStyle$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public SubCampaignStyle$$Parcelable[] newArray(int size) {
            return new SubCampaignStyle$$Parcelable[size] ;
        }
    };
    private SubCampaignStyle subCampaignStyle$$0;

    public SubCampaignStyle$$Parcelable(SubCampaignStyle subCampaignStyle$$2) {
        subCampaignStyle$$0 = subCampaignStyle$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(subCampaignStyle$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A SubCampaignStyle already seen writes only its key and nothing else, so the reader must map
     * that key back to an instance it has already built.
     */
    public static void write(SubCampaignStyle subCampaignStyle$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(subCampaignStyle$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return ;
        } else {
            parcel.writeInt(identityMap.put(subCampaignStyle$$1));
            parcel.writeString(subCampaignStyle$$1.getMasterCampaignId());
            if (subCampaignStyle$$1.getStyles() != null) {
                parcel.writeInt(subCampaignStyle$$1.getStyles().size());
                Style style;
                // Style$$Parcelable.write runs in the loop's update step after each next(). It
                // writes every Style in iteration order with the same identityMap.
                for (Iterator iterator = subCampaignStyle$$1.getStyles().iterator(); iterator.hasNext(); Style$$Parcelable.write(style, parcel, flags, identityMap)) {
                    style = (Style) iterator.next();
                }

            } else {
                parcel.writeInt(-1);
            }
            // The boolean goes out as 1 for true and 0 for false.
            parcel.writeInt((subCampaignStyle$$1.isHasStyle()) ? 1 : 0);
            return ;
        }
    }

    public SubCampaignStyle getParcel() {
        return subCampaignStyle$$0;
    }

    public static SubCampaignStyle read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."));
            }
            return (SubCampaignStyle) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            SubCampaignStyle subCampaignStyle$$2 = new SubCampaignStyle();
            identityMap.put(key, subCampaignStyle$$2);
            subCampaignStyle$$2.setMasterCampaignId((parcel.readString()));
            java.util.List<Style> list;
            int key$1 = parcel.readInt();
            // A negative length means the list was null. A length of 3 reads three Style records,
            // each with its own Subitems, before hasStyle is read.
            if (key$1 < 0) {
                list = null;
            } else {
                list = new ArrayList<>(key$1);
                for (int index = 0; index < key$1; index++) {
                    list.add(Style$$Parcelable.read(parcel, identityMap));
                }

            }
            subCampaignStyle$$2.setStyles(list);
            // Only exactly 1 reads as true; any other int gives false.
            subCampaignStyle$$2.setHasStyle((parcel.readInt() == 1));
            identityMap.put(identity, subCampaignStyle$$2);
            return subCampaignStyle$$2;
        }
    }

    public int describeContents() {
        return 0;
    }
}
