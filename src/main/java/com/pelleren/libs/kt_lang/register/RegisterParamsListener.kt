/*
 * Relays the outcome of the request built from a ready-made HttpParams to its Rx subscriber.
 * Success gives one item and then completion; failure records the response on the presenter and
 * then signals an error.
 */
package com.pelleren.libs.kt_lang.register

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class RegisterParamsListener(private val parent: RegisterParamsOnSubscribe, private val subscriber:Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(response: ResponseModel) {
        if (parent.presenter.destroy) { return }
        subscriber.onNext(response)
        subscriber.onCompleted()

    }

    override fun failure(resp: ResponseModel) {
        super.failure(resp)
        if (parent.presenter.destroy) { return }
        parent.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

    /**
     * A cache hit emits an item without completing.
     */
    override fun cache(response: ResponseModel) {
        subscriber.onNext(response)
    }
}
