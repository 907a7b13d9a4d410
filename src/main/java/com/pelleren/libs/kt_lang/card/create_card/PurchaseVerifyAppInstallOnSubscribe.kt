/*
 * Builds one GET for each subscription for the app-install items, with no cache step and nothing
 * kept on the presenter. PurchaseVerifyAppInstallResponseListener delivers the outcome.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the redeemed app-install items not yet installed.
 */
class PurchaseVerifyAppInstallOnSubscribe(val presenter: PurchaseVerifySubmitPresenter,
                                          private val tokenBzbs: String,
                                          private val urlBzbs: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The URL depends on urlBzbs alone; the only per-user input here is tokenBzbs, sent
        // through tokenHeader.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.purchaseGetAppInstall(urlBzbs))
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(PurchaseVerifyAppInstallResponseListener(this, subscriber))
                .build()
    }
}
