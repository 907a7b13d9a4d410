/*
 * Turns the HTTP listener callbacks for the user badge call into Rx signals, and skips both
 * outcomes after the presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.card.add_fund

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

internal class BadgeSubscribeListener(private val outer: BadgeSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel?) {
        if (outer.presenter.destroy) return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        // Set before onError because the presenter's error handler reads this field rather than
        // the throwable.
        outer.presenter.response = resp
        val error = Throwable("failure")
        subscriber.onError(error)
    }
}
