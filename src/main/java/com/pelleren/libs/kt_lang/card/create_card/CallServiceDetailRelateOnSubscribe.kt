/*
 * Calls marketDetailRelate with a null wallet card and null redeem media, the same URL that
 * CallServiceDetailRelateWithOutCacheOnSubscribe builds. The differences are cache() and
 * CallServiceDetailRelateListener.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the campaign detail with its related campaigns, offering the cached body first.
 */
class CallServiceDetailRelateOnSubscribe(val presenter: MarketDetailPresenter,
                                         private val urlBzbs: String,
                                         private val campaignId: String) : Observable.OnSubscribe<ResponseModel> {

    /**
     * No tokenHeader is set, so only the app id goes with the request.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The built request replaces presenter.httpRequest.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.marketDetailRelate(presenter.mContext, urlBzbs, campaignId, null, null))
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(CallServiceDetailRelateListener(this, subscriber))
                .build()
    }
}
