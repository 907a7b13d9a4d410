/*
 * Loads a config blob for an Rx observable. call builds a pinned, cached GET and stores the
 * builder in presenter.httpRequest before starting it. ConfigBlobApiListener receives the
 * subscriber and delivers the outcome.
 */
package com.pelleren.libs.kt_lang.config

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the blob of the named config, offering the cached body first.
 */
class ConfigBlobApiSubscribe(val presenter: ConfigPresenter,
                             private val urlBzbs: String,
                             private val configName: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // presenter.httpRequest is shared with the presenter and holds only the request started
        // last; a second subscribe overwrites it.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.apiBlobConfig(urlBzbs, configName))
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(ConfigBlobApiListener(this, subscriber))
        // The build runs through the field just assigned, so the stored builder is the one that is
        // sent.
        presenter.httpRequest!!.build()
    }
}
