/*
 * Turns ResponseListener callbacks into Rx signals for the by-id request. cache() emits without
 * completing. The other two callbacks do nothing more once presenter.destroy is set.
 */
package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallServiceLocationByIdListener(private val presenter: LocationPresenter, private val subscriber: Subscriber<ResponseModel>) : ResponseListener() {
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
        // Set before onError because the presenter's doOnError reads presenter.response as the
        // error passes.
        presenter.response = res
        val throwable = Throwable("failure")
        subscriber.onError(throwable)
    }
}
