/*
 * Feeds the cancel-queue HTTP result into the Rx subscriber: a success becomes one onNext and then
 * onCompleted, and a failure becomes an onError.
 */
package com.pelleren.libs.kt_lang.pay_qr

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

//response listener
class QueueCancelQueueResponseListener(private val owner: QueueCancelQueueCall, private val subscriber: Subscriber<in ResponseModel>): ResponseListener() {
    override fun successfully(response: ResponseModel) {

        if (owner.presenter.destroy) return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (owner.presenter.destroy) return
        // Set first so that the presenter's doOnError picks up this body, since the error itself
        // carries only a fixed message.
        owner.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

}
