/*
 * Fetches the signed-in user's card list from the wallet API for an Rx observable. call sends a
 * pinned GET with the wallet token and app id. It passes the subscriber to
 * CallLoadCardUserResponseListener, so the outcome reaches the subscriber only through that
 * callback.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the user's cards (mode=user), ref adding the issuer filter.
 */
class CallLoadCardUserOnSubscribe(val presenter: CardListPresenter,
                                  private val urlWallet: String,
                                  private val ref: String,
                                  val issuer: String?,
                                  private val tokenWallet: String) : Observable.OnSubscribe<ArrayList<ItemCard>> {

    override fun call(subscriber: Subscriber<in ArrayList<ItemCard>>) {
        // ref is appended raw after "mode=user", so it must supply its own "&": a ref of "&a=b"
        // gives "api/card?mode=user&a=b". urlWallet needs a trailing slash, because "api/card" is
        // joined to it directly.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(urlWallet + "api/card?mode=user" + ref)
                .tokenHeader(tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CallLoadCardUserResponseListener(this, subscriber))
                .build()
    }
}
