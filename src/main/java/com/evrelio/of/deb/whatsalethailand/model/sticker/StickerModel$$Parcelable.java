/*
 * Parcels a StickerModel together with its list of StickersEntity items. write emits the identity
 * number, then the string fields, then a length-prefixed list in which each item is handed to
 * StickerModel$StickersEntity$$Parcelable.write, then the remaining fields; read mirrors that
 * exact order. The same IdentityCollection is passed into the item reads and writes, so an entity
 * instance that appears twice is stored once and comes back as one shared instance.
 */
package com.evrelio.of.deb.whatsalethailand.model.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StickerModel$$Parcelable implements Parcelable, ParcelWrapper<StickerModel> {

    private StickerModel stickerModel$$0;

    public StickerModel$$Parcelable(StickerModel stickerModel) {
        stickerModel$$0 = stickerModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(stickerModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(StickerModel stickerModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(stickerModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(stickerModel));
            parcel.writeString(stickerModel.getPartitionKey());
            parcel.writeString(stickerModel.getPictureUrl());
            parcel.writeString(stickerModel.getName());
            // A null list is written as length -1 so read can restore null rather than an empty
            // list; an empty list writes 0 and returns as an empty ArrayList.
            if (stickerModel.getStickers() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(stickerModel.getStickers().size());
                for (StickerModel.StickersEntity stickersEntity : stickerModel.getStickers()) {
                    // Passing identityMap down keeps numbering shared between the model and its
                    // items within this one parcel.
                    StickerModel$StickersEntity$$Parcelable.write(stickersEntity, parcel, flags, identityMap);
                }
            }
            parcel.writeString(stickerModel.getETag());
            parcel.writeString(stickerModel.getRowKey());
            parcel.writeInt(stickerModel.getTimestamp());
        }
    }

    @Override
    public StickerModel getParcel() {
        return stickerModel$$0;
    }

    public static StickerModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((StickerModel) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        StickerModel stickerModel = new StickerModel();
        identityMap.put(key, stickerModel);
        stickerModel.setPartitionKey(parcel.readString());
        stickerModel.setPictureUrl(parcel.readString());
        stickerModel.setName(parcel.readString());
        // Any negative length means null. For example, a list of 2 was written as 2 followed by
        // two item records, so this loop reads exactly two.
        int size = parcel.readInt();
        ArrayList<StickerModel.StickersEntity> list;
        if (size < 0) {
            list = null;
        } else {
            // Whatever List type was written, it comes back as an ArrayList sized to the stored
            // count.
            list = new ArrayList<StickerModel.StickersEntity>(size);
            for (int i = 0; i < size; i++) {
                StickerModel.StickersEntity stickersEntity = StickerModel$StickersEntity$$Parcelable.read(parcel, identityMap);
                list.add(stickersEntity);
            }
        }
        stickerModel.setStickers(list);
        stickerModel.setETag(parcel.readString());
        stickerModel.setRowKey(parcel.readString());
        stickerModel.setTimestamp(parcel.readInt());
        // Stored under the stream's identity once all fields, including the item list, are filled.
        identityMap.put(identity, stickerModel);
        return stickerModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StickerModel$$Parcelable> CREATOR = new Creator<StickerModel$$Parcelable>() {
        @Override
        public StickerModel$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection per top-level unparcel limits back-references to this one parcel.
            return new StickerModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StickerModel$$Parcelable[] newArray(int size) {
            return new StickerModel$$Parcelable[size];
        }
    };
}
