/*
 * Bridges the HTTP callback for one card's balance to an Rx subscriber. On success it parses a
 * single ItemCard and completes; on failure it records the response on the presenter and signals
 * an error.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import rx.Subscriber

class CallLoadCardBalanceResponseListener(private val outer: CallLoadCardBalanceOnSubscribe, private val subscriber: Subscriber<in ItemCard>) : ResponseListener() {

    override fun successfully(response: ResponseModel?) {
        if (outer.presenter.destroy) return
        val itemCard = ItemCard.parseItemCard(response?.result)
        subscriber.onNext(itemCard)
        subscriber.onCompleted()
    }

    override fun failure(resp: ResponseModel?) {
        super.failure(resp)
        if (outer.presenter.destroy) return
        // Kept so the presenter can read the failure details, since the error carries only a fixed
        // message.
        outer.presenter.response = resp
        subscriber.onError(Throwable("failure"))
    }
}
