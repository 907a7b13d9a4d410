package com.pelleren.libs.models.register;

import com.google.gson.Gson;

/**
 * The answer of a registration.
 */
public class RegisterModel {

    private String token;
    private String userId;

    /** Null for a null or empty body. */
    public static RegisterModel parseRegisterModel(String json) {
        return new Gson().fromJson(json, RegisterModel.class);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
