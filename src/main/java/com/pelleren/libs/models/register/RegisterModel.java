package com.pelleren.libs.models.register;

import com.google.gson.Gson;

/**
 * The answer of a registration; callers only pass it on.
 */
public class RegisterModel {

    /** Null for a null or empty body. */
    public static RegisterModel parseRegisterModel(String json) {
        return new Gson().fromJson(json, RegisterModel.class);
    }
}
