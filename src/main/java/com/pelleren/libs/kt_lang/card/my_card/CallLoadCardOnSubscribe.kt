/*
 * Builds one GET for each subscription for every card, and the cards are emitted through
 * CallLoadCardResponseListener as an ArrayList of ItemCard.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs all cards (mode=all); the listener emits them as a list.
 */
class CallLoadCardOnSubscribe(val presenter: CardListPresenter,
                              private val urlWallet: String,
                              private val tokenWallet: String) : Observable.OnSubscribe<ArrayList<ItemCard>> {

    override fun call(subscriber: Subscriber<in ArrayList<ItemCard>>) {
        // The path is appended with no separator, so urlWallet must end with a slash: base "X/"
        // gives "X/api/card?mode=all".
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(urlWallet + "api/card?mode=all")
                .tokenHeader(tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CallLoadCardResponseListener(this, subscriber))
                .build()
    }
}
