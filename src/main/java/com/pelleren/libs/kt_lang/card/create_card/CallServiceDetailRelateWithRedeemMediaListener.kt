/*
 * Converts one request's ResponseListener callbacks into Rx events for the subscriber, and tells
 * the presenter behind outer about failures through its response field.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallServiceDetailRelateWithRedeemMediaListener(private val outer: CallServiceDetailRelateWithRedeemMediaOnSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(response: ResponseModel?) {
        if (outer.presenter.destroy) return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp : ResponseModel?) {
        super.failure(resp)
        // Returning here leaves the subscriber without any terminal event, so nothing downstream
        // hears of a failure that arrives after destroy.
        if (outer.presenter.destroy) return
        // kept so the presenter's error handler can report it
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

    override fun cache(response: ResponseModel?) {
        subscriber.onNext(response)
    }
}
