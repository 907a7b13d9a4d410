/*
 * Builds one POST for each subscription with no form parts, and leaves delivery of the outcome to
 * PurchaseVerifyResponseListener.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs a manual verify of the campaign purchaseId.
 */
class PurchaseVerifyOnSubscribe(val presenter: PurchaseVerifySubmitPresenter,
                                private val tokenBzbs: String,
                                private val urlBzbs: String,
                                private val purchaseId: String?) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // purchaseId may be null and goes to purchaseVerify unchanged. The id travels only in the
        // URL, since no params are set here.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.purchaseVerify(urlBzbs, purchaseId))
                .method(HttpRequest.HttpMethod.POST)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(PurchaseVerifyResponseListener(this, subscriber))
                .build()
    }
}
