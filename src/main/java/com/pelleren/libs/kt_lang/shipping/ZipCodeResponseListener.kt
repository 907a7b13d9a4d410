/*
 * Bridges the HTTP ResponseListener callbacks for a postcode lookup to an RxJava subscriber.
 * Success and cache both emit the response, success then completes, and failure stores the
 * response on the presenter before raising a generic error.
 */
package com.pelleren.libs.kt_lang.shipping

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

class ZipCodeResponseListener(private val outer: ZipCodeOnSubscribe, private val subscriber: Subscriber<ResponseModel>) : ResponseListener() {
    /**
     * Emits without completing and without checking destroy, so the network result can still
     * follow as a second onNext or an onError.
     */
    override fun cache(response: ResponseModel) {
        subscriber.onNext(response)
    }

    override fun successfully(response: ResponseModel) {
        if (outer.presenter.destroy) return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
