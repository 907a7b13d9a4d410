/*
 * Turns the HTTP callbacks of the standard dashboard request into Rx Subscriber events, and
 * returns early once the presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallServiceDashboardListener(private val outer: CallServiceDashboardSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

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
        // Must be assigned before onError, because doOnError in DashboardPresenter copies this
        // field on that signal.
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

    /**
     * Cached data is emitted with no completion, so the observer's onNext may run twice: first for
     * the cache, then for the network.
     */
    override fun cache(response: ResponseModel?) {
        subscriber.onNext(response)
    }
}
