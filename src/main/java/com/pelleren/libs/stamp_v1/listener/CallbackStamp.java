package com.pelleren.libs.stamp_v1.listener;

import com.pelleren.libs.models.otp.ConfirmOTPModel;

/**
 * Told when the stamp OTP was confirmed, with the confirmed model.
 */
public interface CallbackStamp {
    void CallOTPSuccess(ConfirmOTPModel confirmOTPModel);
}
