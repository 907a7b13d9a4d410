/*
 * Feeds a login request's HTTP result to the wrapped subscriber as onNext then onCompleted, or as
 * onError.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

internal class LoginListener constructor(private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(response: ResponseModel) {
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(response: ResponseModel) {
        super.failure(response)
        // Saved first so observers can read it in onError.
        AuthUtils.response = response
        subscriber.onError(Throwable("failure"))
    }
}
