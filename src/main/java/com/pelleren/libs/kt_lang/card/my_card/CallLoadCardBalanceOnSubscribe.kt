/*
 * Builds one GET for each subscription for a card balance. The Observable is typed ItemCard, so
 * CallLoadCardBalanceResponseListener can emit only an ItemCard made from the reply.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the balance of one card; the listener emits it as an ItemCard.
 */
class CallLoadCardBalanceOnSubscribe(val presenter: CardListPresenter,
                                     private val urlWallet: String,
                                     private val cardId: String,
                                     private val tokenWallet: String) : Observable.OnSubscribe<ItemCard> {

    override fun call(subscriber: Subscriber<in ItemCard>) {
        // The URL comes from walletBalance with urlWallet and cardId. The token is the tokenWallet
        // argument, not a UserPref read.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.wallet.walletBalance(urlWallet, cardId))
                .tokenHeader(tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CallLoadCardBalanceResponseListener(this, subscriber))
                .build()
    }
}
