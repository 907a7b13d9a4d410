/*
 * Adapts the HTTP callbacks for the untyped history request into Rx events. On success it emits
 * the response and completes. On failure it stores the response on HistoryTransactionPresenter
 * before signalling onError, which reads that field. Once the presenter's destroy flag is set,
 * both callbacks return without emitting.
 */
package com.pelleren.libs.kt_lang.card.info_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class HistoryTransactionResponseListener(private val outer: HistoryTransactionOnSubscribe,
                                         private val subscriber: Subscriber<in ResponseModel>)
    : ResponseListener() {

    override fun successfully(response: ResponseModel?) {
        if (outer.presenter.destroy)return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (outer.presenter.destroy)return
        outer.presenter.response = resp
        val e = Throwable("failure")
        subscriber.onError(e)
    }
}
