/*
 * Turns a single WhatSaleListModel.ItemEntity into a Parcel and back, using an identity key
 * followed by twelve fields in a fixed order. That order is sale_id, date, logo_name,
 * sale_image_name, width, header, location, title, category, typeData, status and height, with
 * header and typeData as ints and the rest as strings. The static write and read are also called
 * by the list and home-item wrappers with their own IdentityCollection, so entities shared across
 * lists stay shared. read must mirror write field for field, or every later value in the parcel
 * shifts.
 */
package com.evrelio.of.deb.whatsalethailand.model.whatsale;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WhatSaleListModel$ItemEntity$$Parcelable
    implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity>
{

  private com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity itemEntity$$0;

  public WhatSaleListModel$ItemEntity$$Parcelable(com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity entity) {
    itemEntity$$0 = entity;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(itemEntity$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity entity, Parcel parcel, int flags, IdentityCollection identitySet) {
    // A -1 from getKey means the entity has not yet been written in this pass. Any other value is
    // written alone as a back-reference.
    int identity = identitySet .getKey(entity);
    if (identity != (-1)) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identitySet .put(entity));
      parcel .writeString(entity.getSale_id());
      parcel .writeString(entity.getDate());
      // getLogo_name, getSale_image_name and getTitle turn null into "". A null in those fields is
      // therefore written as an empty string and comes back as "", not null. The other string
      // fields keep null.
      parcel .writeString(entity.getLogo_name());
      parcel .writeString(entity.getSale_image_name());
      parcel .writeString(entity.getWidth());
      // header and typeData travel as ints, while width and height travel as strings, following
      // their getter types.
      parcel .writeInt(entity.getHeader());
      parcel .writeString(entity.getLocation());
      parcel .writeString(entity.getTitle());
      parcel .writeString(entity.getCategory());
      parcel .writeInt(entity.getTypeData());
      parcel .writeString(entity.getStatus());
      parcel .writeString(entity.getHeight());
    }
  }

  @Override
  public com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity getParcel() {
    return itemEntity$$0;
  }

  public static final Creator<WhatSaleListModel$ItemEntity$$Parcelable> CREATOR = new Creator<WhatSaleListModel$ItemEntity$$Parcelable>() {


    @Override
    public WhatSaleListModel$ItemEntity$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel gets its own identity table, so keys are only meaningful inside
      // one parcel.
      return new WhatSaleListModel$ItemEntity$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public WhatSaleListModel$ItemEntity$$Parcelable[] newArray(int size) {
      return new WhatSaleListModel$ItemEntity$$Parcelable[size];
    }
  };

  public static com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity read(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel .readInt();
    if (identitySet .containsKey(identity)) {
      // A reserved key means the entity is still being built, so a reference to it is reported as
      // an instance loop.
      if (identitySet .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity) identitySet .get(identity));
    }
    int key = identitySet .reserve();
    com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity result;
    com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity entity = new com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity();
    // The entity is parked under a locally reserved key until all twelve fields are read.
    identitySet .put(key, entity);
    entity.setSale_id(parcel .readString());
    entity.setDate(parcel .readString());
    entity.setLogo_name(parcel .readString());
    entity.setSale_image_name(parcel .readString());
    entity.setWidth(parcel .readString());
    entity.setHeader(parcel .readInt());
    entity.setLocation(parcel .readString());
    entity.setTitle(parcel .readString());
    entity.setCategory(parcel .readString());
    entity.setTypeData(parcel .readInt());
    entity.setStatus(parcel .readString());
    entity.setHeight(parcel .readString());
    result = entity;
    // Registering under the parcel key lets later references to this identity, such as from the
    // second list of a parent, return this same instance.
    identitySet .put(identity, entity);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
