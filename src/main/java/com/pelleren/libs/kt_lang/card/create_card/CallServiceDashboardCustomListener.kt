/*
 * Turns the HTTP callbacks of a custom dashboard request into Rx Subscriber events, and stops
 * early once the owning presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallServiceDashboardCustomListener(private val outer: CallServiceDashboardCustomSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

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
        // Stored before onError so the presenter's doOnError step can copy it as the failure to
        // report.
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

    /**
     * Emits without completing, so a later network success can still emit again and complete.
     */
    override fun cache(response: ResponseModel?) {
        subscriber.onNext(response)
    }
}
