/*
 * Sends a register form as a POST once an RxJava subscriber subscribes. The presenter supplies the
 * context and device app id, and the constructor supplies the form and base URL. It loads the same
 * register URL as RegisterParamsOnSubscribe and differs only in the listener that receives the
 * subscriber.
 */
package com.pelleren.libs.kt_lang.register

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the register form built from the separate fields to the auth register URL.
 */
class RegisterFieldsOnSubscribe(val presenter : RegisterPresenter,
                                private val urlBzbs: String,
                                private val params: HttpParams) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // No token header is set on this request.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.register(urlBzbs))
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(RegisterFieldsListener(this, subscriber))
                .build()
    }
}
