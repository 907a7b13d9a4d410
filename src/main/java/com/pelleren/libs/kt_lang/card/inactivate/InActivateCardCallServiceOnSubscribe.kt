/*
 * Builds one POST for each subscription to a caller-built URL with no form parts, so the choice of
 * card must already be in url. InActivateCardResponseListener emits the outcome.
 */
package com.pelleren.libs.kt_lang.card.inactivate

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs to the card inactive URL the presenter built.
 */
class InActivateCardCallServiceOnSubscribe(val presenter: InActivateCardPresenter,
                                           private val url: String,
                                           private val tokenWallet: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The token comes in as tokenWallet rather than from UserPref, so the caller decides which
        // token is sent.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(url)
                .method(HttpRequest.HttpMethod.POST)
                .tokenHeader(tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(InActivateCardResponseListener(this, subscriber))
                .build()
    }
}
