/*
 * Builds one GET for each subscription for a page of buzz rows from a ready-made url, and
 * LoadListListener does all the emitting.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs one page of buzz rows from the URL the presenter built.
 */
class LoadListSubscribe(val presenter: ChatPresenter,
                        private val url: String,
                        private val tokenBzbs: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(url)
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(LoadListListener(this, subscriber))
        // presenter.httpRequest holds the configured builder, and build runs through that field
        // just after it is assigned.
        presenter.httpRequest!!.build()
    }
}
