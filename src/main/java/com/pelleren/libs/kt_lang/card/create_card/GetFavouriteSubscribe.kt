/*
 * Builds one GET for each subscription for the favourite list and hands the presenter and
 * subscriber to GetFavouriteListener, which does all the emitting.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the user's favourite campaigns.
 */
class GetFavouriteSubscribe(val presenter: FavouritePresenter,
                            private val urlBzbs: String,
                            private val tokenBzbs: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The built request is stored in presenter.httpRequest, so a later DoFavouriteSubscribe on
        // the same presenter overwrites it.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.getFavourtie(urlBzbs))
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(GetFavouriteListener(presenter, subscriber))
                .build()
    }
}
