package com.pelleren.libs.models.profile;

import com.google.gson.Gson;

/**
 * The answer of a mobile number change.
 */
public class ChangeMobileModel {

    private String Contact_Number;

    /** Null for a null or empty body. */
    public static ChangeMobileModel parse(String json) {
        return new Gson().fromJson(json, ChangeMobileModel.class);
    }

    public String getContact_Number() {
        return Contact_Number;
    }

    public void setContact_Number(String Contact_Number) {
        this.Contact_Number = Contact_Number;
    }
}
