/*
 * Sends a like or an unlike for one campaign when subscribed, choosing the HTTP verb from the like
 * flag. The URL is like(urlBzbs, campaignId) in both cases. ActionLikeResponseListener passes the
 * outcome to the subscriber.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * Likes the campaign with a POST, or takes the like back with a DELETE on the same URL.
 */
class ActionLikeOnSubscribe(val presenter: ActionPresenter,
                            private val urlBzbs: String,
                            private val campaignId: String,
                            private val like: Boolean,
                            private val tokenBzbs: String) : Observable.OnSubscribe<ResponseModel> {

    /**
     * like = true sends POST and like = false sends DELETE; every other setting is the same for
     * both.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The built request is stored in presenter.httpRequest, which ActionSharedOnSubscribe also
        // writes, so the field holds whichever of the two ran last.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.like(urlBzbs, campaignId))
                .method(if (like) HttpRequest.HttpMethod.POST else HttpRequest.HttpMethod.DELETE)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(ActionLikeResponseListener(this, subscriber))
                .build()
    }
}
