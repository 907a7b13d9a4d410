/*
 * Bridges the HTTP ResponseListener callbacks into the Rx Subscriber that PurchaseWinnerPresenter
 * observes. On success it emits the response and completes. On failure it stores the response on
 * the presenter and then emits a generic error. A cached response is emitted without completing.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class PurchaseWinnerResponseListener(private val outer: PurchaseWinnerCallServiceOnSubscribe,
                                     private val subscriber: Subscriber<in ResponseModel>)
    : ResponseListener() {

    override fun successfully(response: ResponseModel?) {
        if (outer.presenter.destroy) return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        // This must come before onError, because the presenter's onError reads this field.
        outer.presenter.response = resp
        val e = Throwable("failure")
        subscriber.onError(e)
    }

    override fun cache(response: ResponseModel?) {
        subscriber.onNext(response)
    }
}
