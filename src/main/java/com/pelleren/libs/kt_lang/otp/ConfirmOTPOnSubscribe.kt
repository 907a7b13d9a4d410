/*
 * Runs the OTP confirmation POST for OTPPresenter.confirmOTP. On subscribe it builds the request
 * with the params, token header and SSL pinning, and hands the subscriber to
 * ConfirmOTPResponseListener, which writes results back into the presenter.
 */
package com.pelleren.libs.kt_lang.otp

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

internal class ConfirmOTPOnSubscribe(val presenter: OTPPresenter,
                                     private val url: String,
                                     private val params: HttpParams,
                                     private val tokenBuzz: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // Stored on the presenter so that destroy() can disconnect this call.
        presenter.request = HttpRequest.Builder(presenter.mContext, url, HttpRequest.HttpMethod.POST,
            ConfirmOTPResponseListener(this, subscriber))
            .params(params)
            .tokenHeader(tokenBuzz)
            .sslPinning()
            .build()
    }
}
