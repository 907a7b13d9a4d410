package com.pelleren.libs.stamp_v1.listener;

import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.stamp.StampAnimModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.models.stamp.StampProfileModel;

/**
 * Told when the stamp OTP was confirmed, with the confirmed model.
 */
public interface CallbackStamp {
    void CallOTPSuccess(ConfirmOTPModel confirmOTPModel);

    /**
     * A stamp on the card was tapped; isStamped tells a collected stamp from an empty one.
     */
    void ClickStampItem(boolean isStamped, StampAnimModel item, StampProfileModel stampProfileModel);

    void ClickOtherCardItem(StampModel item);

    void ClickOtherPromotionItem(StampProfileModel.OtherPromotions otherPromotions);
}
