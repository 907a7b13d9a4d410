/*
 * Turns the automatic-verification request's HTTP callbacks into RxJava signals for the
 * presenter's observer; callbacks after the presenter is destroyed do not reach the subscriber on
 * success or failure.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class PurchaseVerifyAutoResponseListener(val onSubscribe: PurchaseVerifyAutoOnSubscribe, val subscriber: Subscriber<in ResponseModel>): ResponseListener() {
    override fun successfully(response: ResponseModel?) {
        if(onSubscribe.presenter.destroy) {
            return
        }
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if(onSubscribe.presenter.destroy) {
            return
        }
        // The failed response reaches the view only through this shared field, because the error
        // below is a bare Throwable.
        onSubscribe.presenter.response = resp
        var e: Throwable = Throwable("failure")
        subscriber.onError(e)
    }

    override fun cache(response: ResponseModel?) {
        // A cached response is emitted on its own, without onCompleted and without the destroy
        // check.
        subscriber.onNext(response)
    }
}
