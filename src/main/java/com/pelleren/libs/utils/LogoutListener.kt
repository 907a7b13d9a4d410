/*
 * Translates the logout HTTP result into Rx signals for the wrapped subscriber: onNext then
 * onCompleted, or onError.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

internal class LogoutListener constructor(private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel) {
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(response: ResponseModel) {
        super.failure(response)
        // AuthUtils.response is left unchanged here.
        subscriber.onError(Throwable("failure"))
    }
}
