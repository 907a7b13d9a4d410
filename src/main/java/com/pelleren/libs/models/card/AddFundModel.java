package com.pelleren.libs.models.card;

import com.google.gson.Gson;

/**
 * The wallet card after money was added.
 */
public class AddFundModel {

    private String cardId;
    private double balance;

    /** Null for a null or empty body. */
    public static AddFundModel parseAddFundModel(String json) {
        return new Gson().fromJson(json, AddFundModel.class);
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
