package com.pelleren.libs.models.wallet;

import com.google.gson.Gson;

/**
 * The card after stamps or points were earned on it; callers only pass it on.
 */
public class WalletEarnModel {

    /** Null for a null or empty body. */
    public static WalletEarnModel parse(String json) {
        return new Gson().fromJson(json, WalletEarnModel.class);
    }
}
