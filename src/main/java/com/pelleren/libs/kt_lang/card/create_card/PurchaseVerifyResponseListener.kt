/*
 * Forwards the purchase-verification request's HTTP outcome to its RxJava subscriber, storing
 * failed responses on the presenter before raising a generic error.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class PurchaseVerifyResponseListener(val onSubscribe: PurchaseVerifyOnSubscribe, val subscriber: Subscriber<in ResponseModel>): ResponseListener() {
    override fun successfully(response: ResponseModel?) {
        if(onSubscribe.presenter.destroy) {
            return
        }
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if(onSubscribe.presenter.destroy) {
            return
        }
        // Must come before onError, since the presenter's doOnError copies this field as soon as
        // the error is signalled.
        onSubscribe.presenter.response = resp
        var e: Throwable = Throwable("failure")
        subscriber.onError(e)
    }

    override fun cache(response: ResponseModel?) {
        // Emits the cached value and leaves the stream open for the network result.
        subscriber.onNext(response)
    }
}
