package com.pelleren.libs.models.otp;

import com.google.gson.Gson;

/**
 * An OTP request answer: the reference code shown beside the OTP field.
 */
public class ResOTPModel {

    private String refcode;
    private long expiredate;
    private String contact_number;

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

    public long getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(long expiredate) {
        this.expiredate = expiredate;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }
}
