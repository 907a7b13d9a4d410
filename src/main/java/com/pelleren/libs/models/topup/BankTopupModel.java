package com.pelleren.libs.models.topup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One bank a wallet can be topped up from (api/main/bank_topup); callers only pass it on.
 */
public class BankTopupModel {

    /** Null for a null or empty body. */
    public static ArrayList<BankTopupModel> arrayBankTopupModelFromData(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<BankTopupModel>>() {
        }.getType());
    }
}
