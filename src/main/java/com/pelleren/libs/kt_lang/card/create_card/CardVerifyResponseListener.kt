/*
 * Connects the verify-card request's listener to an Rx subscriber. On success it emits the
 * response and completes. On failure it sets the presenter's response and then signals an error.
 * Both stop once the presenter is destroyed.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class CardVerifyResponseListener(val outer: CardVerifyOnSubscribe, subscriber: Subscriber<in ResponseModel>): ResponseListener(){
    var subscriber:Subscriber<in ResponseModel>?=null
    init {
        this.subscriber =  subscriber
    }
    override fun successfully(response: ResponseModel?) {
        if (outer.presenter.destroy) return
        subscriber?.onNext(response)
        subscriber?.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        // Set before onError, since the presenter copies it in doOnError while the error passes.
        outer.presenter.response = resp
        subscriber?.onError(Throwable("failure"))
    }

}
