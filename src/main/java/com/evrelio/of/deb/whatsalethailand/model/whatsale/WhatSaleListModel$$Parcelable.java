/*
 * Turns a WhatSaleListModel into an Android Parcel and back. The fields go in a fixed order: an
 * identity key, msg, total, the item list, the favorite_item list, code, recommend_sale and page.
 * read must consume them in exactly that order, so adding or reordering a field means changing
 * write and read together. Each ItemEntity is handed to the ItemEntity wrapper with the same
 * IdentityCollection, so an entity object found in both lists is written in full only once.
 * createFromParcel and writeToParcel each start a fresh IdentityCollection per top-level parcel.
 */
package com.evrelio.of.deb.whatsalethailand.model.whatsale;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WhatSaleListModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel>
{

  private com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel whatSaleListModel$$0;

  public WhatSaleListModel$$Parcelable(com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel model) {
    whatSaleListModel$$0 = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(whatSaleListModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel model, Parcel parcel, int flags, IdentityCollection identitySet) {
    // getKey gives -1 when this model has not yet been written in the current pass. Otherwise only
    // its existing key is written, so a repeated reference costs a single int.
    int identity = identitySet .getKey(model);
    if (identity != (-1)) {
      parcel .writeInt(identity);
    } else {
      // put assigns the next key and records the model. The key goes out before the fields, so
      // read can look it up first.
      parcel .writeInt(identitySet .put(model));
      parcel .writeString(model.getMsg());
      parcel .writeString(model.getTotal());
      // A null list would be written as size -1, and read maps any negative size back to null.
      // getItem creates an empty list when the field is null, so this branch is not reached
      // through it, and a null field goes out as size 0.
      if (model.getItem() == null) {
        parcel .writeInt((-1));
      } else {
        parcel .writeInt(model.getItem().size());
        for (com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity itemEntity : model .getItem()) {
          // Passing the shared identitySet lets an entity that appears twice become a key-only
          // entry the second time. For example, the same object as item[0] and favorite_item[0] is
          // written in full once, then as a bare key.
          com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel$ItemEntity$$Parcelable.write(itemEntity, parcel, flags, identitySet);
        }
      }
      if (model.getFavorite_item() == null) {
        parcel .writeInt((-1));
      } else {
        parcel .writeInt(model.getFavorite_item().size());
        for (com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity itemEntity : model .getFavorite_item()) {
          com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel$ItemEntity$$Parcelable.write(itemEntity, parcel, flags, identitySet);
        }
      }
      parcel .writeInt(model.getCode());
      // recommend_sale is not a Parceler type, so the whole list goes through Java serialization
      // in one call.
      parcel .writeSerializable(model.getRecommend_sale());
      parcel .writeString(model.getPage());
    }
  }

  @Override
  public com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel getParcel() {
    return whatSaleListModel$$0;
  }

  public static final Creator<WhatSaleListModel$$Parcelable> CREATOR = new Creator<WhatSaleListModel$$Parcelable>() {


    @Override
    public WhatSaleListModel$$Parcelable createFromParcel(Parcel parcel) {
      return new WhatSaleListModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public WhatSaleListModel$$Parcelable[] newArray(int size) {
      return new WhatSaleListModel$$Parcelable[size];
    }
  };

  public static com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel read(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel .readInt();
    // A key that is already known returns the instance built earlier. That keeps shared references
    // shared after reading.
    if (identitySet .containsKey(identity)) {
      // A key that is only reserved means its object is still being filled in, so a reference back
      // to it is treated as a loop and reading stops with an exception.
      if (identitySet .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel) identitySet .get(identity));
    }
    // The new model is held under a freshly reserved local key while its fields are read. It is
    // registered under the key taken from the parcel only after reading finishes.
    int key = identitySet .reserve();
    com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel result;
    com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel model = new com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel();
    identitySet .put(key, model);
    model.setMsg(parcel .readString());
    model.setTotal(parcel .readString());
    ArrayList<com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity> itemList;
    int itemSize = parcel .readInt();
    // Mirrors the -1 marker from write. A size of 0 gives an empty list, while -1 gives null.
    if (itemSize < 0) {
      itemList = null;
    } else {
      itemList = new ArrayList<com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity>(itemSize);
      for (int i = 0; i < itemSize; i++) {
        com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity itemEntity;
        com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity readEntity = com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel$ItemEntity$$Parcelable.read(parcel, identitySet);
        itemEntity = readEntity;
        itemList .add(itemEntity);
      }
    }
    model.setItem(itemList);
    ArrayList<com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity> favoriteList;
    int favoriteSize = parcel .readInt();
    if (favoriteSize < 0) {
      favoriteList = null;
    } else {
      favoriteList = new ArrayList<com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity>(favoriteSize);
      for (int i = 0; i < favoriteSize; i++) {
        com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity itemEntity;
        com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel.ItemEntity readEntity = com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel$ItemEntity$$Parcelable.read(parcel, identitySet);
        itemEntity = readEntity;
        favoriteList .add(itemEntity);
      }
    }
    model.setFavorite_item(favoriteList);
    model.setCode(parcel .readInt());
    // The cast is unchecked, and the elements are whatever objects readSerializable produces.
    model.setRecommend_sale(((java.util.ArrayList) parcel .readSerializable()));
    model.setPage(parcel .readString());
    result = model;
    // From here on, any later occurrence of this identity in the same parcel resolves to this same
    // model object.
    identitySet .put(identity, model);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
