/*
 * Looks up one place by its id for the LocationPresenter's observable. call builds a pinned,
 * cached GET, stores it in presenter.httpRequest and starts it. CallServiceLocationByIdListener is
 * given the presenter itself rather than this object, together with the subscriber.
 */
package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs one place by its id, offering the cached body first.
 */
class CallServiceLocationByIdOnSubscribe(val presenter: LocationPresenter,
                                         private val urlBzbs: String,
                                         private val locationId: String,
                                         private val latLng: String) : Observable.OnSubscribe<ResponseModel> {

    /**
     * The cast narrows Subscriber<in ResponseModel> to Subscriber<ResponseModel> for the listener.
     * Generics are erased, so nothing is checked at run time, and the annotation only silences the
     * warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.placeByLocationId(urlBzbs, locationId, latLng))
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(CallServiceLocationByIdListener(presenter, subscriber as Subscriber<ResponseModel>))
                .build()
    }
}
