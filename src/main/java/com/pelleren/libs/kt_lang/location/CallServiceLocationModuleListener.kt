/*
 * Turns ResponseListener callbacks into Rx signals for the module request. A cached response is
 * emitted without completing, so a fresh one can follow it on the same subscriber.
 */
package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallServiceLocationModuleListener(private val presenter: LocationPresenter, private val subscriber: Subscriber<ResponseModel>) : ResponseListener() {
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
        // Ordered before onError because the presenter's doOnError picks up presenter.response at
        // that moment.
        presenter.response = res
        val throwable = Throwable("failure")
        subscriber.onError(throwable)
    }
}
