/*
 * Connects the wallet top-up HTTP callbacks to an Rx subscriber. A success emits and completes. A
 * failure parks the response on the presenter and signals a bare error. Both stop once the
 * presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.topup

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

class WalletTopupResponseListener(private val outer:WalletTopupOnSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel?) {
        if(outer.presenter.destroy)return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if(outer.presenter.destroy)return
        // Kept on the presenter because the Throwable passed to onError holds no response data.
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

    /**
     * Cached data is emitted without completing and without checking destroy.
     */
    override fun cache(response: ResponseModel?) {
        subscriber.onNext(response)
    }
}
