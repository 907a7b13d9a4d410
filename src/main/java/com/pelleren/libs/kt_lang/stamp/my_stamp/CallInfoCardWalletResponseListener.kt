/*
 * Adapts the info-card wallet HTTP callback to an Rx Subscriber: success emits the response and
 * completes, while failure runs the base handling, stores the response on the presenter and
 * signals an error. Neither path reaches the subscriber once the presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.stamp.my_stamp

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CallInfoCardWalletResponseListener(private val presenter: StampPresenter,
                                         private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    override fun successfully(response: ResponseModel?) {
        if (presenter.destroy)
            return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (presenter.destroy)
            return
        presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
