package com.pelleren.libs.models.otp;

import com.google.gson.Gson;

/**
 * An OTP request answer: the reference code shown beside the OTP field.
 */
public class ResOTPModel {

    private String refcode;

    /** Null for a null or empty body. */
    public static ResOTPModel parse(String json) {
        return new Gson().fromJson(json, ResOTPModel.class);
    }

    public String getRefcode() {
        return refcode;
    }

    public void setRefcode(String refcode) {
        this.refcode = refcode;
    }
}
