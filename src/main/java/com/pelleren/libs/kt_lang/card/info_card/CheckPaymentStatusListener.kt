package com.pelleren.libs.kt_lang.card.info_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CheckPaymentStatusListener(private val parent: CheckPaymentStatusOnSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel) {
        // After destroy the result is dropped and the subscriber is never terminated.
        if(parent.presenter.destroy){
            return
        }
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel) {
        // The base handling runs even when the presenter is already destroyed.
        super.failure(resp)

        if(parent.presenter.destroy){
            return
        }
        // Stored before onError because the presenter keeps it for this call on the error. The
        // Throwable carries no detail.
        parent.presenter.response = resp
        val mThrowable = Throwable("failure")
        subscriber.onError(mThrowable)
    }
}
