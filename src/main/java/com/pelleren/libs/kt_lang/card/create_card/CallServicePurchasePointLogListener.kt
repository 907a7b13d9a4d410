/*
 * Does the same bridging for the purchase point log request. A success emits and completes, and
 * cached data emits without completing so that a later success can still arrive. A failure leaves
 * its body in the presenter's response field.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

class CallServicePurchasePointLogListener(private val outer: CallServicePurchasePointLogOnSubscribe,
                                          private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel) {
        if (outer.presenter.destroy) return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        // This is written before onError so that doOnError reads this body.
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

    override fun cache(response: ResponseModel) {
        subscriber.onNext(response)
    }
}
