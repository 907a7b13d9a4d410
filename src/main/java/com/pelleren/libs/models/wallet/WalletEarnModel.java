package com.pelleren.libs.models.wallet;

import com.google.gson.Gson;

/**
 * The card after stamps or points were earned on it.
 */
public class WalletEarnModel {

    private String cardId;
    private int currentQuantity;
    private double balance;

    /** Null for a null or empty body. */
    public static WalletEarnModel parse(String json) {
        return new Gson().fromJson(json, WalletEarnModel.class);
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(int currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
