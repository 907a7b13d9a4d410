/*
 * Works the same way as the untyped listener, but is bound to HistoryTransactionTypeOnSubscribe
 * for the request that takes a type. On success it emits the response and completes. On failure it
 * first writes presenter.response, which the presenter's onError hands to the view, and then emits
 * a generic error.
 */
package com.pelleren.libs.kt_lang.card.info_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class HistoryTransactionTypeResponseListener(private val outer: HistoryTransactionTypeOnSubscribe,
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
