/*
 * Declares the registration contract: the Presenter starts sign-up and a verification call, and
 * the View receives success with a RegisterModel or ResOTPModel, or failure with the raw
 * ResponseModel. Implementations must also expose a Context through mContext.
 */
package com.pelleren.libs.kt_lang.register

import android.content.Context
import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.otp.ResOTPModel
import com.pelleren.libs.models.register.RegisterModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.v2.http.okhttp.HttpParams

class RegisterMVP {
    interface View : InternetView {
        fun successRegister(rsp: ResponseModel, userData: RegisterModel)
        fun failureRegister(rsp: ResponseModel)
        fun successVerifyRegister(rsp: ResponseModel, userData: ResOTPModel)
        fun failureVerifyRegister(rsp: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        val mContext: Context
        fun callServiceRegister(urlBzbs: String, params: RegisterParams)
        fun callServiceVerifyRegister(urlBzbs: String, email: String, contactNumber: String, nationalId: String?, username: String?, appName: String)
        /**
         * callServiceRegister has four overloads told apart only by parameter types: a
         * RegisterParams, this list of strings, a module app name plus HttpParams, or HttpParams
         * alone; here otp, refcode and idCard default to null.
         */
        fun callServiceRegister(urlBzbs: String, username: String, password: String, confirmPassword: String, appId: String, firstName: String, lastName: String, contactNumber: String, email: String, otp: String? = null, refcode: String? = null, idCard: String? = null)

        fun callServiceRegisterAuthFacebook(urlBzbs: String, moduleAppName: String, params: HttpParams)
        fun callServiceRegister(urlBzbs: String, moduleAppName: String, params: HttpParams)
        fun callServiceRegister(urlBzbs: String, params: HttpParams)
    }
}
