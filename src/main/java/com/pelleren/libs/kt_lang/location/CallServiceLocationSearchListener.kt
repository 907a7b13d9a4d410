/*
 * Turns ResponseListener callbacks into Rx signals for the search request. cache() emits without
 * completing or checking presenter.destroy. The success and failure paths stop once it is set.
 */
package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallServiceLocationSearchListener(private val presenter: LocationPresenter, private val subscriber: Subscriber<ResponseModel>) : ResponseListener() {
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
        // Stored before onError, because the presenter's doOnError reads it as the error goes by.
        presenter.response = res
        val throwable = Throwable("failure")
        subscriber.onError(throwable)
    }
}
