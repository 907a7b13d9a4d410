/*
 * Bridges ResponseListener callbacks into an RxJava Subscriber: success emits the response then
 * completes, and failure stores it on outer's presenter and signals onError. Neither path emits
 * anything once that presenter's destroy flag is set.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallValidateInitialTopupResponseListener(private val outer: CallValidateInitialTopupOnSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(response: ResponseModel) {
        if (outer.presenter.destroy) return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel) {
        // The base failure handling runs before the destroy check, so it still happens after the
        // presenter is destroyed.
        super.failure(resp)
        if (outer.presenter.destroy) return
        // kept on the presenter so the observer's onError can report it
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
