/*
 * Converts the logout request's HTTP result into onNext and onCompleted, or onError, for the
 * subscriber it wraps.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

internal class LogoutContextListener  constructor(private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel) {
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(response: ResponseModel) {
        super.failure(response)
        // No response is stored in AuthUtils.response on this failure path.
        subscriber.onError(Throwable("failure"))
    }
}
