/*
 * Uses the same URL, app id and presenter as CallServiceDashboardCustomSubscribe, but without
 * cache(). CallServiceDashboardCustomWithOutCacheListener gives the answer to the subscriber.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the custom dashboard for appName, straight from the network.
 */
class CallServiceDashboardCustomWithOutCacheSubscribe(val presenter: DashboardPresenter,
                                                      private val urlBzbs: String,
                                                      private val appName: String,
                                                      private val locale: String?) : Observable.OnSubscribe<ResponseModel> {

    /**
     * Each subscription starts a fresh request, and a null locale is handed to dashboardCustom as
     * it is.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // This replaces presenter.httpRequest, a field that all three dashboard requests of
        // DashboardPresenter write.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.dashboardCustom(urlBzbs, appName, locale))
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CallServiceDashboardCustomWithOutCacheListener(this, subscriber))
                .build()
    }
}
