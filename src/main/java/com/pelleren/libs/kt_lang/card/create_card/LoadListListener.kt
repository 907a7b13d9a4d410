/*
 * Feeds a list request's result into an RxJava subscriber. On failure it stores the body in the
 * presenter's `response` before onError, because ChatPresenter.loadList copies that field in
 * doOnError. It stays silent after destroy.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener

import rx.Subscriber

internal class LoadListListener(private val owner: LoadListSubscribe, private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {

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
