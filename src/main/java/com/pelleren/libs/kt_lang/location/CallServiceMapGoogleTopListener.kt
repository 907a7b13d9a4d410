/*
 * Maps ResponseListener callbacks onto a Subscriber for the top map request. Success emits res and
 * completes. Failure stores res in presenter.response ahead of onError, and both callbacks return
 * once presenter.destroy is set.
 */
package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallServiceMapGoogleTopListener(private val presenter: LocationPresenter, private val subscriber: Subscriber<ResponseModel>) : ResponseListener() {

    override fun successfully(res: ResponseModel?) {
        if (presenter.destroy) return
        subscriber.onNext(res)
        subscriber.onCompleted()
    }

    override fun failure(res: ResponseModel?) {
        super.failure(res)
        if (presenter.destroy) return
        presenter.response = res
        val throwable = Throwable("failure")
        subscriber.onError(throwable)
    }
}
