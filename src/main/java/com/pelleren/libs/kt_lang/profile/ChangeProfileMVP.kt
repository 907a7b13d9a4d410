/*
 * Defines the contract between a screen and its presenter for account changes: changing the
 * password, requesting and completing a forgotten-password reset, and changing the mobile number.
 * The screen calls a Presenter method, and the outcome comes back through the View, mostly as a
 * success and failure pair, though the forgot-password request reports through a single callback
 * instead.
 */
package com.pelleren.libs.kt_lang.profile

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.profile.ChangeMobileModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

class ChangeProfileMVP {
    interface View: InternetView {
        fun successChangePassword(response: ResponseModel?)
        fun failureChangePassword(response: ResponseModel?)
        fun successChangePasswordByForgotPassword(response: ResponseModel?)
        fun failureChangePasswordByForgotPassword(response: ResponseModel?)
        fun successChangeMobileNumber(response: ResponseModel?, changeMobile: ChangeMobileModel?)
        fun failureChangeMobileNumber(response: ResponseModel?)
        /**
         * Carries both outcomes, so an implementation must branch on success rather than wait for
         * a separate failure method.
         */
        fun responseForgotPwd(success: Boolean, response: ResponseModel?)
    }

    interface Presenter: BasePresenter<View> {
        fun callServiceModuleChangePassword(urlBzbs: String, tokenBzbs: String, currentPwd: String, newPwd: String)
        /**
         * Same request with an extra app name argument, and Kotlin picks the overload by the
         * number of arguments given.
         */
        fun callServiceModuleChangePassword(urlBzbs: String, tokenBzbs: String, currentPwd: String, newPwd: String, app_name: String)

        fun callServiceForgotPwd(urlBzbs: String, email: String)
        fun callServiceForgotPwd(urlBzbs: String, moduleAppName: String, email: String)
        fun callServiceChangePasswordByForgotPassword(urlBzbs: String, email: String, password: String, refcode: String)
        fun callServiceChangePasswordByForgotPassword(urlBzbs: String, moduleAppName: String, email: String, password: String, refcode: String)
        fun callServiceChangeMobileNumber(urlBzbs: String, tokenBzbs: String, contact_number: String, otp: String, idCard: String, refcode: String)
    }
}
