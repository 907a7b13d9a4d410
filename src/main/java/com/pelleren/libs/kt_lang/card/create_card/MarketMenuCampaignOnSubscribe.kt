/*
 * Starts the campaign menu request when subscribed. It builds the request with pinning, caching
 * and the presenter's app id, stores it on the presenter, and routes results to the subscriber
 * through MarketMenuCampaignListener.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

class MarketMenuCampaignOnSubscribe(val presenter: MarketMenuPresenter,
                                    private val url: String) : Observable.OnSubscribe<ResponseModel> {
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // With the presenter's subscribeOn, this runs on an io thread.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(url)
                .sslPinning()
                .cache()
                .appId(presenter.deviceAppId)
                .callback(MarketMenuCampaignListener(this, subscriber))
                .build()
    }
}
