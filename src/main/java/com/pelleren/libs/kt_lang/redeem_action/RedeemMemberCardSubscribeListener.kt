package com.pelleren.libs.kt_lang.redeem_action

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

class RedeemMemberCardSubscribeListener(
    private val parent: RedeemMemberCardSubscribe, private val subscriber: Subscriber<in ResponseModel>
) : ResponseListener(){

    override fun successfully(response: ResponseModel) {
        if(parent.presenter.destroy)return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    /**
     * The presenter field must hold resp before onError fires, since the presenter keeps it for this
     * call on the error and its onError passes it to the view.
     */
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
