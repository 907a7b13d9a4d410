/*
 * Runs a Google text search around a given coordinate, for the LocationPresenter's observable.
 * call builds a GET, stores it in presenter.httpRequest and starts it.
 * CallServiceMapGoogleTopListener gets the presenter and the subscriber.
 */
package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs a Google text search for location around latlong (not a Buzzebees host: no pinning, no app
 * id).
 */
class CallServiceMapGoogleTopOnSubscribe(val presenter: LocationPresenter,
                                         private val location: String?,
                                         private val key: String?,
                                         private val radius: String?,
                                         private val latlong: String?) : Observable.OnSubscribe<ResponseModel> {

    @Suppress("UNCHECKED_CAST")
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The four-argument mapGoogle() adds latlong; that is the only difference from
        // CallServiceMapGoogleOnSubscribe besides the listener. The nullable arguments go through
        // unchecked, with no app id, pinning or cache.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.mapGoogle(location, key, radius, latlong))
                .callback(CallServiceMapGoogleTopListener(presenter, subscriber as Subscriber<ResponseModel>))
                .build()
    }
}
