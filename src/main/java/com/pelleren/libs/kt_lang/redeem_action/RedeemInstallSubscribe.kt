/*
 * Redeems an app-install campaign for an Rx observable. call POSTs a two-part form, info1 and
 * info2, to the campaign's redeem URL with the Buzzebees token, the app id and pinning.
 * RedeemInstallSubscribeListener receives the subscriber and delivers the outcome.
 */
package com.pelleren.libs.kt_lang.redeem_action

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the redeem of an app-install campaign with info1 and info2.
 */
class RedeemInstallSubscribe(val presenter: RedeemActionPresenter,
                             private val tokenBzbs: String,
                             private val urlBzbs: String,
                             private val campaignId: String,
                             private val info1: String,
                             private val info2: String) : Observable.OnSubscribe<ResponseModel> {

    /**
     * The constructor takes tokenBzbs before urlBzbs, both plain Strings, so swapping them
     * compiles but sends the wrong URL and token.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The form is built here from the two strings. This is the only redeem class that does not
        // take HttpParams from its caller.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.redeem(urlBzbs, campaignId))
                .method(HttpRequest.HttpMethod.POST)
                .params(HttpParams().addPart("info1", info1).addPart("info2", info2))
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(RedeemInstallSubscribeListener(this, subscriber))
                .build()
    }
}
