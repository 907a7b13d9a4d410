package com.pelleren.libs.models;

import com.google.gson.Gson;

/**
 * The answer of a card deactivation; callers only pass it on.
 */
public class ResultModel {

    private String cardId;
    private boolean inactive;

    /** Null for a null or empty body. */
    public static ResultModel parseResultModel(String json) {
        return new Gson().fromJson(json, ResultModel.class);
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }
}
