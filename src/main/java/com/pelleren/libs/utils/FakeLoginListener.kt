/*
 * Maps the HTTP outcome of a fake login onto the wrapped Rx subscriber's onNext, onCompleted and
 * onError.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

internal class FakeLoginListener  constructor(private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(response: ResponseModel) {
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(response: ResponseModel) {
        super.failure(response)
        // Kept in AuthUtils.response before onError, because the error Throwable carries no
        // response for observers.
        AuthUtils.response = response
        subscriber.onError(Throwable("failure"))
    }
}
