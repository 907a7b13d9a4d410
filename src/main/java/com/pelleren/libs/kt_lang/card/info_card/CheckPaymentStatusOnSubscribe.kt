/*
 * Builds one GET for each subscription for the payment status. CheckPaymentStatusListener receives
 * this object and the subscriber and does all the emitting.
 */
package com.pelleren.libs.kt_lang.card.info_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the payment status URL the presenter built.
 */
class CheckPaymentStatusOnSubscribe(val presenter: InfoCardPresenter,
                                    private val url: String,
                                    private val tokenWallet: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // url is used verbatim, so any query the status check needs must already be in it.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(url)
                .tokenHeader(tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CheckPaymentStatusListener(this, subscriber))
                .build()
    }
}
