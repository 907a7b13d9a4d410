package com.pelleren.libs.models.chat;

import com.google.gson.Gson;

/**
 * The code that names a user's help conversation.
 */
public class RequestHelpCodeModel {

    private String code;

    /** Null for a null or empty body. */
    public static RequestHelpCodeModel parseRequestHelpCodeModel(String json) {
        return new Gson().fromJson(json, RequestHelpCodeModel.class);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
