/*
 * Carries an UpdatedPoint through an Android Parcel: writeToParcel calls write, and CREATOR calls
 * read, each with a fresh IdentityCollection shared for that one pass. write puts an identity int
 * first and then, only the first time an instance is seen, its points string followed by its time
 * string. read takes the int and either returns the instance already built for it or builds a new
 * one, reading the two strings in that same order.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdatedPoint$$Parcelable
    implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.UpdatedPoint>
{

    private UpdatedPoint updatedPoint$$0;
    public final static UpdatedPoint$$Parcelable.Creator<UpdatedPoint$$Parcelable>CREATOR = new Creator<UpdatedPoint$$Parcelable>() {


        public UpdatedPoint$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new UpdatedPoint$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public UpdatedPoint$$Parcelable[] newArray(int size) {
            return new UpdatedPoint$$Parcelable[size] ;
        }

    }
    ;

    public UpdatedPoint$$Parcelable(UpdatedPoint updatedPoint$$2) {
        updatedPoint$$0 = updatedPoint$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(updatedPoint$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(UpdatedPoint updatedPoint$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this pass, so a repeated reference
        // costs only its identity int.
        int identity$$0 = identityMap$$0 .getKey(updatedPoint$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(updatedPoint$$1);
            //unwrapped object
            parcel$$1 .writeInt(identity$$0);
            //unwrapped object
            parcel$$1 .writeString(updatedPoint$$1.getPoString());
            // Points go before time, and read must take them in this same order or the two values
            // swap.
            parcel$$1 .writeString(updatedPoint$$1.getTime());
        }
    }

    public int describeContents() {
        return  0;
    }

    public UpdatedPoint getParcel() {
        return updatedPoint$$0;
    }

    public static UpdatedPoint read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$2 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            // A reserved key belongs to an object still being built, so meeting it again means a
            // reference loop.
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((UpdatedPoint) identityMap$$1 .get(identity$$2));
        } else {
            int key$$1 = identityMap$$1 .reserve();
            UpdatedPoint updatedPoint$$3 = new UpdatedPoint();
            identityMap$$1 .put(key$$1, updatedPoint$$3);
            //unwrapped object
            updatedPoint$$3.setPoString(parcel$$3 .readString());
            updatedPoint$$3.setTime(parcel$$3 .readString());
            UpdatedPoint updatedPoint$$6 = updatedPoint$$3;
            // Storing it under the identity taken from the stream lets later repeats in the same
            // parcel get this same instance back.
            identityMap$$1 .put(identity$$2, updatedPoint$$6);
            return updatedPoint$$6;
        }
    }

}
