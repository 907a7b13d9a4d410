/*
 * Bridges ResponseListener callbacks to the subscriber of a RedeemSubscribe request. A failure
 * writes resp into the presenter's response field before onError, so the presenter can hand it to
 * the view. Success and failure stay silent after destroy, while cache emits with no check or
 * completion.
 */
package com.pelleren.libs.kt_lang.redeem_action

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class RedeemSubscribeListener(
    private val parent: RedeemSubscribe, private val subscriber: Subscriber<in ResponseModel>
) : ResponseListener(){

    override fun successfully(response: ResponseModel) {
        if(parent.presenter.destroy)return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel) {
        super.failure(resp)
        if(parent.presenter.destroy)return
        parent.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

    override fun cache(response: ResponseModel) {
        subscriber.onNext(response)
    }
}
