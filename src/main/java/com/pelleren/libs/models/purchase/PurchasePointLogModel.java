package com.pelleren.libs.models.purchase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One row of the points log (api/log/points); callers only pass it on.
 */
public class PurchasePointLogModel {

    /** Null for a null or empty body. */
    public static ArrayList<PurchasePointLogModel> parses(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<PurchasePointLogModel>>() {
        }.getType());
    }
}
