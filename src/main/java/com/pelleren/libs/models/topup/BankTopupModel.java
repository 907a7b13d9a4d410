package com.pelleren.libs.models.topup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One bank a wallet can be topped up from (api/main/bank_topup).
 */
public class BankTopupModel {

    private String id;
    private String name;

    /** Null for a null or empty body. */
    public static ArrayList<BankTopupModel> arrayBankTopupModelFromData(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<BankTopupModel>>() {
        }.getType());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
