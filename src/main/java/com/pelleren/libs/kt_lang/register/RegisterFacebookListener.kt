/*
 * Adapts the HTTP callbacks of the Facebook registration request to an Rx subscriber. On success
 * it emits the response and completes; on failure it stores the failed response on the presenter
 * and signals an error.
 */
package com.pelleren.libs.kt_lang.register

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class RegisterFacebookListener(private val parent: RegisterFacebookOnSubscribe, private val subscriber:Subscriber<in ResponseModel>) : ResponseListener() {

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
     * Emits the response without completing, so a later network result can still follow.
     */
    override fun cache(response: ResponseModel) {
        subscriber.onNext(response)
    }
}
