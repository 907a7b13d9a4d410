/*
 * Forwards the results of the module registration POST to the subscriber supplied by
 * RegisterModuleOnSubscribe. It checks the presenter's destroy flag first, so a torn-down screen
 * gets neither success nor failure.
 */
package com.pelleren.libs.kt_lang.register

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class RegisterModuleListener internal constructor(private val parent: RegisterModuleOnSubscribe, private val subscriber:Subscriber<in ResponseModel>) : ResponseListener() {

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
     * A cached response is emitted as an item but does not complete the stream.
     */
    override fun cache(response: ResponseModel) {
        subscriber.onNext(response)
    }
}
