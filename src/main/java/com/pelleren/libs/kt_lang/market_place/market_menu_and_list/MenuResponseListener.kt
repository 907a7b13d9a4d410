/*
 * Turns the menu request's listener callbacks into Rx signals for the subscriber. A cached result
 * is emitted without completing, a success is emitted and completes, and a failure records its
 * response on the presenter and errors.
 */
package com.pelleren.libs.kt_lang.market_place.market_menu_and_list

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

internal class MenuResponseListener(private val owner: MenuOnSubscribe, private val subscriber: Subscriber<in ResponseModel?>) : ResponseListener() {
    override fun successfully(response: ResponseModel?) {
        if (owner.presenter.destroy) return

        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)

        if (owner.presenter.destroy) return

        owner.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

    override fun cache(response: ResponseModel?) {
        // No onCompleted here, so the later network result can still emit a second value into the
        // combined stream.
        subscriber.onNext(response)
    }
}
