/*
 * POSTs params to the earn URL built from urlWallet and moduleApp each time an RxJava subscriber
 * subscribes. It sends tokenWallet as the token header and the presenter's device app id. It is
 * built like WalletTopupOnSubscribe, adding moduleApp to the URL, and WalletEarnResponseListener
 * gets this instance and the subscriber.
 */
package com.pelleren.libs.kt_lang.wallet.earn

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the earn form to the wallet earn URL of moduleApp.
 */
class WalletEarnOnSubscribe(val presenter: WalletEarnPresenter,
                            private val tokenWallet: String,
                            private val urlWallet: String,
                            private val moduleApp: String,
                            private val params: HttpParams) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // cache() is not set for this POST, and nothing here emits to the subscriber directly.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.wallet.walletEarn(urlWallet, moduleApp))
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .tokenHeader(tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(WalletEarnResponseListener(this, subscriber))
                .build()
    }
}
