/*
 * Bridges the HTTP ResponseListener callbacks for a shipping address update to an RxJava
 * subscriber: success emits the response and completes, and failure stores the response on the
 * presenter before raising a generic error.
 */
package com.pelleren.libs.kt_lang.shipping

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

class ShippingAddressResponseListener(private val outer: ShippingAddressOnSubscribe, private val subscriber: Subscriber<ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel) {
        if (outer.presenter.destroy) return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        // Must come before onError, since AddressPresenter reads this field there to report the
        // failure.
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

}
