/*
 * Pays with a scanned QR code through the wallet API for an Rx observable. call POSTs the caller's
 * HttpParams with the wallet token, the app id and pinning. PaymentQRResponseListener receives the
 * subscriber and delivers the outcome.
 */
package com.pelleren.libs.kt_lang.pay_qr

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs the scanned code form to the wallet pay-with-QR URL.
 */
class PaymentQRCallServicePayment(val presenter: PaymentQRPresenter,
                                  private val urlWallet: String,
                                  private val params: HttpParams,
                                  private val tokenWallet: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // There is no cache() here, so every subscribe sends a new payment POST; subscribing twice
        // posts twice. The form must be fully filled in params before subscribing.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.wallet.payWithQR(urlWallet))
                .method(HttpRequest.HttpMethod.POST)
                .params(params)
                .tokenHeader(tokenWallet)
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(PaymentQRResponseListener(this, subscriber))
                .build()
    }
}
