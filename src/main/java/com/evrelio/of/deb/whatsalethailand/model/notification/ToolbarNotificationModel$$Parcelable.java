/*
 * Carries a ToolbarNotificationModel across an Android Parcel in Parceler's identity-tracked
 * format. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read. A wrapper that nests this model can call those same static methods
 * directly. The nested ObjectEntity goes through its own wrapper's write and read with the same
 * IdentityCollection, so an instance reached twice in one parcel is written once and afterwards
 * referenced by its key.
 */
package com.evrelio.of.deb.whatsalethailand.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "TryWithIdenticalCatches"})
public class ToolbarNotificationModel$$Parcelable
        implements Parcelable, ParcelWrapper<ToolbarNotificationModel> {

    private ToolbarNotificationModel toolbarNotificationModel;

    public ToolbarNotificationModel$$Parcelable(ToolbarNotificationModel toolbarNotificationModel) {
        this.toolbarNotificationModel = toolbarNotificationModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(toolbarNotificationModel, parcel, flags, new IdentityCollection());
    }

    // Emits either a back-reference, meaning the int key of an instance already written, or a
    // fresh key followed by all eight properties, with the boolean sent as a 1 or 0 int. The
    // property sequence here is the wire format and must match read one for one.
    public static void write(ToolbarNotificationModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(model));
            parcel.writeString(model.getPartitionKey());
            parcel.writeInt(model.getCreateTime());
            parcel.writeInt(model.isIsRead() ? 1 : 0);
            parcel.writeInt(model.getObjectCategoryId());
            parcel.writeString(model.getRowKey());
            parcel.writeString(model.getObjectType());
            ToolbarNotificationModel$ObjectEntity$$Parcelable.write(model.getObject(), parcel, flags, identityCollection);
            parcel.writeInt(model.getTimestamp());
        }
    }

    @Override
    public ToolbarNotificationModel getParcel() {
        return toolbarNotificationModel;
    }

    public static final Parcelable.Creator<ToolbarNotificationModel$$Parcelable> CREATOR = new Parcelable.Creator<ToolbarNotificationModel$$Parcelable>() {
                public ToolbarNotificationModel$$Parcelable createFromParcel(Parcel parcel) {
                    return new ToolbarNotificationModel$$Parcelable(read(parcel, new IdentityCollection()));
                }

                public ToolbarNotificationModel$$Parcelable[] newArray(int size) {
                    return new ToolbarNotificationModel$$Parcelable[size];
                }
            };

    // Reverses write. An identity already in the collection returns the earlier instance, unless
    // that key is still only reserved, in which case it throws ParcelerRuntimeException for a
    // loop.
    public static ToolbarNotificationModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ToolbarNotificationModel) identityCollection.get(identity);
        } else {
            // The empty model is registered before its fields are read, so a nested reference back
            // to it resolves to this same object. At the end it is also stored under the identity
            // read from the stream, which later back-references look up.
            int key = identityCollection.reserve();
            ToolbarNotificationModel model = new ToolbarNotificationModel();
            identityCollection.put(key, model);
            model.setPartitionKey(parcel.readString());
            model.setCreateTime(parcel.readInt());
            // Any value other than 1 reads as false, matching the 1 or 0 that write sends for
            // IsRead.
            model.setIsRead(parcel.readInt() == 1);
            model.setObjectCategoryId(parcel.readInt());
            model.setRowKey(parcel.readString());
            model.setObjectType(parcel.readString());
            model.setObject(ToolbarNotificationModel$ObjectEntity$$Parcelable.read(parcel, identityCollection));
            model.setTimestamp(parcel.readInt());
            identityCollection.put(identity, model);
            return model;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
