/*
 * Fetches the places tied to a config name near a point, for the LocationPresenter's observable.
 * call builds a pinned, cached GET and stores it in presenter.httpRequest before starting it.
 * CallServiceLocationModuleListener gets the presenter and the subscriber.
 */
package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the places of a config near latLng, offering the cached body first.
 */
class CallServiceLocationModuleOnSubscribe(val presenter: LocationPresenter,
                                           private val urlBzbs: String,
                                           private val configName: String,
                                           private val latLng: String,
                                           private val distance: String) : Observable.OnSubscribe<ResponseModel> {

    /**
     * The subscriber is cast unchecked to the listener's exact type. Erasure makes this a
     * compile-time change only.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // latLng and distance arrive as strings and are not parsed or checked here. Their format
        // is left to placeModule and the caller.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.placeModule(urlBzbs, configName, latLng, distance))
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(CallServiceLocationModuleListener(presenter, subscriber as Subscriber<ResponseModel>))
                .build()
    }
}
