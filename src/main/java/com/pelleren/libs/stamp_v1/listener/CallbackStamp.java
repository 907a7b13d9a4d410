package com.pelleren.libs.stamp_v1.listener;

import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.stamp.StampAnimModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.models.stamp.StampProfileModel;

/**
 * What the stamp screens tell their host: a tapped stamp (true when it is collected and revealed),
 * a tapped card or promotion of the same owner, and a confirmed OTP.
 */
public interface CallbackStamp {
    void ClickStampItem(boolean isCollected, StampAnimModel stamp, StampProfileModel stampProfile);

    void ClickOtherCardItem(StampModel stamp);

    void ClickOtherPromotionItem(StampProfileModel.OtherPromotions otherPromotions);

    void CallOTPSuccess(ConfirmOTPModel confirmOTPModel);
}
