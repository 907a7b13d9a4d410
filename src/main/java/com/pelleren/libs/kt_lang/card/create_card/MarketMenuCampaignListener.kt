/*
 * Adapts the campaign menu request's callbacks to an Rx subscriber. Once the presenter is
 * destroyed, success and failure are dropped, but cached data is still emitted.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

class MarketMenuCampaignListener(private val outer: MarketMenuCampaignOnSubscribe,
                                 private val subscriber: Subscriber<in ResponseModel>) : ResponseListener() {
    override fun successfully(response: ResponseModel) {
        if (outer.presenter.destroy) return
        subscriber.onNext(response)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        // MarketMenuPresenter's doOnError copies this value into failedResponse, so it has to be
        // set before onError.
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }

    override fun cache(response: ResponseModel) {
        subscriber.onNext(response)
    }
}
