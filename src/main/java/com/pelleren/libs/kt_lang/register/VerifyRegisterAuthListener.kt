/*
 * Delivers the result of the verify-register auth request, from either the Facebook or the
 * standard URL, to the subscriber. Unlike the register listeners it overrides no cache callback,
 * so only success and failure are routed here.
 */
package com.pelleren.libs.kt_lang.register

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class VerifyRegisterAuthListener(private val parent: VerifyRegisterAuthOnSubscribe, private val subscriber:Subscriber<in ResponseModel>) : ResponseListener() {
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
