/*
 * Bridges the HTTP callback for the full card list to an Rx subscriber, decoding the result with
 * Gson into a list of ItemCard. On failure the response is stored on the presenter before an error
 * is signalled.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import rx.Subscriber

class CallLoadCardResponseListener(private val outer: CallLoadCardOnSubscribe, private val subscriber: Subscriber<in ArrayList<ItemCard>>) : ResponseListener() {

    override fun successfully(response: ResponseModel?) {
        // After destroy() nothing is emitted, so the subscriber neither completes nor gets an
        // error.
        if (outer.presenter.destroy) return
        val cards = Gson().fromJson<Any>(response?.result, CallLoadCardSuccessCards().type) as ArrayList<ItemCard>?
        subscriber.onNext(cards)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
