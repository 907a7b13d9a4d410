/*
 * Bridges the HTTP callback of the all-mode zip request to an Rx subscriber, decoding the card
 * list with Gson. Failures are stored on the presenter and signalled as an error.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import rx.Subscriber

class TestZipAllResponseListener(private val outer: TestZipAllOnSubscribe, private val subscriber: Subscriber<in ArrayList<ItemCard>>) : ResponseListener() {

    override fun successfully(response: ResponseModel?) {
        if (outer.presenter.destroy) return
        val cards = Gson().fromJson<Any>(response?.result, TestZipAllCards().type) as ArrayList<ItemCard>?
        subscriber.onNext(cards)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        // The error carries only a fixed message, so the details stay in this field.
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
