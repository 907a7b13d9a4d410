/*
 * Maps ResponseListener callbacks onto a Subscriber for the map request. Failure puts res in
 * presenter.response before onError so the presenter's doOnError can pick it up. There is no
 * cache() override.
 */
package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallServiceMapGoogleListener(private val presenter: LocationPresenter, private val subscriber: Subscriber<ResponseModel>) : ResponseListener() {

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
