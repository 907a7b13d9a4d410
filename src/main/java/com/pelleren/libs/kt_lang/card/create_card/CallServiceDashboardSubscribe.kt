/*
 * Built like CallServiceDashboardCustomSubscribe, with no tokenHeader and cache() on, but it loads
 * dashboard(urlBzbs, appName, locale) instead of dashboardCustom. CallServiceDashboardListener
 * delivers the result.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the main dashboard for appName, offering the cached body first.
 */
class CallServiceDashboardSubscribe(val presenter: DashboardPresenter,
                                    private val urlBzbs: String,
                                    private val appName: String,
                                    private val locale: String?) : Observable.OnSubscribe<ResponseModel> {

    /**
     * A nullable locale goes straight into the URL builder, and each subscription makes a new
     * request.
     */
    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The built request replaces presenter.httpRequest, which is shared with the custom
        // dashboard requests.
        presenter.httpRequest = HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.bzbs.dashboard(urlBzbs, appName, locale))
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(CallServiceDashboardListener(this, subscriber))
                .build()
    }
}
