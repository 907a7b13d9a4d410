/*
 * Turns the HTTP listener's outcome into Rx events for InActivateCardPresenter. On success it
 * emits the response and completes. On failure it stores the response on the presenter and then
 * signals a generic error. Both paths do nothing once the presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.card.inactivate

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class InActivateCardResponseListener(private val outer: InActivateCardCallServiceOnSubscribe,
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
        outer.presenter.response = resp
        val e = Throwable("failure")
        subscriber.onError(e)
    }
}
