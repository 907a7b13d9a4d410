/*
 * Loads the market category menu for an Rx observable. call builds a pinned GET with the Buzzebees
 * token and adds caching only when cache is true. MenuResponseListener then receives the
 * subscriber and delivers the result.
 */
package com.pelleren.libs.kt_lang.market_place.market_menu_and_list

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the category menu of configMenu; with cache the cached body is offered first.
 */
internal class MenuOnSubscribe(val presenter: MarketMenuAndListPresenter,
                               private val urlBzbs: String,
                               private val configMenu: String,
                               private val cache: Boolean,
                               private val tokenBzbs: String) : Observable.OnSubscribe<ResponseModel?> {

    override fun call(subscriber: Subscriber<in ResponseModel?>) {
        // menuMarketList takes presenter.mContext as well as the base URL and config name, so this
        // URL can depend on the presenter's context.
        val builder = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.menuMarketList(presenter.mContext, urlBzbs, configMenu))
                .tokenHeader(tokenBzbs)
                .appId(presenter.deviceAppId)
                .sslPinning()
        // Set on builder before the callback and build, so the choice applies to this request
        // only.
        if (cache) builder.cache()
        builder.callback(MenuResponseListener(this, subscriber)).build()
    }
}
