/*
 * Turns a WhatsaleHomeItemModel into a Parcel and back. write emits an identity key, then two
 * lists of ItemEntity (itemListModel, then recommendListModel), each prefixed by its size or -1
 * for null. read must consume them in that same order. Both lists are written through the
 * ItemEntity wrapper with one shared IdentityCollection, so an entity present in both lists is
 * written once in full and comes back as the same object in both. For example, a model with two
 * items and a null recommend list writes: key, 2, entity, entity, -1.
 */
package com.evrelio.of.deb.whatsalethailand.model.whatsale;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WhatsaleHomeItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleHomeItemModel>
{

  private com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleHomeItemModel whatsaleHomeItemModel$$0;

  public WhatsaleHomeItemModel$$Parcelable(com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleHomeItemModel model) {
    whatsaleHomeItemModel$$0 = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(whatsaleHomeItemModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleHomeItemModel model, Parcel parcel, int flags, IdentityCollection identitySet) {
    // A -1 from getKey means this model is new to the current pass. Any other value is written by
    // itself as a back-reference.
    int identity = identitySet .getKey(model);
    if (identity != (-1)) {
      parcel .writeInt(identity);
    } else {
      // The key is written before either list so that read can resolve or register the model
      // first.
      parcel .writeInt(identitySet .put(model));
      // The getters here return the field unchanged. A null list is therefore written as -1 and
      // read back as null, unlike the lazily created lists in WhatSaleListModel.
      if (model.getItemListModel() == null) {
        parcel .writeInt((-1));
      } else {
        parcel .writeInt(model.getItemListModel().size());
        for (com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity itemEntity : model .getItemListModel()) {
          // Passing the shared identitySet means an entity seen earlier in this parcel is written
          // only as its key.
          com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel$ItemEntity$$Parcelable.write(itemEntity, parcel, flags, identitySet);
        }
      }
      if (model.getRecommendListModel() == null) {
        parcel .writeInt((-1));
      } else {
        parcel .writeInt(model.getRecommendListModel().size());
        // If an entity was already written in itemListModel, only its key is written here.
        for (com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity itemEntity : model .getRecommendListModel()) {
          com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel$ItemEntity$$Parcelable.write(itemEntity, parcel, flags, identitySet);
        }
      }
    }
  }

  @Override
  public com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleHomeItemModel getParcel() {
    return whatsaleHomeItemModel$$0;
  }

  public static final Creator<WhatsaleHomeItemModel$$Parcelable> CREATOR = new Creator<WhatsaleHomeItemModel$$Parcelable>() {


    @Override
    public WhatsaleHomeItemModel$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh identity table per top-level parcel keeps keys from leaking between unrelated
      // parcels.
      return new WhatsaleHomeItemModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public WhatsaleHomeItemModel$$Parcelable[] newArray(int size) {
      return new WhatsaleHomeItemModel$$Parcelable[size];
    }
  };

  public static com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleHomeItemModel read(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel .readInt();
    if (identitySet .containsKey(identity)) {
      // Only a key that is known but still reserved is rejected. It marks a model whose lists are
      // still being read.
      if (identitySet .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleHomeItemModel) identitySet .get(identity));
    }
    // The model is held under a reserved local key until both lists have been read.
    int key = identitySet .reserve();
    com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleHomeItemModel result;
    com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleHomeItemModel model = new com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleHomeItemModel();
    identitySet .put(key, model);
    ArrayList<com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity> itemList;
    int itemSize = parcel .readInt();
    // A negative size means the list was null when written. Zero gives an empty list.
    if (itemSize < 0) {
      itemList = null;
    } else {
      // The list is pre-sized to the count read from the parcel.
      itemList = new ArrayList<com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity>(itemSize);
      for (int i = 0; i < itemSize; i++) {
        com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity itemEntity;
        com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity readEntity = com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel$ItemEntity$$Parcelable.read(parcel, identitySet);
        itemEntity = readEntity;
        itemList .add(itemEntity);
      }
    }
    // The list is set even when null, so a null written list stays null after reading.
    model.setItemListModel(itemList);
    ArrayList<com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity> recommendList;
    int recommendSize = parcel .readInt();
    if (recommendSize < 0) {
      recommendList = null;
    } else {
      recommendList = new ArrayList<com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity>(recommendSize);
      for (int i = 0; i < recommendSize; i++) {
        com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity itemEntity;
        com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity readEntity = com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel$ItemEntity$$Parcelable.read(parcel, identitySet);
        itemEntity = readEntity;
        recommendList .add(itemEntity);
      }
    }
    model.setRecommendListModel(recommendList);
    result = model;
    // Registering under the parcel key lets later references to this identity return this same
    // model.
    identitySet .put(identity, model);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
