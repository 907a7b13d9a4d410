package com.pelleren.libs.models.history_payment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * A wallet card with the history of its payments and top-ups.
 */
public class PaymentTransactionModel {

    private String cardId;
    private double balance;
    private ArrayList<History> history;

    /** Null for a null or empty body. */
    public static PaymentTransactionModel parsePaymentTransactionModel(String json) {
        return new Gson().fromJson(json, PaymentTransactionModel.class);
    }

    /** The history list alone, as card/{id}/history answers it. */
    public static ArrayList<History> parsePaymentTransactionModels(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<History>>() {
        }.getType());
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

    public ArrayList<History> getHistory() {
        return history;
    }

    public void setHistory(ArrayList<History> history) {
        this.history = history;
    }

    public static class History {

        private String type;
        private double amount;
        private long date;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }
    }
}
