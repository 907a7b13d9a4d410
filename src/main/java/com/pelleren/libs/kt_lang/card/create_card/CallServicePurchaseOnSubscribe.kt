/*
 * Builds one GET for each subscription for a page of redeemed items. Results reach the subscriber
 * only through CallServicePurchaseListener, which also receives this object and so can read its
 * public presenter.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs one page of the user's redeemed items for config, offering the cached body first.
 */
class CallServicePurchaseOnSubscribe(val presenter: PurchasePresenter,
                                     private val tokenBzbs: String,
                                     private val urlBzbs: String,
                                     private val config: String,
                                     private val skip: String?) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // Unlike the detail request, the built request is not kept on the presenter. skip may be
        // null and goes to purchase unchanged, and tokenBzbs is sent through tokenHeader.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.purchase(urlBzbs, config, skip))
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(CallServicePurchaseListener(this, subscriber))
                .build()
    }
}
