/*
 * Posts the contact form to a verify URL built from urlBzbs and appName once an RxJava subscriber
 * subscribes. It uses the presenter's context and device app id and sets no token header. Unlike
 * VerifyRegisterAuthOnSubscribe, it builds the URL here rather than taking it whole, and
 * VerifyRegisterListener receives the subscriber.
 */
package com.pelleren.libs.kt_lang.register

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the contact fields to the verify-register URL of appName.
 */
class VerifyRegisterOnSubscribe(val presenter : RegisterPresenter,
                                private val urlBzbs: String,
                                private val appName: String,
                                private val params: HttpParams) : Observable.OnSubscribe<ResponseModel> {

    /**
     * Each subscription sends its own request.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.vertifyRegister(urlBzbs, appName))
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(VerifyRegisterListener(this, subscriber))
                .build()
    }
}
