/*
 * Turns ResponseListener callbacks into Rx signals for the location request. cache() emits without
 * completing and skips the destroy check. successfully() emits, then completes.
 */
package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallServiceLocationListener(private val presenter: LocationPresenter, private val subscriber: Subscriber<ResponseModel>) : ResponseListener() {
    override fun cache(res: ResponseModel?) {
        subscriber.onNext(res)
    }

    override fun successfully(res: ResponseModel?) {
        if (presenter.destroy) return
        subscriber.onNext(res)
        subscriber.onCompleted()
    }

    override fun failure(res: ResponseModel?) {
        super.failure(res)
        if (presenter.destroy) return
        // Must precede onError, since the presenter copies this field in doOnError while the error
        // passes.
        presenter.response = res
        val throwable = Throwable("failure")
        subscriber.onError(throwable)
    }
}
