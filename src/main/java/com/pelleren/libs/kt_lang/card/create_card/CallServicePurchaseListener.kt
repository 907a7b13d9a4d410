/*
 * Bridges the purchase request's callbacks to an Rx subscriber: a success emits and completes, a
 * cached body only emits, and a failure stores its body on the presenter before signalling an
 * error.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

class CallServicePurchaseListener(private val outer: CallServicePurchaseOnSubscribe,
                                  private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel) {
        if (outer.presenter.destroy) return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        // This must come before onError so that the presenter's doOnError can copy this body.
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

    override fun cache(response: ResponseModel) {
        subscriber.onNext(response)
    }
}
