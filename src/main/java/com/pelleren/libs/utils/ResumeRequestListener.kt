/*
 * Relays the resume request's HTTP result to the wrapped subscriber: onNext plus onCompleted on
 * success, onError on failure.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

internal class ResumeRequestListener  constructor(private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel) {
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(response: ResponseModel) {
        super.failure(response)
        // Stored first so an observer can report it from onError.
        AuthUtils.response = response
        subscriber.onError(Throwable("failure"))
    }
}
