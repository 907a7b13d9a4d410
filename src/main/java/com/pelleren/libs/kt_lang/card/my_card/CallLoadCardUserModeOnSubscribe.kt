/*
 * Builds one GET for each subscription for member cards, and the cards are emitted through
 * CallLoadCardUserModeResponseListener as an ArrayList of ItemCard.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the member cards for mode, card type and issuer.
 */
class CallLoadCardUserModeOnSubscribe(val presenter: CardListPresenter,
                                      private val urlWallet: String,
                                      private val mode: String?,
                                      private val cardType: String?,
                                      val issuer: String?,
                                      private val tokenWallet: String) : Observable.OnSubscribe<ArrayList<ItemCard>> {

    override fun call(subscriber: Subscriber<in ArrayList<ItemCard>>) {
        // tokenWallet goes both into getMemberCard and into tokenHeader. mode, cardType and issuer
        // may be null and are passed on unchanged. issuer is public, unlike the other filters, so
        // the listener can read it from this object.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.wallet.getMemberCard(urlWallet, mode, cardType, issuer, tokenWallet))
                .tokenHeader(tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CallLoadCardUserModeResponseListener(this, subscriber))
                .build()
    }
}
