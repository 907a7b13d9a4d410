/*
 * Builds one GET for each subscription for a page of the point log. The request is built here, but
 * every emission to the subscriber comes from CallServicePurchasePointLogListener.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs one page of the user's point log for month and type, offering the cached body first.
 */
class CallServicePurchasePointLogOnSubscribe(val presenter: PurchasePresenter,
                                             private val tokenBzbs: String,
                                             private val urlBzbs: String,
                                             private val month: String,
                                             private val lastRowKey: String?,
                                             private val type: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // Paging rides on lastRowKey, which may be null. The arguments reach pointLog in the order
        // urlBzbs, month, lastRowKey, type, which differs from the constructor's order, so keep
        // the two aligned when editing either.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.pointLog(urlBzbs, month, lastRowKey, type))
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(CallServicePurchasePointLogListener(this, subscriber))
                .build()
    }
}
