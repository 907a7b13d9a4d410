/*
 * Fetches an agency's places within a distance of a point, for the LocationPresenter's observable.
 * call builds a pinned, cached GET and stores it in presenter.httpRequest before starting it.
 * CallServiceLocationListener gets the presenter and the subscriber.
 */
package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the agency's places near latLng, offering the cached body first.
 */
class CallServiceLocationOnSubscribe(val presenter: LocationPresenter,
                                     private val urlBzbs: String,
                                     private val agencyId: String,
                                     private val latLng: String,
                                     private val distance: String) : Observable.OnSubscribe<ResponseModel> {

    /**
     * The unchecked cast only changes the generic type for the listener; erasure means no run-time
     * check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // Uses the four-argument place(). CallServiceLocationTopOnSubscribe calls the same builder
        // with top added.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.place(urlBzbs, agencyId, latLng, distance))
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(CallServiceLocationListener(presenter, subscriber as Subscriber<ResponseModel>))
                .build()
    }
}
