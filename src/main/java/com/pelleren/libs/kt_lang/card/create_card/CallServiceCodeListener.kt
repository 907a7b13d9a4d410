/*
 * Relays the service-code request outcome to an RxJava subscriber. Success emits the response and
 * completes. Failure stores the body in the presenter's shared `response` before onError. Both
 * stop once the presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

internal class CallServiceCodeListener(private val owner: CallServiceCodeSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    public override fun successfully(response: ResponseModel) {
        if(owner.presenter.destroy) return
        this.subscriber.onNext(response)
        this.subscriber.onCompleted()
    }

    public override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if(owner.presenter.destroy) return

        owner.presenter.response = resp
        this.subscriber.onError(Throwable("failure"))
    }

}
