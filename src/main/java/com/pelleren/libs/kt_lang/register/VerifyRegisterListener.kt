/*
 * Routes the verify-register request's success to onNext plus onCompleted, and its failure to a
 * stored presenter response plus onError. Both are ignored once the presenter has been destroyed.
 */
package com.pelleren.libs.kt_lang.register

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class VerifyRegisterListener(private val parent: VerifyRegisterOnSubscribe, private val subscriber:Subscriber<in ResponseModel>) : ResponseListener() {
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
}
