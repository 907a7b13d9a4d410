/*
 * Parcels a single StickersEntity: an identity number followed by seven strings and then the int
 * Timestamp, read back in the same order. It is used on its own through writeToParcel and CREATOR.
 * It is also used through its static write and read from StickerModel$$Parcelable, which passes a
 * shared IdentityCollection so items repeated in a list stay one instance.
 */
package com.evrelio.of.deb.whatsalethailand.model.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrelio.of.deb.whatsalethailand.model.sticker.StickerModel.StickersEntity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StickerModel$StickersEntity$$Parcelable implements Parcelable, ParcelWrapper<StickerModel.StickersEntity> {

    private StickersEntity stickersEntity$$0;

    public StickerModel$StickersEntity$$Parcelable(StickersEntity stickersEntity) {
        stickersEntity$$0 = stickersEntity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(stickersEntity$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(StickersEntity stickersEntity, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means not yet written in this collection; otherwise only the existing number is
        // written and the fields are skipped.
        int identity = identityMap.getKey(stickersEntity);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The number returned by put goes first so the reader can register or look up the
            // instance under it.
            parcel.writeInt(identityMap.put(stickersEntity));
            parcel.writeString(stickersEntity.getPartitionKey());
            parcel.writeString(stickersEntity.getPictureUrl());
            parcel.writeString(stickersEntity.getName());
            parcel.writeString(stickersEntity.getETag());
            parcel.writeString(stickersEntity.getText());
            parcel.writeString(stickersEntity.getStickerKey());
            parcel.writeString(stickersEntity.getRowKey());
            // Timestamp is last in both write and read; moving any field in one method alone would
            // shift what every later read gets.
            parcel.writeInt(stickersEntity.getTimestamp());
        }
    }

    @Override
    public StickerModel.StickersEntity getParcel() {
        return stickersEntity$$0;
    }

    public static StickersEntity read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key with no finished object means a reference to an entity still being
            // built, which read cannot resolve, so it throws.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((StickersEntity) identityMap.get(identity));
        }
        // Reserve first, then fill, then store under the stream's number at the end.
        int key = identityMap.reserve();
        StickerModel.StickersEntity stickersEntity = new StickerModel.StickersEntity();
        identityMap.put(key, stickersEntity);
        stickersEntity.setPartitionKey(parcel.readString());
        stickersEntity.setPictureUrl(parcel.readString());
        stickersEntity.setName(parcel.readString());
        stickersEntity.setETag(parcel.readString());
        stickersEntity.setText(parcel.readString());
        stickersEntity.setStickerKey(parcel.readString());
        stickersEntity.setRowKey(parcel.readString());
        stickersEntity.setTimestamp(parcel.readInt());
        identityMap.put(identity, stickersEntity);
        return stickersEntity;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written.
        return 0;
    }

    public static final Creator<StickerModel$StickersEntity$$Parcelable> CREATOR = new Creator<StickerModel$StickersEntity$$Parcelable>() {
        @Override
        public StickerModel$StickersEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new StickerModel$StickersEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StickerModel$StickersEntity$$Parcelable[] newArray(int size) {
            return new StickerModel$StickersEntity$$Parcelable[size];
        }
    };
}
