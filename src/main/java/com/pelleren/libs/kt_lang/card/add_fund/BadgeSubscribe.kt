/*
 * Makes the same request as BadgeGroupSubscribe but with badge(urlBzbs, userId), without a group,
 * and answers through BadgeSubscribeListener.
 */
package com.pelleren.libs.kt_lang.card.add_fund

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs all of the user's badges.
 */
class BadgeSubscribe(val presenter: BadgePresenter,
                     private val tokenBuzz: String,
                     private val urlBzbs: String,
                     private val userId: String) : Observable.OnSubscribe<ResponseModel> {

    /**
     * Each subscription starts a fresh request, and nothing keeps what build() returns, so the
     * presenter cannot reach this request.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.badge(urlBzbs, userId))
                .tokenHeader(tokenBuzz)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(BadgeSubscribeListener(this, subscriber))
                .build()
    }
}
