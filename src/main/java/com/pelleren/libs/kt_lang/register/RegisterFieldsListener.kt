/*
 * Bridges the callbacks of the field-by-field registration request into an Rx stream. Success and
 * failure callbacks that arrive after the presenter is destroyed are dropped.
 */
package com.pelleren.libs.kt_lang.register

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class RegisterFieldsListener(private val parent: RegisterFieldsOnSubscribe, private val subscriber:Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel) {
        if (parent.presenter.destroy) { return }
        subscriber.onNext(response)
        subscriber.onCompleted()

    }

    override fun failure(resp: ResponseModel) {
        super.failure(resp)
        if (parent.presenter.destroy) { return }
        // The presenter's doOnError reads this value, so it must be set before onError.
        parent.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

    override fun cache(response: ResponseModel) {
        subscriber.onNext(response)
    }
}
