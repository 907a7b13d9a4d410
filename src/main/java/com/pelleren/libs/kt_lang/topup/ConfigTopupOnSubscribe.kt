/*
 * Requests the top-up config named by config from the URL built by topupConfig(urlBzbs, config)
 * when an RxJava subscriber subscribes. It sets the token header, the device app id and cache().
 * ConfigTopupResponseListener gets this instance and the subscriber.
 */
package com.pelleren.libs.kt_lang.topup

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the top-up config, offering the cached body first.
 */
class ConfigTopupOnSubscribe(val presenter: TopupPresenter,
                             private val tokenBzbs: String,
                             private val urlBzbs: String,
                             private val config: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // Unlike BankTopupOnSubscribe, this request carries tokenBzbs.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.topupConfig(urlBzbs, config))
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(ConfigTopupResponseListener(this, subscriber))
                .build()
    }
}
