/*
 * Runs a place search for the LocationPresenter's observable. call loads the given URL as a
 * pinned, cached GET and stores it in presenter.httpRequest. CallServiceLocationSearchListener
 * gets the presenter and the subscriber.
 */
package com.pelleren.libs.kt_lang.location

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the place search URL the presenter built, offering the cached body first.
 */
class CallServiceLocationSearchOnSubscribe(val presenter: LocationPresenter,
                                           private val url: String) : Observable.OnSubscribe<ResponseModel> {

    @Suppress("UNCHECKED_CAST")
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // url is not changed here, so any query encoding must already be in it.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(url)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(CallServiceLocationSearchListener(presenter, subscriber as Subscriber<ResponseModel>))
                .build()
    }
}
