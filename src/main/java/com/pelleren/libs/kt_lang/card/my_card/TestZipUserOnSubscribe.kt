/*
 * Fetches a user card list from a URL the caller builds, for an Rx observable. The request sends
 * the app id and pinning but no token header. TestZipUserResponseListener gets the subscriber and
 * delivers the answer.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the user card list for the zip test; url is loaded as given.
 */
class TestZipUserOnSubscribe(val presenter: CardListPresenter,
                             private val url: String) : Observable.OnSubscribe<ArrayList<ItemCard>> {

    override fun call(subscriber: Subscriber<in ArrayList<ItemCard>>) {
        // Runs again on each subscribe, so every subscriber starts its own request.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(url)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(TestZipUserResponseListener(this, subscriber))
                .build()
    }
}
