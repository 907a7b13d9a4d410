/*
 * Bridges the HTTP callback of the mode-based user card request to an Rx subscriber. It decodes
 * the card list with Gson and, when the presenter is filtering, keeps only the cards of the
 * requested issuer.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import rx.Subscriber

class CallLoadCardUserModeResponseListener(private val outer: CallLoadCardUserModeOnSubscribe, private val subscriber: Subscriber<in ArrayList<ItemCard>>) : ResponseListener() {

    override fun successfully(response: ResponseModel?) {
        if (outer.presenter.destroy) return
        val cards = Gson().fromJson<Any>(response?.result, CallLoadCardUserModeSuccessCards().type) as ArrayList<ItemCard>?
        if (outer.presenter.isFilter) {
            // Keeps the cards whose issuer equals outer.issuer; for example, issuers A, B, A with
            // issuer A yield two cards. A null list becomes an empty one, and the result is
            // wrapped in ArrayList because filter returns a List.
            subscriber.onNext(ArrayList(cards?.filter { it.issuer == outer.issuer } ?: ArrayList()))
        } else {
            subscriber.onNext(cards)
        }
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
