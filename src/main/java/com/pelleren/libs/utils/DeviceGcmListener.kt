/*
 * Converts this request's HTTP success or failure into onNext plus onCompleted, or into onError,
 * on the wrapped subscriber.
 */
package com.pelleren.libs.utils

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

internal class DeviceGcmListener  constructor(private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel) {
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(response: ResponseModel) {
        super.failure(response)
        // AuthUtils.response is not written here, so it keeps whatever value it held before.
        subscriber.onError(Throwable("failure"))
    }
}
