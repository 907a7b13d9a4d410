/*
 * An event object pairing a TypeStampAction with at most one payload, which is chosen by the
 * constructor used. The payload is a stamp item, an other-promotion item, an other-card item, or
 * an int notification value, and the one-argument constructor carries only the action. A receiver
 * reads getAction() and then the matching getter. The getters not set by the constructor return
 * null, or 0 for getUpdateNotification(). No constructor checks that the action fits the payload,
 * so sender and receiver must agree on the pairing.
 */
package com.evrelio.of.deb.whatsalethailand.model.event;

import com.pelleren.libs.models.stamp.StampAnimModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.models.stamp.StampProfileModel;

public class EventStampClick {

    /**
     * Leaves stampOtherCardItem and stampOtherPromotionItem null and updateNotification at 0.
     */
    public EventStampClick(StampItem stampItem, TypeStampAction action) {
        this.stampItem = stampItem;
        this.action = action;
    }

    public EventStampClick(StampOtherPromotionItem stampOtherPromotionItem, TypeStampAction action) {
        this.action = action;
        this.stampOtherPromotionItem = stampOtherPromotionItem;
    }

    public EventStampClick(StampOtherCardItem stampOtherCardItem, TypeStampAction action) {
        this.stampOtherCardItem = stampOtherCardItem;
        this.action = action;
    }

    /**
     * The only constructor that sets updateNotification; every other constructor leaves it at 0.
     */
    public EventStampClick(int updateNotification, TypeStampAction action) {
        this.updateNotification = updateNotification;
        this.action = action;
    }

    public int getUpdateNotification() {
        return updateNotification;
    }

    public void setUpdateNotification(int updateNotification) {
        this.updateNotification = updateNotification;
    }

    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    int updateNotification;
    TypeStampAction action;
    StampItem stampItem;
    StampOtherCardItem stampOtherCardItem;
    StampOtherPromotionItem stampOtherPromotionItem;
    /**
     * Carries no payload, so all three item getters return null.
     */
    public EventStampClick(TypeStampAction action) {
        this.action = action;
    }

    public TypeStampAction getAction() {
        return action;
    }

    public void setAction(TypeStampAction action) {
        this.action = action;
    }

    public StampItem getStampItem() {
        return stampItem;
    }

    public void setStampItem(StampItem stampItem) {
        this.stampItem = stampItem;
    }

    public StampOtherPromotionItem getStampOtherPromotionItem() {
        return stampOtherPromotionItem;
    }

    public void setStampOtherPromotionItem(StampOtherPromotionItem stampOtherPromotionItem) {
        this.stampOtherPromotionItem = stampOtherPromotionItem;
    }

    public StampOtherCardItem getStampOtherCardItem() {
        return stampOtherCardItem;
    }

    public void setStampOtherCardItem(StampOtherCardItem stampOtherCardItem) {
        this.stampOtherCardItem = stampOtherCardItem;
    }

    /**
     * The constant StampItem shares its name with the nested class below; write
     * TypeStampAction.StampItem to name the constant.
     */
    public enum TypeStampAction {
        StampItem,OtherPromotion, OtherCardItem, Next, Notification;
    }

    /**
     * Bundles the animation and profile models for one stamp. The no-argument constructor leaves
     * both null until the setters run.
     */
    public static class StampItem {
        StampAnimModel stampAnimModel;
        StampProfileModel stampProfileModel;

        public StampItem() {
        }

        public StampItem(StampAnimModel stampAnimModel, StampProfileModel stampProfileModel) {
            this.stampAnimModel = stampAnimModel;
            this.stampProfileModel = stampProfileModel;
        }

        public StampAnimModel getStampAnimModel() {
            return stampAnimModel;
        }

        public void setStampAnimModel(StampAnimModel stampAnimModel) {
            this.stampAnimModel = stampAnimModel;
        }

        public StampProfileModel getStampProfileModel() {
            return stampProfileModel;
        }

        public void setStampProfileModel(StampProfileModel stampProfileModel) {
            this.stampProfileModel = stampProfileModel;
        }
    }

    /**
     * A static nested class, so it can be built without an EventStampClick instance. It holds one
     * StampProfileModel.OtherPromotions value.
     */
    public static class StampOtherPromotionItem  {
        StampProfileModel.OtherPromotions otherPromotion;

        public StampOtherPromotionItem() {
        }

        public StampOtherPromotionItem(StampProfileModel.OtherPromotions otherPromotion) {
            this.otherPromotion = otherPromotion;
        }

        public StampProfileModel.OtherPromotions getOtherPromotion() {
            return otherPromotion;
        }

        public void setOtherPromotion(StampProfileModel.OtherPromotions otherPromotion) {
            this.otherPromotion = otherPromotion;
        }
    }

    /**
     * Wraps one StampModel for the other-card action. It is also static nested, so it can be
     * created on its own.
     */
    public static class StampOtherCardItem  {
        StampModel otherStamp;

        public StampOtherCardItem() {
        }

        public StampOtherCardItem(StampModel otherStamp) {
            this.otherStamp = otherStamp;
        }

        public StampModel getOtherStamp() {
            return otherStamp;
        }

        public void setOtherStamp(StampModel otherStamp) {
            this.otherStamp = otherStamp;
        }
    }
}
