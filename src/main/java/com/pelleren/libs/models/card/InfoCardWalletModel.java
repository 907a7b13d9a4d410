package com.pelleren.libs.models.card;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A pay code for a wallet card and the seconds it stays valid.
 */
public class InfoCardWalletModel {

    private String code;
    @SerializedName(value = "expirein", alternate = {"expireIn"})
    private long expirein;

    /** Null for a null or empty body. */
    public static InfoCardWalletModel parseInfoCard(String json) {
        return new Gson().fromJson(json, InfoCardWalletModel.class);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getExpirein() {
        return expirein;
    }

    public void setExpirein(long expirein) {
        this.expirein = expirein;
    }
}
