/*
 * Lists the user's queues for a date, one page at a time, for an Rx observable. call sends a
 * pinned GET with the Buzzebees token and app id. QueueGetQueueResponseListener receives the
 * subscriber and delivers the result.
 */
package com.pelleren.libs.kt_lang.pay_qr

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the user's queues for date, paged by skip and top; current limits them to the current
 * agency.
 */
class QueueGetQueueCall(val presenter: QueuePresenter,
                        private val urlBzbs: String,
                        private val date: String?,
                        private val skip: Int?,
                        private val top: Int?,
                        private val current: Boolean?,
                        private val tokenBzbs: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // A null current becomes false, so leaving it out does not limit the list to the current
        // agency. date, skip and top pass through to moduleGetQueue, nulls included.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.moduleGetQueue(urlBzbs, date, skip, top, current ?: false))
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(QueueGetQueueResponseListener(this, subscriber))
                .build()
    }
}
