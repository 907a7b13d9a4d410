package com.pelleren.libs.listener;

import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.request.ResponseModel;

/**
 * Result of requesting an OTP for a mobile number; otp and number are null on failure.
 */
public interface OnRequestOTPCallback {
    void result(boolean success, ResOTPModel otp, String mobileNumber, ResponseModel response);

    void showProgress();

    void hideProgress();
}
