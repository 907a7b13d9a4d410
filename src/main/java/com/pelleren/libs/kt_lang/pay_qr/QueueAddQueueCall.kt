/*
 * Takes a queue on the Buzzebees queue URL for an Rx observable. call POSTs the caller's
 * HttpParams with the Buzzebees token, the app id and pinning. QueueAddQueueResponseListener
 * receives the subscriber and delivers the outcome.
 */
package com.pelleren.libs.kt_lang.pay_qr

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the seat count to the user queue URL, taking a queue.
 */
class QueueAddQueueCall(val presenter: QueuePresenter,
                        private val urlBzbs: String,
                        private val tokenBzbs: String,
                        private val params: HttpParams) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // Uses the same baseModuleQueue URL as QueueCancelQueueCall; the POST method is what makes
        // this a take rather than a cancel. Each subscribe sends another POST.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.baseModuleQueue(urlBzbs))
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(QueueAddQueueResponseListener(this, subscriber))
                .build()
    }
}
