/*
 * Turns a ReviewModel into an Android Parcel and back, using Parceler's identity tracking.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to
 * the static write and read, which other wrappers can also call with a shared collection. write
 * emits an identity number and then every carried field in a fixed order. read consumes them in
 * exactly that order, so adding, removing or reordering a field must be done in both methods
 * together.
 */
package com.evrelio.of.deb.whatsalethailand.model.review;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReviewModel$$Parcelable implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel> {

    /**
     * The wrapped instance; getParcel returns it as is, whether it came from the constructor or
     * from read.
     */
    private com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel reviewModel$$0;

    public ReviewModel$$Parcelable(com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel reviewModel) {
        reviewModel$$0 = reviewModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reviewModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel reviewModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this instance has not yet been written in this collection;
        // otherwise the parcel gets only its number, so a repeated instance is stored once.
        int identity = identityMap.getKey(reviewModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new number, which is written first so
            // read can match it.
            parcel.writeInt(identityMap.put(reviewModel));
            parcel.writeInt(reviewModel.getRating());
            parcel.writeInt(reviewModel.getPlaceId());
            parcel.writeInt(reviewModel.getAgencyId());
            parcel.writeString(reviewModel.getType());
            parcel.writeInt(reviewModel.getLocationAgencyId());
            // The File goes through Java serialization; read casts it back to File.
            parcel.writeSerializable(reviewModel.getFile());
            parcel.writeString(reviewModel.getPartitionKey());
            parcel.writeString(reviewModel.getImageUrl());
            parcel.writeString(reviewModel.getAppId());
            parcel.writeLong(reviewModel.getCreatedTime());
            parcel.writeString(reviewModel.getETag());
            parcel.writeInt(reviewModel.getTimestamp());
            parcel.writeInt(reviewModel.getHeight());
            parcel.writeInt(reviewModel.getLikes());
            parcel.writeString(reviewModel.getOs());
            parcel.writeInt(reviewModel.getCampaignId());
            parcel.writeString(reviewModel.getSticker());
            parcel.writeString(reviewModel.getPhotoId());
            parcel.writeString(reviewModel.getPostId());
            parcel.writeString(reviewModel.getMessage());
            parcel.writeString(reviewModel.getUserId());
            parcel.writeString(reviewModel.getAgencyName());
            parcel.writeInt(reviewModel.getCommentCount());
            parcel.writeString(reviewModel.getBuzzKey());
            parcel.writeString(reviewModel.getName());
            parcel.writeInt(reviewModel.getWidth());
            // The boolean is encoded as 1 or 0; read treats only 1 as true.
            parcel.writeInt(reviewModel.isHeader() ? 1 : 0);
            parcel.writeString(reviewModel.getPlaceName());
            // IsLiked, IsRead, IsApproved, IsReply and isnew are not written, so a model read back
            // has them at false.
            parcel.writeString(reviewModel.getRowKey());
        }
    }

    @Override
    public com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel getParcel() {
        return reviewModel$$0;
    }

    public static com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity is a back-reference to an instance already read from this parcel;
        // returning it keeps shared references shared.
        if (identityMap.containsKey(identity)) {
            // A reserved but unfilled key means the instance is still being built, so a
            // back-reference to it cannot be resolved and read stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel) identityMap.get(identity));
        }
        // Reserving a slot before filling the fields marks the instance as in progress for the
        // check above.
        int key = identityMap.reserve();
        com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel reviewModel = new com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel();
        identityMap.put(key, reviewModel);
        reviewModel.setRating(parcel.readInt());
        reviewModel.setPlaceId(parcel.readInt());
        reviewModel.setAgencyId(parcel.readInt());
        reviewModel.setType(parcel.readString());
        reviewModel.setLocationAgencyId(parcel.readInt());
        reviewModel.setFile((File) parcel.readSerializable());
        reviewModel.setPartitionKey(parcel.readString());
        reviewModel.setImageUrl(parcel.readString());
        reviewModel.setAppId(parcel.readString());
        reviewModel.setCreatedTime(parcel.readLong());
        reviewModel.setETag(parcel.readString());
        reviewModel.setTimestamp(parcel.readInt());
        reviewModel.setHeight(parcel.readInt());
        reviewModel.setLikes(parcel.readInt());
        reviewModel.setOs(parcel.readString());
        reviewModel.setCampaignId(parcel.readInt());
        reviewModel.setSticker(parcel.readString());
        reviewModel.setPhotoId(parcel.readString());
        reviewModel.setPostId(parcel.readString());
        reviewModel.setMessage(parcel.readString());
        reviewModel.setUserId(parcel.readString());
        reviewModel.setAgencyName(parcel.readString());
        reviewModel.setCommentCount(parcel.readInt());
        reviewModel.setBuzzKey(parcel.readString());
        reviewModel.setName(parcel.readString());
        reviewModel.setWidth(parcel.readInt());
        reviewModel.setHeader(parcel.readInt() == 1);
        reviewModel.setPlaceName(parcel.readString());
        reviewModel.setRowKey(parcel.readString());
        // Stores the finished instance under the number read from the parcel, so later
        // back-references with that number return it.
        identityMap.put(identity, reviewModel);
        return reviewModel;
    }

    @Override
    public int describeContents() {
        // 0 signals that no special objects such as file descriptors are written.
        return 0;
    }

    public static final Creator<ReviewModel$$Parcelable> CREATOR = new Creator<ReviewModel$$Parcelable>() {
        @Override
        public ReviewModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty identity collection, so references are
            // resolved only within this one parcel.
            return new ReviewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReviewModel$$Parcelable[] newArray(int size) {
            return new ReviewModel$$Parcelable[size];
        }
    };
}
