/*
 * Sends one share record for a campaign on subscription. The caller-built HttpParams are posted
 * with the Bzbs token and the presenter's app id. ActionSharedResponseListener passes the outcome
 * to the subscriber.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the share of campaignId by userId (post_id "userId_campaignId") with the given form.
 */
class ActionSharedOnSubscribe(val presenter: ActionPresenter,
                              private val urlBzbs: String,
                              private val userId: String,
                              private val campaignId: String,
                              private val params: HttpParams,
                              private val tokenBzbs: String) : Observable.OnSubscribe<ResponseModel> {

    /**
     * The params object goes out as given and this class adds no parts, so everything in the form
     * comes from the caller.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // This overwrites presenter.httpRequest, the same field ActionLikeOnSubscribe sets, so the
        // presenter keeps only the latest of the two requests.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.shared(urlBzbs, userId, campaignId))
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(ActionSharedResponseListener(this, subscriber))
                .build()
    }
}
