/*
 * Builds one GET for each subscription, and HistoryTransactionTypeResponseListener does all the
 * emitting.
 */
package com.pelleren.libs.kt_lang.card.info_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the card history from the presenter's url, which it sets just before subscribing.
 */
class HistoryTransactionTypeOnSubscribe(val presenter: HistoryTransactionPresenter,
                                        private val tokenWallet: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // presenter.url is read at subscribe time, not at construction, so one instance fetches
        // whatever url the presenter holds at each subscription.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(presenter.url)
                .tokenHeader(tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(HistoryTransactionTypeResponseListener(this, subscriber))
                .build()
    }
}
