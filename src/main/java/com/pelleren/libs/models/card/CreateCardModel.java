package com.pelleren.libs.models.card;

import com.google.gson.Gson;

/**
 * The card a create call made.
 */
public class CreateCardModel {

    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
