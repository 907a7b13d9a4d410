/*
 * Turns the callbacks of the RegisterParams-based registration request into Rx events for
 * RegisterRequestOnSubscribe's subscriber. Nothing is emitted on success or failure once the
 * presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.register

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class RegisterRequestListener internal constructor(private val parent: RegisterRequestOnSubscribe, private val subscriber:Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(response: ResponseModel) {
        if (parent.presenter.destroy) { return }
        subscriber.onNext(response)
        subscriber.onCompleted()

    }

    override fun failure(resp: ResponseModel) {
        super.failure(resp)
        if (parent.presenter.destroy) { return }
        // Must be stored before onError, because the presenter keeps it for this call on the error.
        parent.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

    /**
     * Cached data is emitted with no completion, leaving the stream open for the network result.
     */
    override fun cache(response: ResponseModel) {
        subscriber.onNext(response)
    }
}
