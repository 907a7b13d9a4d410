package com.pelleren.libs.models.card;

import com.google.gson.Gson;

/**
 * One wallet or stamp card of the user as the card list answers it.
 */
public class ItemCard {

    private String cardId;
    private String cardType;
    private String issuer;
    private double balance;
    private int currentQuantity;
    private long expireDate;

    /** Null for a null or empty body. */
    public static ItemCard parseItemCard(String json) {
        return new Gson().fromJson(json, ItemCard.class);
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(int currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }
}
