/*
 * Turns the HTTP listener callbacks for the add-fund call into Rx signals, and drops both outcomes
 * once the presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.card.add_fund

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

internal class AddFundSubscribeListener(private val outer: AddFundOnSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel?) {
        if (outer.presenter.destroy) return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        // Stored before onError because the presenter reports this response, not the throwable,
        // when the call fails.
        outer.presenter.response = resp
        val error = Throwable("failure")
        subscriber.onError(error)
    }
}
