/*
 * Works like CallStampProfileOnSubscribe but takes stampId and cardId from the constructor instead
 * of the presenter, so neither can be null here. The wallet URL, token and device app id still
 * come from StampPresenter, and the built request replaces presenter.request.
 */
package com.pelleren.libs.kt_lang.stamp.my_stamp

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the profile of the given stamp and card.
 */
class CallStampProfileWithIdsOnSubscribe(internal val presenter: StampPresenter,
                                         private val stampId: String,
                                         private val cardId: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // Assigning presenter.request here overwrites whatever request the other stamp calls
        // stored there.
        presenter.request = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.stamp.stampProfile(presenter.urlWallet, stampId, cardId))
                .tokenHeader(presenter.tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CallStampProfileWithIdsResponseListener(presenter, subscriber))
                .build()
    }
}
