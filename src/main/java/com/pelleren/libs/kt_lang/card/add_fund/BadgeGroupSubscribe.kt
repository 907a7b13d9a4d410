/*
 * Builds a request for badge(urlBzbs, userId, group) on each subscription, with the Buzz token and
 * the presenter's app id. No method is set, unlike the POST calls in this document.
 * BadgeGroupSubscribeListener gets this object and the subscriber.
 */
package com.pelleren.libs.kt_lang.card.add_fund

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the user's badges of one campaign group.
 */
class BadgeGroupSubscribe(val presenter: BadgePresenter,
                          private val tokenBuzz: String,
                          private val urlBzbs: String,
                          private val userId: String,
                          private val group: String) : Observable.OnSubscribe<ResponseModel> {

    /**
     * Passes group as the third argument of badge(), while BadgeSubscribe uses the two-argument
     * form.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // What build() returns is not stored anywhere.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.badge(urlBzbs, userId, group))
                .tokenHeader(tokenBuzz)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(BadgeGroupSubscribeListener(this, subscriber))
                .build()
    }
}
