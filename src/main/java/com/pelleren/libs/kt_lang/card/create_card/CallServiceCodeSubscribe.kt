/*
 * Posts caller-supplied form params to requestHelpCode(urlBzbs) on subscription, with the Bzbs
 * token and the presenter's app id. CallServiceCodeListener routes the answer to the subscriber.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the device form to the request-help URL, which answers with the help code.
 */
class CallServiceCodeSubscribe(val presenter: ChatPresenter,
                               private val urlBzbs: String,
                               private val tokenBzbs: String,
                               private val params: HttpParams) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The chain stops at callback(...), so presenter.httpRequest gets that value and not what
        // build() returns. The other presenter-storing files here store the build() result
        // instead.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.requestHelpCode(urlBzbs))
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CallServiceCodeListener(this, subscriber))
        // build() runs on the value stored just above, and its return value is dropped.
        presenter.httpRequest!!.build()
    }
}
