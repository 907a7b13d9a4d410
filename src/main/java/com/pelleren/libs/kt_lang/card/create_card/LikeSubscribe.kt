/*
 * Builds one POST for each subscription to like or unlike a buzz, and leaves LikeListener to emit
 * to the subscriber.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs a like of the buzz, or its removal (the URL then carries method=delete).
 */
class LikeSubscribe(val presenter: ChatPresenter,
                    private val urlBzbs: String,
                    private val buzzKey: String,
                    private val isLike: Boolean,
                    private val tokenBzbs: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The method is POST whether isLike is true or false; only the URL from likeComment varies
        // with isLike.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.likeComment(urlBzbs, buzzKey, isLike))
                .method(HttpRequest.HttpMethod.POST)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(LikeListener(this, subscriber))
        // presenter.httpRequest holds the builder itself, not its build result, and build is
        // called through that field right after it is set.
        presenter.httpRequest!!.build()
    }
}
