/*
 * Wraps one HTTP call as an RxJava OnSubscribe, so each subscription runs call. call builds the
 * request from the presenter's context and device app id, plus the token, form and base URL given
 * at construction. call never emits to the subscriber itself; it passes the subscriber and this
 * instance to the response listener.
 */
package com.pelleren.libs.kt_lang.redeem_action

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the shipping address form to the user's shipping URL.
 */
class UpdateShippingAddressSubscribe(val presenter: RedeemActionPresenter,
                                     private val tokenBzbs: String,
                                     private val params: HttpParams,
                                     private val urlBzbs: String) : Observable.OnSubscribe<ResponseModel> {

    /**
     * RxJava invokes this once per subscription, so each subscriber starts its own request.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.updateShippingAddress(urlBzbs))
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(UpdateShippingAddressSubscribeListener(this, subscriber))
                .build()
    }
}
