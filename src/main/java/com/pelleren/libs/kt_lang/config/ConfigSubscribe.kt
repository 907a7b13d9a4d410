/*
 * Loads a named topup config for an Rx observable. call builds a pinned GET with cache() on and
 * stores the builder in presenter.httpRequest before starting it. ConfigListener receives the
 * subscriber and delivers the outcome.
 */
package com.pelleren.libs.kt_lang.config

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the named config, offering the cached body first.
 */
class ConfigSubscribe(val presenter: ConfigPresenter,
                      private val urlBzbs: String,
                      private val configName: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // This differs from ConfigWithOutCacheSubscribe only by cache() and by the listener.
        // Overwriting presenter.httpRequest means the presenter keeps just the latest request.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.topupConfig(urlBzbs, configName))
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(ConfigListener(this, subscriber))
        presenter.httpRequest!!.build()
    }
}
