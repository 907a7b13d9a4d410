/*
 * Holds one StickerModel.StickersEntity by reference, set in the constructor and replaceable
 * through setModel; getModel returns that same instance.
 */
package com.evrelio.of.deb.whatsalethailand.bus.model;

import com.evrelio.of.deb.whatsalethailand.model.sticker.StickerModel;

public class EventSticker {
    StickerModel.StickersEntity model;

    public EventSticker(StickerModel.StickersEntity model) {
        this.model = model;
    }

    public StickerModel.StickersEntity getModel() {
        return model;
    }

    public void setModel(StickerModel.StickersEntity model) {
        this.model = model;
    }
}
