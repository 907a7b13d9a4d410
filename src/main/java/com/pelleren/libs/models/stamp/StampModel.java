/*
 * Holds one stamp card offer as Gson reads it from a JSON array through arrayStampListFromData.
 * Field names are the camelCase JSON keys. The count and price fields are ints that read 0 when
 * their keys are missing. The user's card fields sit beside the offer's own fields in the same
 * object, so one list can mix offers the user holds with offers they do not.
 */
package com.pelleren.libs.models.stamp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One stamp card offer, with the user's card and count when they hold one.
 */
public class StampModel {

    private String stampId;
    private String name;
    private String issuer;
    /**
     * maxQuantity, currentQuantity and pricePerStamp all read 0 when their keys are missing, which
     * cannot be told apart from a sent 0.
     */
    private int maxQuantity;
    private int currentQuantity;
    private int pricePerStamp;
    private String description;
    /**
     * imageUrl and stampImageUrl are separate keys; either may be null independently of the other.
     */
    private String imageUrl;
    private String stampImageUrl;
    /**
     * This is null when the answer has no "cardId" key; nothing here ties it to currentQuantity.
     */
    private String cardId;

    /** Null for a null or empty body. */
    public static ArrayList<StampModel> arrayStampListFromData(String json) {
        // The TypeToken keeps the element type so items come back as StampModel; malformed JSON
        // throws JsonSyntaxException instead of returning null.
        return new Gson().fromJson(json, new TypeToken<ArrayList<StampModel>>() {
        }.getType());
    }

    public String getStampId() {
        return stampId;
    }

    public void setStampId(String stampId) {
        this.stampId = stampId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(int currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public int getPricePerStamp() {
        return pricePerStamp;
    }

    public void setPricePerStamp(int pricePerStamp) {
        this.pricePerStamp = pricePerStamp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStampImageUrl() {
        return stampImageUrl;
    }

    public void setStampImageUrl(String stampImageUrl) {
        this.stampImageUrl = stampImageUrl;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
