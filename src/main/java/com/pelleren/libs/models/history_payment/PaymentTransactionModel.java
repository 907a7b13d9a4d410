package com.pelleren.libs.models.history_payment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * A wallet card's payment history; callers only pass it on.
 */
public class PaymentTransactionModel {

    /** Null for a null or empty body. */
    public static PaymentTransactionModel parsePaymentTransactionModel(String json) {
        return new Gson().fromJson(json, PaymentTransactionModel.class);
    }

    /** The history list alone, as card/{id}/history answers it. */
    public static ArrayList<History> parsePaymentTransactionModels(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<History>>() {
        }.getType());
    }

    public static class History {

    }
}
