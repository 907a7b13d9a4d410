/*
 * Bridges the HTTP ResponseListener callbacks into the Rx subscriber, emitting a result and then
 * completion on success, or an error on failure.
 */
package com.pelleren.libs.kt_lang.wallet.earn

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class WalletEarnResponseListener(internal val onSubscribe: WalletEarnOnSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(response: ResponseModel) {
        if (onSubscribe.presenter.destroy) return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel) {
        super.failure(resp)
        if (onSubscribe.presenter.destroy) return
        // Set before onError because the presenter's doOnError reads this field to build the
        // failure report.
        onSubscribe.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
