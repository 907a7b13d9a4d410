/*
 * Redeems a market campaign for an Rx observable. call POSTs the caller's shipping HttpParams to
 * the redeem URL built from market.id, with the Buzzebees token, the app id and pinning.
 * RedeemSubscribeListener receives the subscriber and delivers the outcome.
 */
package com.pelleren.libs.kt_lang.redeem_action

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the redeem of the market campaign with the shipping form.
 */
class RedeemSubscribe(val presenter: RedeemActionPresenter,
                      private val tokenBzbs: String,
                      private val urlBzbs: String,
                      private val market: MarketPlaceDetailModel,
                      private val params: HttpParams) : Observable.OnSubscribe<ResponseModel> {

    /**
     * The campaign id comes from market.id rather than a String argument, so it is read when
     * subscribing, not when this object is made.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // There is no cache(), so a second subscribe sends a second redeem POST with the same
        // params.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.redeem(urlBzbs, market.id))
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(RedeemSubscribeListener(this, subscriber))
                .build()
    }
}
