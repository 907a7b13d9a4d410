/*
 * Redeems a type 7 campaign for an Rx observable. call POSTs the caller's custom-input HttpParams
 * to the campaign's redeem URL with the Buzzebees token, the app id and pinning.
 * RedeemType7SubscribeListener receives the subscriber and delivers the outcome.
 */
package com.pelleren.libs.kt_lang.redeem_action

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the redeem of a type 7 campaign with the custom-input form.
 */
class RedeemType7Subscribe(val presenter: RedeemActionPresenter,
                           private val tokenBzbs: String,
                           private val params: HttpParams,
                           private val urlBzbs: String,
                           private val campaignId: String) : Observable.OnSubscribe<ResponseModel> {

    /**
     * The argument order matches RedeemMemberCardSubscribe (token, params, url, campaignId).
     * tokenBzbs and urlBzbs are both Strings, so the compiler will not catch them swapped.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // Each subscribe sends a new redeem POST; the request is built and sent entirely inside
        // call.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.redeem(urlBzbs, campaignId))
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(RedeemType7SubscribeListener(this, subscriber))
                .build()
    }
}
