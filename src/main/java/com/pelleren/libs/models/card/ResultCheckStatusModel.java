package com.pelleren.libs.models.card;

import com.google.gson.Gson;

/**
 * The state of a pay code: waiting or success, and the card balance.
 */
public class ResultCheckStatusModel {

    private String code;
    private String status;
    private double balance;

    /** Null for a null or empty body. */
    public static ResultCheckStatusModel parseCheckStatuc(String json) {
        return new Gson().fromJson(json, ResultCheckStatusModel.class);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
