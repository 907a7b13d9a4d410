/*
 * Builds one POST for each subscription that sends issuer and contact_number as form parts to the
 * top-up check, and leaves all delivery to CallValidateInitialTopupResponseListener.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import rx.Observable
import rx.Subscriber

/**
 * POSTs issuer and contact_number to the wallet initial top-up check, with the stored wallet
 * token.
 */
class CallValidateInitialTopupOnSubscribe(val presenter: CashbackPresenter,
                                          private val issuer: String,
                                          private val contact_number: String,
                                          private val urlWallet: String) : Observable.OnSubscribe<ResponseModel> {

    override fun call(subscriber: Subscriber<in ResponseModel>) {
        // The wallet token is read from UserPref at each subscribe rather than passed in, so a
        // resubscribe after the stored token changes sends the new one. This request has no cache
        // step, unlike the GET services beside it.
        HttpRequest.Builder()
                .with(presenter.mContext)
                .load(UrlStampWalletBzbs.wallet.validateInitialTopup(urlWallet))
                .method(HttpRequest.HttpMethod.POST)
                .params(HttpParams().addPart("issuer", issuer).addPart("contact_number", contact_number))
                .tokenHeader(UserPref.Get.tokenWallet())
                .appId(presenter.deviceAppId)
                .sslPinning()
                .callback(CallValidateInitialTopupResponseListener(this, subscriber))
                .build()
    }
}
