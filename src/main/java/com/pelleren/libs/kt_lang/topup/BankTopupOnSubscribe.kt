/*
 * Fetches the top-up bank list through the wallet URL builder with urlBzbs. It sends only the
 * presenter's context and device app id, with no token, and sets cache().
 * BankTopupResponseListener receives this instance and the subscriber on each subscription.
 */
package com.pelleren.libs.kt_lang.topup

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * GETs the banks for top-up, offering the cached body first.
 */
class BankTopupOnSubscribe(val presenter: TopupPresenter,
                           private val urlBzbs: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.wallet.bankTopup(urlBzbs))
                .appId(presenter.deviceAppId)
                .sslPinning()
                .cache()
                .callback(BankTopupResponseListener(this, subscriber))
                .build()
    }
}
