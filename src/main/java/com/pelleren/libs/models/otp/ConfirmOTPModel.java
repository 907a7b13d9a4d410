/*
 * Holds the two token strings, read from the keys "token" and "ewallet_token"; either is null when
 * the answer leaves it out.
 */
package com.pelleren.libs.models.otp;

/**
 * The tokens a confirmed OTP hands back.
 */
public class ConfirmOTPModel {

    private String token;
    private String ewallet_token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEwallet_token() {
        return ewallet_token;
    }

    public void setEwallet_token(String ewallet_token) {
        this.ewallet_token = ewallet_token;
    }
}
