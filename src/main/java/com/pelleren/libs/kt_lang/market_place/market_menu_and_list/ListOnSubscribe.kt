/*
 * Loads a market list page for an Rx observable. call builds a pinned GET with the Buzzebees
 * token, turns on caching only when cache is true, then starts it. ListResponseListener receives
 * the subscriber and delivers the result, which is typed nullable.
 */
package com.pelleren.libs.kt_lang.market_place.market_menu_and_list

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the first page of configList in category categoryListId, at most top rows; with cache the
 * cached body is offered first.
 */
internal class ListOnSubscribe(val presenter: MarketMenuAndListPresenter,
                               private val urlBzbs: String,
                               private val categoryListId: String?,
                               private val configList: String,
                               private val top: String?,
                               private val cache: Boolean,
                               private val tokenBzbs: String) : Observable.OnSubscribe<ResponseModel?> {

    override fun call(subscriber: Subscriber<in ResponseModel?>) {
        // The fixed "0" and the two nulls are the same on every call, so only categoryListId,
        // configList and top change the URL. categoryListId and top may be null.
        val builder = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.configList(urlBzbs, categoryListId, configList, "0", null, null, top))
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
        // cache() is called on builder in place and its return value is not used. It must come
        // before build, so that the cache setting is part of the request that is sent.
        if (cache) builder.cache()
        // The listener is attached last, and build starts the request. With cache false, only the
        // network answer is delivered.
        builder.callback(ListResponseListener(this, subscriber)).build()
    }
}
