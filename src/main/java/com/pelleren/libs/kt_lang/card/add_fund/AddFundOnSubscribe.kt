/*
 * Runs one wallet add-fund request each time an Rx Observable built from it is subscribed. The
 * presenter supplies the Android context and the app id. AddFundSubscribeListener receives both
 * this object and the subscriber, and passes the outcome on.
 */
package com.pelleren.libs.kt_lang.card.add_fund

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs cardId and amount to the wallet add-fund URL with the wallet token.
 */
class AddFundOnSubscribe(val presenter: AddFundPresenter,
                         private val cardId: String,
                         private val amount: String,
                         private val tokenWallet: String,
                         private val urlWallet: String) : Observable.OnSubscribe<ResponseModel> {

    /**
     * This runs once per subscription, so each subscribe starts a new request, with form parts
     * named exactly cardId and amount.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // Nothing keeps what build() returns, so the presenter holds no handle on this request.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.wallet.addFund(urlWallet))
                .method(HttpRequest.HttpMethod.POST)
                .params(HttpParams().addPart("cardId", cardId).addPart("amount", amount))
                .tokenHeader(tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(AddFundSubscribeListener(this, subscriber))
                .build()
    }
}
