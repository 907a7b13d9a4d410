/*
 * Bridges the HTTP callback of the issuer-based user card request to an Rx subscriber. The
 * presenter sets isFilter when an issuer is given, and the decoded list is then narrowed to that
 * issuer here.
 */
package com.pelleren.libs.kt_lang.card.my_card

import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import rx.Subscriber

class CallLoadCardUserResponseListener(private val outer: CallLoadCardUserOnSubscribe, private val subscriber: Subscriber<in ArrayList<ItemCard>>) : ResponseListener() {

    override fun successfully(response: ResponseModel?) {
        if (outer.presenter.destroy) return
        val cards = Gson().fromJson<Any>(response?.result, CallLoadCardUserSuccessCards().type) as ArrayList<ItemCard>?
        if (outer.presenter.isFilter) {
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
