package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

/**
 * Bridges the like response to the subscriber.
 */
internal class LikeListener(private val owner: LikeSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

    public override fun successfully(response: ResponseModel) {
        if(owner.presenter.destroy) return
        this.subscriber.onNext(response)
        this.subscriber.onCompleted()
    }

    public override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if(owner.presenter.destroy) return

        // Set before onError because the like call keeps `response` on the error.
        owner.presenter.response = resp
        this.subscriber.onError(Throwable("failure"))
    }

}
