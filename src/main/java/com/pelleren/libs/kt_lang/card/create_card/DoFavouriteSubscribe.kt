/*
 * Builds one request for each subscription that toggles a campaign favourite. DoFavouriteListener
 * receives the presenter itself rather than this object, and it alone emits to the subscriber.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * Saves the campaign as a favourite with a POST, or removes it with a DELETE on the same URL.
 */
class DoFavouriteSubscribe(val presenter: FavouritePresenter,
                           private val urlBzbs: String,
                           private val campaignId: String,
                           private val favourite: Boolean,
                           private val tokenBzbs: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // favourite true picks POST and false picks DELETE on the URL from doFavourtie. The built
        // request is kept in presenter.httpRequest and replaces any earlier one.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.doFavourtie(urlBzbs, campaignId))
                .method(if (favourite) HttpRequest.HttpMethod.POST else HttpRequest.HttpMethod.DELETE)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(DoFavouriteListener(presenter, subscriber))
                .build()
    }
}
