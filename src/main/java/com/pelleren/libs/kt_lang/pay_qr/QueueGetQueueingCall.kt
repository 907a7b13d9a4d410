/*
 * Fetches the user's queue that is waiting now, for an Rx observable. call sends a pinned GET with
 * the Buzzebees token and app id and no other input. QueueGetQueueingResponseListener receives the
 * subscriber and delivers the result.
 */
package com.pelleren.libs.kt_lang.pay_qr

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the user's queue now waiting.
 */
class QueueGetQueueingCall(val presenter: QueuePresenter,
                           private val urlBzbs: String,
                           private val tokenBzbs: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // No cache() is set, so each subscribe reads the current queue from the network.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.moduleGetQueueing(urlBzbs))
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(QueueGetQueueingResponseListener(this, subscriber))
                .build()
    }
}
