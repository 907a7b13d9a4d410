package com.pelleren.libs.models.card;

import com.google.gson.Gson;

/**
 * One wallet or stamp card of the user as the card list answers it.
 */
public class ItemCard {

    private String issuer;

    /** Null for a null or empty body. */
    public static ItemCard parseItemCard(String json) {
        return new Gson().fromJson(json, ItemCard.class);
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }
}
