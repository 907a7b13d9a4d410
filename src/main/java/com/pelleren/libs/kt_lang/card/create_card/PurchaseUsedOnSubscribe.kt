/*
 * Builds one POST for each subscription that marks a redeemed item as used, and
 * PurchaseUsedResponseListener alone emits to the subscriber.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.evrelio.of.deb.whatsalethailand.model.purchase.PurchaseModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the use of the redeemed item, keyed by its redeem key.
 */
class PurchaseUsedOnSubscribe(val presenter: PurchaseUsedPresenter,
                              private val tokenBzbs: String,
                              private val urlBzbs: String,
                              private val purchase: PurchaseModel?) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // purchase may be null; then purchase?.redeemKey is null and that null goes to
        // purchaseUsed as the key. The built request is not kept on the presenter.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.purchaseUsed(urlBzbs, purchase?.redeemKey))
                .method(HttpRequest.HttpMethod.POST)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(PurchaseUsedResponseListener(this, subscriber))
                .build()
    }
}
