/*
 * Asks Google for the geocode detail of a coordinate, for the LocationPresenter's observable. call
 * builds a GET, stores it in presenter.httpRequest and starts it.
 * CallServiceMapGoogleLatlngDetailListener gets the presenter and the subscriber.
 */
package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the Google geocode of latlong (not a Buzzebees host: no pinning, no app id).
 */
class CallServiceMapGoogleLatlngDetailOnSubscribe(val presenter: LocationPresenter,
                                                  private val latlong: String?,
                                                  private val key: String?) : Observable.OnSubscribe<ResponseModel> {

    @Suppress("UNCHECKED_CAST")
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // Unlike the place calls, there is no app id, pinning or cache, so each subscribe goes to
        // the network. latlong and key may be null and are passed to mapGoogleDetail as they are.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.mapGoogleDetail(latlong, key))
                .callback(CallServiceMapGoogleLatlngDetailListener(presenter, subscriber as Subscriber<ResponseModel>))
                .build()
    }
}
