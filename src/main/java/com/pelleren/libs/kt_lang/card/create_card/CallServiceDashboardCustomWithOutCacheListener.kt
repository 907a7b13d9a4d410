/*
 * Turns the HTTP callbacks of a custom dashboard request into Rx Subscriber events without
 * overriding cache. A success emits once and completes, and nothing is emitted after the presenter
 * is destroyed.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallServiceDashboardCustomWithOutCacheListener(private val outer: CallServiceDashboardCustomWithOutCacheSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(response: ResponseModel) {
        if (outer.presenter.destroy) {
            return
        }
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel) {
        super.failure(resp)
        if (outer.presenter.destroy) {
            return
        }
        // Set before onError so the presenter's doOnError step reads this response rather than
        // null.
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
