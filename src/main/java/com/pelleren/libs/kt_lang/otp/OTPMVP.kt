/*
 * Defines the contract between OTPPresenter and its screens. The presenter interface requests an
 * OTP, confirms it and renews a stamp. ViewOTP and ViewRenewStamp receive the validation alerts,
 * successes and failures, so renew results stay apart from the OTP screen's callbacks.
 */
package com.pelleren.libs.kt_lang.otp

import com.pelleren.libs.kt_lang.market_place.otp.Channel
import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.otp.ConfirmOTPModel
import com.pelleren.libs.models.otp.ResOTPModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class OTPMVP {

    interface OTPPresenter : BasePresenter<ViewOTP> {
        fun requestOTP(urlBuzz: String, appId: String, udid: String, mobileNumber: String, channel: Channel)

        /**
         * Same request without a channel; OTPPresenter forwards it with Channel.NON.
         */
        fun requestOTP(urlBuzz: String, appId: String, udid: String, mobileNumber: String)

        fun confirmOTP(urlBuzz: String, resOTPModel: ResOTPModel, enterOtp: String, mobileNumber: String, tokenBuzz: String)
        fun renewStamp(urlWallet: String, stampId: String, cardId: String, walletToken: String)
    }

    interface ViewOTP : InternetView{
        fun alertFormatMobileNumber()
        fun alertInvalidMobileNumber()
        fun successOTP(response: ResponseModel, resOTPModel: ResOTPModel?, mobileNumber: String)
        fun alertFormatOTP()
        fun showFailureOTP(response: ResponseModel)
        /**
         * confirmOTPModel is null when the confirmation result yielded no model.
         */
        fun successConfirmOTP(response: ResponseModel, confirmOTPModel: ConfirmOTPModel?)
        fun showFailureConfirmOTP(response: ResponseModel)
    }

    interface ViewRenewStamp : InternetView {
        fun successRenew(response: ResponseModel)
        fun failureRenew(response: ResponseModel)
    }

}
