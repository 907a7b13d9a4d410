/*
 * Turns the HTTP callbacks of a RedeemInstallSubscribe request into Rx events for the presenter.
 * Success emits and completes, and failure stores resp in presenter.response before signalling
 * onError. Both are skipped once the presenter is destroyed, while cache emits without completing.
 */
package com.pelleren.libs.kt_lang.redeem_action

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class RedeemInstallSubscribeListener(
    private val parent: RedeemInstallSubscribe, private val subscriber: Subscriber<in ResponseModel>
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
