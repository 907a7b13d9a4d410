/*
 * Lets a LocationModel travel through an Android Parcel by way of the Parceler library. write
 * emits an identity key, then fourteen property values read through getters. read consumes the key
 * and the values in the same order and applies them through setters. An IdentityCollection tracks
 * instances within one write or read, so the same object written twice appears once in full and
 * comes back as one shared instance.
 */
package com.evrelio.of.deb.whatsalethailand.model.floorplan;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocationModel$$Parcelable implements Parcelable, ParcelWrapper<LocationModel> {

    /**
     * The wrapped model, handed out again by getParcel().
     */
    private LocationModel locationModel$$0;

    public LocationModel$$Parcelable(LocationModel locationModel$$2) {
        locationModel$$0 = locationModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection for each top-level write means instance sharing is tracked
        // only within this one parcel.
        write(locationModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(LocationModel locationModel$$1, Parcel parcel$$1, int i, IdentityCollection $$collection$$0) {
        // getKey gives -1 for an instance not yet written. If the same LocationModel is written
        // twice with one collection, the second write emits only its int key.
        int identity$$0 = $$collection$$0.getKey(locationModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put assigns the new key and records the instance. The key is written before the
            // fields so read can resolve a repeat before any field data. The fourteen writes below
            // must match read's order and types exactly, because a Parcel is positional and one
            // mismatch shifts every later value.
            parcel$$1.writeInt($$collection$$0.put(locationModel$$1));    
            parcel$$1.writeLong(locationModel$$1.getShopFloorID());
            parcel$$1.writeString(locationModel$$1.getMallName());
            parcel$$1.writeLong(locationModel$$1.getBranchID());
            parcel$$1.writeDouble(locationModel$$1.getDistance());
            parcel$$1.writeString(locationModel$$1.getTagId());
            parcel$$1.writeLong(locationModel$$1.getMallID());
            parcel$$1.writeDouble(locationModel$$1.getLatitude());
            parcel$$1.writeDouble(locationModel$$1.getLongtitude());
            parcel$$1.writeString(locationModel$$1.getShopName());
            parcel$$1.writeString(locationModel$$1.getBranchName());
            parcel$$1.writeLong(locationModel$$1.getFloorID());
            parcel$$1.writeString(locationModel$$1.getImgUrl());
            parcel$$1.writeLong(locationModel$$1.getShopId());
            parcel$$1.writeString(locationModel$$1.getFloorName());
        }
    }

    @Override
    public LocationModel getParcel() {
        return locationModel$$0;
    }

    public static final Parcelable.Creator<LocationModel$$Parcelable> CREATOR = new Parcelable.Creator<LocationModel$$Parcelable>() {
        @Override
        public LocationModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level read starts its own IdentityCollection, matching the one-per-write
            // rule in writeToParcel.
            return new LocationModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public LocationModel$$Parcelable[] newArray(int size) {
            // Returns an array of nulls sized for Parcel's array reading, which fills the slots
            // itself.
            return new LocationModel$$Parcelable[size];
        }
    };

    public static LocationModel read(Parcel parcel$$3, IdentityCollection $$collection$$1) {
        // The first value is always the identity key that write placed before the fields.
        int identity$$1 = parcel$$3.readInt();
        if ($$collection$$1.containsKey(identity$$1)) {
            // A key that is reserved but not yet filled means that instance is still being built,
            // so resolving it would loop and the read stops with an exception.
            if ($$collection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A key already seen returns the instance built earlier, so shared references stay
            // shared after reading.
            return (LocationModel) $$collection$$1.get(identity$$1);
        } else {
            // A slot is reserved and the empty instance stored before any field is read, so a
            // nested reference back to it would resolve instead of recursing.
            int reservation$$0 = $$collection$$1.reserve();
            LocationModel locationModel$$4;
            locationModel$$4 = new LocationModel();
            $$collection$$1.put(reservation$$0, locationModel$$4);            
            locationModel$$4.setShopFloorID(parcel$$3.readLong());
            locationModel$$4.setMallName(parcel$$3.readString());
            locationModel$$4.setBranchID(parcel$$3.readLong());
            locationModel$$4.setDistance(parcel$$3.readDouble());
            locationModel$$4.setTagId(parcel$$3.readString());
            locationModel$$4.setMallID(parcel$$3.readLong());
            locationModel$$4.setLatitude(parcel$$3.readDouble());
            locationModel$$4.setLongtitude(parcel$$3.readDouble());
            locationModel$$4.setShopName(parcel$$3.readString());
            locationModel$$4.setBranchName(parcel$$3.readString());
            locationModel$$4.setFloorID(parcel$$3.readLong());
            locationModel$$4.setImgUrl(parcel$$3.readString());
            locationModel$$4.setShopId(parcel$$3.readLong());
            locationModel$$4.setFloorName(parcel$$3.readString());
            // The instance is also stored under the parcel's own key so later occurrences of that
            // key return this object.
            $$collection$$1.put(identity$$1, locationModel$$4);    
            return locationModel$$4;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel holds no file descriptors or other special objects.
        return 0;
    }
}
